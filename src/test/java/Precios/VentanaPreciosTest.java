/*
 * Drives the price lookup window end to end against a database seeded once for the class: three
 * articles, four price lists for one of them, and two stock locations. Before each test a
 * VentanaPrecios is opened and the test waits until its desktop shows exactly one internal frame,
 * the ConsultaPrecios lookup, which every test then drives through its search field. The lookup's
 * connection can be swapped for a watched one so that a test can check that every statement it
 * opened was closed. After each test all internal frames and the window are disposed.
 */
package Precios;

import static Clases.Prueba.CLAVE;
import static Clases.Prueba.COMPANIA;
import static Clases.Prueba.RUTA;
import static Clases.Prueba.USUARIO;
import static Clases.Prueba.campo;
import static Clases.Prueba.columna;
import static Clases.Prueba.enEventos;
import static Clases.Prueba.esperar;
import static Clases.Prueba.responder;
import static Clases.Prueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Prueba;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The price lookup, through VentanaPrecios as the company window opens it. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class VentanaPreciosTest {

    /**
     * Recreated for every test by abrir and disposed by cerrar.
     */
    private VentanaPrecios ventana;
    private ConsultaPrecios consulta;

    @BeforeAll
    static void articulos() throws Exception {
        // List and location rows are cleared before the articles they refer to, so every run
        // starts from only the rows inserted below.
        sql("DELETE FROM ARTICULOS_UBICACION");
        sql("DELETE FROM ARTICULOS_LISTAS");
        sql("DELETE FROM ARTICULOS");
        // Sets the scale range shown by the lookup to lists 1 to 3, while four lists are inserted
        // for A1, so list 4 must be left out of the scale table.
        sql("UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = '1' WHERE NOMBRE_REPORT = 'ESCALA INICIAL PARA CONSULTA DE PRECIOS'");
        sql("UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = '3' WHERE NOMBRE_REPORT = 'ESCALA FINAL PARA CONSULTA DE PRECIOS'");
        ByteArrayOutputStream imagen = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", imagen);
        // A1 carries a real 20x20 PNG as its picture, an IVA of 19 and a price of 12500.
        sql("INSERT INTO ARTICULOS (ARTI_ID, ARTI_CODIGO, ARTI_NOMBRE, ARTI_UNIDAD, ARTI_IVA, ARTI_GRUPO, ARTI_MARCA, ARTI_PRECIO, ARTI_PMU, ARTI_IMAGEN)"
                + " VALUES ('A1', '7701', 'ARROZ 500 G', 'UND', 19, 'GRANOS', 'LA FINCA', 12500, 9000, ?)", imagen.toByteArray());
        sql("INSERT INTO ARTICULOS (ARTI_ID, ARTI_CODIGO, ARTI_NOMBRE, ARTI_UNIDAD, ARTI_IVA, ARTI_GRUPO, ARTI_MARCA, ARTI_PRECIO, ARTI_PMU)"
                + " VALUES ('A2', '7702', 'SAL 1 KG', 'UND', 0, 'GRANOS', 'MAR', 3000, 2000)");
        // Gives A1 list prices 12500, 12000, 11500 and 11000 (13000 minus 500 per list) and a
        // second value of 6, 12, 18 and 24.
        for (int lista = 1; lista <= 4; lista++) {
            sql("INSERT INTO ARTICULOS_LISTAS VALUES ('A1', ?, 'UND', ?, ?)", lista, 13000 - lista * 500, lista * 6);
        }
        // A3's picture bytes are not an image, so the lookup must still fill the form when the
        // picture cannot be read.
        sql("INSERT INTO ARTICULOS (ARTI_ID, ARTI_CODIGO, ARTI_NOMBRE, ARTI_PRECIO, ARTI_IMAGEN)"
                + " VALUES ('A3', '7703', 'FOTO ILEGIBLE', 1000, ?)", "no es una imagen".getBytes());
        sql("INSERT INTO ARTICULOS_UBICACION VALUES ('A1', 'BODEGA', 40)");
        sql("INSERT INTO ARTICULOS_UBICACION VALUES ('A1', 'VITRINA', 5)");
    }

    @BeforeEach
    void abrir() throws Exception {
        enEventos(() -> {
            ventana = new VentanaPrecios(USUARIO, CLAVE, RUTA, COMPANIA);
            ventana.setVisible(true);
        });
        JDesktopPane escritorio = campo(ventana, "dpFacturacion");
        // Waits for the lookup frame that the window opens by itself, since the constructor only
        // shows the window.
        esperar(() -> escritorio.getAllFrames().length == 1 && escritorio.getAllFrames()[0].isShowing());
        consulta = (ConsultaPrecios) escritorio.getAllFrames()[0];
    }

    @AfterEach
    void cerrar() throws Exception {
        enEventos(() -> {
            for (JInternalFrame f : ((JDesktopPane) campo(ventana, "dpFacturacion")).getAllFrames()) {
                f.dispose();
            }
            ventana.dispose();
        });
    }

    /**
     * The search field is fetched now, but the text is set and the action fired only when the
     * returned Runnable runs, which the tests hand to enEventos or responder.
     */
    private Runnable consultar(String codigo) {
        JTextField busqueda = campo(consulta, "txtBusquedaArticulo");
        return () -> {
            busqueda.setText(codigo);
            busqueda.postActionEvent();
        };
    }

    private String texto(String campo) {
        return ((JTextField) campo(consulta, campo)).getText();
    }


    /** The statements that the lookup opens from now on. */
    private List<Statement> sentencias() {
        List<Statement> sentencias = new ArrayList<>();
        // Must run before the lookups, since only statements opened through the wrapped connection
        // are recorded.
        consulta.conexion = Prueba.vigilada(consulta.conexion, sentencias);
        return sentencias;
    }

    private static void cerradas(List<Statement> sentencias) throws Exception {
        // An empty list would mean the lookup never used the wrapped connection, which would make
        // the closed-statement check meaningless.
        assertFalse(sentencias.isEmpty());
        for (Statement s : sentencias) {
            assertTrue(s.isClosed(), s.toString());
        }
    }

    @Test
    void unCodigoConocidoLlenaLaFichaLasEscalasYLasUbicacionesYSumaAlTotal() throws Exception {
        List<Statement> sentencias = sentencias();
        enEventos(consultar("7701"));
        assertEquals("A1", texto("txtcodigointerno"));
        assertEquals("ARROZ 500 G", texto("txtnombrearticulo"));
        assertEquals("19 %", texto("txttarifadeiva"));
        assertEquals("LA FINCA", texto("txtnombremarca"));
        assertEquals("$ 12.500", texto("txtpreciounitario"));
        // Only scales 1, 2 and 3 are expected, matching the configured range rather than all four
        // inserted lists.
        assertEquals(List.of("1", "2", "3"), columna(campo(consulta, "tablaPreciosEscala"), 3));
        assertEquals(List.of("BODEGA", "VITRINA"), columna(campo(consulta, "tablaUbicaciones"), 3));

        enEventos(consultar("7702"));
        assertEquals("SAL 1 KG", texto("txtnombrearticulo"));
        // The running total adds each looked-up price: 12500 for A1 plus 3000 for A2 gives 15500.
        assertEquals("$ 15.500", texto("txtpreciototal"));
        // Checked before the A3 lookup, so only the statements of the first two lookups are
        // covered.
        cerradas(sentencias);

        enEventos(consultar("7703"));
        assertEquals("FOTO ILEGIBLE", texto("txtnombrearticulo"));
        // A3's 1000 raises the total to 16500 even though its picture is unreadable.
        assertEquals("$ 16.500", texto("txtpreciototal"));
    }

    @Test
    void unCodigoDesconocidoSeRechaza() throws Exception {
        List<Statement> sentencias = sentencias();
        // The unknown code is expected to raise a dialog, answered with Aceptar, after which the
        // search text and the form are empty.
        responder(consultar("999"), "Aceptar");
        assertEquals("", texto("txtBusquedaArticulo"));
        assertEquals("", texto("txtnombrearticulo"));
        cerradas(sentencias);
    }

    @Test
    void laPublicidadCorreUnaSolaVezAunqueLaVentanaSeActiveDeNuevoYParaAlCerrarla() throws Exception {
        File carpeta = new File("Publicidad");
        // mkdir fails if the folder already exists, so the test never runs over images it did not
        // write, and the finally block removes everything it made.
        assertTrue(carpeta.mkdir());
        try {
            for (int i = 1; i <= 5; i++) {
                ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", new File(carpeta, i + ".png"));
            }
            // Each cycle deselects and reselects the frame; the count must stay at 1 afterwards,
            // so reactivating must not start another slideshow.
            for (int i = 0; i < 3; i++) {
                enEventos(() -> {
                    try {
                        consulta.setSelected(false);
                        consulta.setSelected(true);
                    } catch (java.beans.PropertyVetoException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
            // each slideshow shows its first image at once
            esperar(() -> consulta.contador > 0);
            // Leaves time for any extra slideshow to show its first image before the count is
            // checked.
            Thread.sleep(500);
            Prueba.esperarEventos();
            assertEquals(1, consulta.contador);
            enEventos(consulta::dispose);
            // Disposing the lookup must stop both of its timers.
            assertFalse(((javax.swing.Timer) campo(consulta, "timerPublicidad")).isRunning());
            assertFalse(((javax.swing.Timer) campo(consulta, "timerTotal")).isRunning());
        } finally {
            for (File f : carpeta.listFiles()) {
                f.delete();
            }
            carpeta.delete();
        }
    }
}
