/*
 * Drives VentanaFacturacion, and the frames it opens, against the company database, which is
 * filled with known rows once before all tests. Only rows of caja 7 on DIA should appear. The same
 * kind of rows on caja 8 and on OTRO_DIA are decoys, and their names (OTRA CAJA, OTRO DIA) count
 * as failures when found. Each test builds a fresh window on the event thread, picks a caja and
 * date, and clicks buttons reached by field name. It then reads the tables, the totals in column
 * headers, or the text of the JasperPrint that a viewer shows.
 */
package Facturacion;

import static Clases.Prueba.CLAVE;
import static Clases.Prueba.COMPANIA;
import static Clases.Prueba.RUTA;
import static Clases.Prueba.USUARIO;
import static Clases.Prueba.campo;
import static Clases.Prueba.columna;
import static Clases.Prueba.enEventos;
import static Clases.Prueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Cajas;
import Clases.Prueba;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The three daily reports, through VentanaFacturacion as the company window builds it. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class VentanaFacturacionTest {

    /**
     * DIA holds the rows under test, OTRO_DIA holds only decoys, and SIN_FILAS has no rows at all,
     * for the empty query.
     */
    static final Date DIA = new GregorianCalendar(2026, 2, 10).getTime();
    static final Date OTRO_DIA = new GregorianCalendar(2026, 2, 11).getTime();
    static final Date SIN_FILAS = new GregorianCalendar(2026, 2, 12).getTime();

    private VentanaFacturacion ventana;

    /**
     * Runs once. It empties the three report tables and keeps only caja 1 in CAJAS. It then adds
     * two active cajas (7 and 8) and one inactive caja (9, flag 'N').
     */
    @BeforeAll
    static void datos() throws Exception {
        for (String tabla : new String[]{"ABONOS", "CARTERA", "DEVOLUCIONES"}) {
            sql("DELETE FROM " + tabla);
        }
        sql("DELETE FROM CAJAS WHERE CAJA_ID > 1");
        sql("INSERT INTO CAJAS VALUES (7, 'CAJA SIETE', 'S')");
        sql("INSERT INTO CAJAS VALUES (8, 'CAJA OCHO', 'S')");
        sql("INSERT INTO CAJAS VALUES (9, 'CAJA CERRADA', 'N')");
        java.sql.Date dia = new java.sql.Date(DIA.getTime()), otro = new java.sql.Date(OTRO_DIA.getTime());
        // Caja 7 on DIA holds ANA (1,500,000 and 500) and LUIS (2,500 and 0). The abonos totals
        // are therefore 1,502,500 for MONTO and 500 for SALDO. The rows valued 9 must never be
        // counted.
        sql("INSERT INTO ABONOS VALUES (?, 7, 'RC', '101', '800', 'ANA', 1500000, 500)", dia);
        sql("INSERT INTO ABONOS VALUES (?, 7, 'RC', '102', '801', 'LUIS', 2500, 0)", dia);
        sql("INSERT INTO ABONOS VALUES (?, 8, 'RC', '103', '802', 'OTRA CAJA', 9, 9)", dia);
        sql("INSERT INTO ABONOS VALUES (?, 7, 'RC', '104', '803', 'OTRO DIA', 9, 9)", otro);
        // For caja 7 on DIA, the only cartera row is MARIA with 40,000.
        sql("INSERT INTO CARTERA VALUES (?, 7, 'F-1', 'MARIA', 40000, 10000)", dia);
        sql("INSERT INTO CARTERA VALUES (?, 8, 'F-2', 'OTRA CAJA', 9, 9)", dia);
        sql("INSERT INTO CARTERA VALUES (?, 7, 'F-3', 'OTRO DIA', 9, 9)", otro);
        // For caja 7 on DIA, the only devolucion is PEDRO with 7,000.
        sql("INSERT INTO DEVOLUCIONES VALUES (?, 7, 'DV', '55', 'PEDRO', 7000)", dia);
        sql("INSERT INTO DEVOLUCIONES VALUES (?, 7, 'DV', '56', 'OTRO DIA', 9)", otro);
        sql("INSERT INTO DEVOLUCIONES VALUES (?, 8, 'DV', '57', 'OTRA CAJA', 9)", dia);
    }

    @BeforeEach
    void abrir() throws Exception {
        // The window is built on the event thread because it is Swing. The company name is set so
        // the printed reports can be checked for it.
        enEventos(() -> {
            ventana = new VentanaFacturacion(USUARIO, CLAVE, RUTA, COMPANIA);
            ventana.txtCompaniaPrecios.setText("COMERCIAL LA ESQUINA SAS");
        });
    }

    @AfterEach
    void cerrar() throws Exception {
        // Disposes any JasperViewer frames a print test left open, then the window itself.
        enEventos(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof JasperViewer) {
                    f.dispose();
                }
            }
            ventana.dispose();
        });
    }

    /**
     * Selects the combo entry whose getCodigo equals caja; if no entry matches, the selection is
     * left as it was. The combo and the date are both set in one event-thread task.
     */
    private void elegir(JComboBox<Cajas> combo, com.toedter.calendar.JDateChooser fecha, int caja, Date dia) throws Exception {
        enEventos(() -> {
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (combo.getItemAt(i).getCodigo() == caja) {
                    combo.setSelectedIndex(i);
                }
            }
            fecha.setDate(dia);
        });
    }

    /**
     * Clicks a button looked up by its private field name and returns only after the click handler
     * has run on the event thread.
     */
    private void clic(String boton) throws Exception {
        JButton b = campo(ventana, boton);
        enEventos(b::doClick);
    }


    @Test
    void elComboListaSoloLasCajasActivas() {
        List<String> cajas = new ArrayList<>();
        for (int i = 0; i < ventana.comboCajasAbonos.getItemCount(); i++) {
            cajas.add(ventana.comboCajasAbonos.getItemAt(i).getNombre());
        }
        // Caja 9 is inactive, so it is left out. CAJA PRINCIPAL is the caja 1 row that datos
        // keeps.
        assertEquals(List.of("CAJA PRINCIPAL", "CAJA SIETE", "CAJA OCHO"), cajas);
    }

    @Test
    void cadaInformeListaElDiaYLaCajaYLosTotalizaAunqueSeAbraOtraVentana() throws Exception {
        // A second window is opened first, to check that the first window's queries and totals
        // still work while another is open.
        VentanaFacturacion[] otra = new VentanaFacturacion[1];
        enEventos(() -> otra[0] = new VentanaFacturacion(USUARIO, CLAVE, RUTA, COMPANIA));
        // the cartera table the window shows
        JTable cartera = (JTable) ((javax.swing.JScrollPane) campo(ventana, "jScrollPane1")).getViewport().getView();
        elegir(ventana.comboCajasAbonos, ventana.clFechaAbonos, 7, DIA);
        clic("btConsultarAbonos");
        JTable abonos = campo(ventana, "TablaAbonos");
        assertEquals(List.of("ANA", "LUIS"), columna(abonos, 4));
        JTable totales = campo(ventana, "tablaATotales");
        // Totals appear as column header values, with a dollar sign and dots between thousands:
        // 1,500,000 + 2,500 gives $ 1.502.500.
        assertEquals("$ 1.502.500", cabecera(totales, 5));
        assertEquals("$ 500", cabecera(totales, 6));

        elegir(ventana.comboCajasCartera, ventana.clFechaCartera, 7, DIA);
        clic("btConsultarCartera");
        assertEquals(List.of("MARIA"), columna(cartera, 2));
        assertEquals("$ 40.000", cabecera(campo(ventana, "tablaCTotales"), 3));

        // The Selecciona menu item must mark the V column true in every row of both the abonos
        // table and the cartera table.
        enEventos(() -> ((JMenuItem) campo(ventana, "Selecciona")).doClick());
        assertEquals(List.of(true, true), columna(abonos, 7));
        assertEquals(List.of(true), columna(cartera, 5));

        // A query for a day with no rows must empty the table and reset the header total to $ 0.
        elegir(ventana.comboCajasAbonos, ventana.clFechaAbonos, 7, SIN_FILAS);
        clic("btConsultarAbonos");
        assertEquals(0, abonos.getRowCount());
        assertEquals("$ 0", cabecera(totales, 5));
        enEventos(otra[0]::dispose);
    }

    @Test
    void abrirDevolucionesListaSusFilas() throws Exception {
        elegir(ventana.comboCajasDevoluciones, ventana.clFechaDevoluciones, 7, DIA);
        JMenuItem menu = campo(ventana, "jMenuItem3");
        // invokeLater is used so the test thread is not held if the click blocks, as showing a
        // modal dialog would. esperar then polls until the dialog shows.
        java.awt.EventQueue.invokeLater(menu::doClick);
        JDialog dialogo = campo(ventana, "InformeDevoluciones");
        Prueba.esperar(dialogo::isShowing);
        // The row count is polled for up to ten seconds rather than read once.
        Prueba.esperar(() -> ventana.tbDevoluciones.getRowCount() == 1);
        assertEquals("PEDRO", ventana.tbDevoluciones.getValueAt(0, 3));
        enEventos(dialogo::dispose);
    }

    @Test
    void losTresBotonesDeImprimirMuestranLasFilasDeLaCajaYElDia() throws Exception {
        elegir(ventana.comboCajasAbonos, ventana.clFechaAbonos, 7, DIA);
        // Each print button reads its caja and date from its own combo and date chooser, so each
        // pair is set before its button is clicked.
        String abonos = imprimir(ventana, "btimprimirLabel1", "Abonos del dia");
        assertTrue(abonos.contains("COMERCIAL LA ESQUINA SAS") && abonos.contains("ANA") && abonos.contains("LUIS") && abonos.contains("1.502.500"), abonos);
        elegir(ventana.comboCajasCartera, ventana.clFechaCartera, 7, DIA);
        String cartera = imprimir(ventana, "btimprimirCartera", "Detalle de cartera");
        assertTrue(cartera.contains("MARIA") && cartera.contains("40.000"), cartera);
        elegir(ventana.comboCajasDevoluciones, ventana.clFechaDevoluciones, 7, DIA);
        String devoluciones = imprimir(ventana, "btimprimirDevoluciones", "Detalle devoluciones");
        assertTrue(devoluciones.contains("PEDRO") && devoluciones.contains("7.000"), devoluciones);
        for (String texto : new String[]{abonos, cartera, devoluciones}) {
            // All three reports must carry the caja and date header text, and none may contain a
            // decoy row.
            assertTrue(texto.contains("caja 7 - 2026/03/10"), texto);
            assertFalse(texto.contains("OTRA CAJA") || texto.contains("OTRO DIA"), texto);
        }
    }

    /** Clicks the window's print button and reads, then closes, the viewer it opens. */
    private static String imprimir(Object ventana, String boton, String titulo) throws Exception {
        enEventos(((JButton) campo(ventana, boton))::doClick);
        // Each viewer is disposed right after it is read, so the visible one found here is the one
        // this click opened.
        JasperViewer visor = visor();
        assertEquals(titulo, visor.getTitle());
        enEventos(visor::dispose);
        // The report text is reached through the viewer's private viewer field and its
        // viewerContext controller, which holds the JasperPrint.
        return textos(((net.sf.jasperreports.swing.JRViewerController) campo(campo(visor, "viewer"), "viewerContext")).getJasperPrint());
    }

    @Test
    void elBotonDeHuellaAbreHuellaIngreso() throws Exception {
        // btGastos1 opens a HuellaIngreso frame on the window's desktop pane.
        clic("btGastos1");
        Nomina.HuellaIngreso huella = marco(Nomina.HuellaIngreso.class);
        assertTrue(huella.isVisible());
        enEventos(huella::dispose);
    }

    @Test
    void informesVentasImprimeLaCajaYElDiaConElNombreDeLaCompania() throws Exception {
        clic("btInformes");
        InformesVentas informe = marco(InformesVentas.class);
        JComboBox<Cajas> cajas = campo(informe, "comboCajasInforme");
        // The report's own combo must list the same three active cajas as the main window's combo.
        assertEquals(3, cajas.getItemCount());
        elegir(cajas, campo(informe, "clFechaInforme"), 7, DIA);
        String texto = imprimir(informe, "btImprimirInforme", "Informe de caja del dia");
        assertTrue(texto.contains("COMERCIAL LA ESQUINA SAS") && texto.contains("ANA") && texto.contains("LUIS"));
        assertFalse(texto.contains("OTRO DIA"));
    }

    @Test
    void registroGastosRegistraUnGastoYRechazaUnValorQueNoEsNumero() throws Exception {
        // GASTOS is emptied first so the table shows only the expense this test registers.
        sql("DELETE FROM GASTOS");
        clic("btGastos");
        RegistroGastos gastos = marco(RegistroGastos.class);
        JComboBox<Clases.FormasPago> formas = campo(gastos, "ComboFormaGasto");
        JComboBox<Clases.PuntoVenta> puntos = campo(gastos, "comboPuntoVenta");
        JTextField concepto = campo(gastos, "txtConceptoGasto");
        JTextField valor = campo(gastos, "txtValorGasto");
        JTable tabla = campo(gastos, "TablaGastos");
        // The first payment method and the first sale point come from the company data.
        assertEquals("EFECTIVO", formas.getItemAt(0).getFopa_nom());
        assertEquals("PRINCIPAL", puntos.getItemAt(0).getPtvt_nom());
        enEventos(() -> {
            // Index 1 is TARJETA. The value uses a dot between thousands and must be stored as
            // 15000.0.
            formas.setSelectedIndex(1);
            concepto.setText("PAPELERIA");
            valor.setText("15.000");
            ((JButton) campo(gastos, "btRegistrarGasto")).doClick();
        });
        assertEquals(1, tabla.getRowCount());
        assertEquals("TARJETA", tabla.getValueAt(0, 3));
        assertEquals("PAPELERIA", tabla.getValueAt(0, 4));
        assertEquals(15000.0, tabla.getValueAt(0, 5));

        enEventos(() -> {
            concepto.setText("CAFE");
            // A value that is not a number must add no row and must show a message naming the
            // rejected text.
            valor.setText("quince mil");
            ((JButton) campo(gastos, "btRegistrarGasto")).doClick();
        });
        // Lets queued events run so the message window is showing before the windows are scanned.
        Prueba.esperarEventos();
        assertEquals(1, tabla.getRowCount());
        boolean aviso = false;
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            aviso |= w.isVisible() && Prueba.buscar(w, javax.swing.JLabel.class, "debe ser un numero: quince mil") != null;
        }
        assertTrue(aviso);
        enEventos(gastos::dispose);
    }

    /**
     * Returns the first internal frame of the given class on dpFacturacion, and fails with the
     * class's simple name if none is open.
     */
    private <T> T marco(Class<T> tipo) {
        for (javax.swing.JInternalFrame f : ((javax.swing.JDesktopPane) campo(ventana, "dpFacturacion")).getAllFrames()) {
            if (tipo.isInstance(f)) {
                return tipo.cast(f);
            }
        }
        throw new AssertionError(tipo.getSimpleName());
    }

    /**
     * Returns the first visible JasperViewer among all frames, or fails with an AssertionError
     * when none is showing.
     */
    static JasperViewer visor() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer && f.isVisible()) {
                return (JasperViewer) f;
            }
        }
        throw new AssertionError("sin visor");
    }

    /**
     * The header value of one column, where the totals tables show their sums.
     */
    private static Object cabecera(JTable tabla, int col) {
        return tabla.getColumnModel().getColumn(col).getHeaderValue();
    }

    /**
     * Joins the full text of every text element on every page, one element per line, so the tests
     * can search it with contains.
     */
    static String textos(JasperPrint informe) {
        StringBuilder texto = new StringBuilder();
        for (JRPrintPage pagina : informe.getPages()) {
            for (JRPrintElement e : pagina.getElements()) {
                if (e instanceof JRPrintText) {
                    texto.append(((JRPrintText) e).getFullText()).append('\n');
                }
            }
        }
        return texto.toString();
    }
}
