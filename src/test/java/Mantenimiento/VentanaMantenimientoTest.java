/*
 * Exercises ConfiguracionMantenimiento on the PRECIOS/listas settings, opened through
 * VentanaMantenimiento's btGastos button. Before each test, the two price-scale settings are reset
 * to 1 and 3 in the database. The window is then built and shown, the tree is fully expanded and
 * the listas node is selected, which fills the table with those two settings. Tests edit the
 * RESPUESTA cell and read the stored value back through the LEE_CONFIGURACION_REPORT procedure.
 */
package Mantenimiento;

import static Clases.Prueba.CLAVE;
import static Clases.Prueba.COMPANIA;
import static Clases.Prueba.RUTA;
import static Clases.Prueba.USUARIO;
import static Clases.Prueba.campo;
import static Clases.Prueba.enEventos;
import static Clases.Prueba.responder;
import static Clases.Prueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Prueba;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The settings editor, through VentanaMantenimiento's button. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class VentanaMantenimientoTest {

    static final String INICIAL = "ESCALA INICIAL PARA CONSULTA DE PRECIOS";
    static final String FINAL = "ESCALA FINAL PARA CONSULTA DE PRECIOS";
    private VentanaMantenimiento ventana;
    private ConfiguracionMantenimiento configuracion;
    private JTable tabla;

    @BeforeEach
    void abrir() throws Exception {
        // Known starting values, so each test can tell which of the two rows was saved.
        sql("UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = '1' WHERE NOMBRE_REPORT = ?", INICIAL);
        sql("UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = '3' WHERE NOMBRE_REPORT = ?", FINAL);
        enEventos(() -> {
            ventana = new VentanaMantenimiento(USUARIO, CLAVE, RUTA, COMPANIA);
            ventana.setVisible(true);
            ((JButton) campo(ventana, "btGastos")).doClick();
        });
        // Takes the first internal frame on the desktop, which is the one the button click just
        // opened.
        configuracion = (ConfiguracionMantenimiento) ((JDesktopPane) campo(ventana, "dpMantenimiento")).getAllFrames()[0];
        tabla = campo(configuracion, "TablaConfiguracion");
        JTree arbol = campo(configuracion, "arbol");
        enEventos(() -> {
            // Expanding row i inserts its children right after it, and getRowCount is reread on
            // each pass. The loop therefore also reaches and expands the nested nodes.
            for (int i = 0; i < arbol.getRowCount(); i++) {
                arbol.expandRow(i);
            }
            for (int i = 0; i < arbol.getRowCount(); i++) {
                TreePath p = arbol.getPathForRow(i);
                // The node is matched by the text of its path; the root's label is Raven.
                if (p.toString().equals("[Raven, PRECIOS, listas]")) {
                    arbol.setSelectionPath(p);
                }
            }
        });
    }

    @AfterEach
    void cerrar() throws Exception {
        enEventos(ventana::dispose);
    }

    /** Types valor into the RESPUESTA cell of the view row and clicks Registrar while still editing. */
    private void registrar(int fila, String valor) throws Exception {
        enEventos(() -> {
            // The row is selected before editing because Registrar works on the selected row.
            tabla.setRowSelectionInterval(fila, fila);
            // Column 3 is RESPUESTA. The editor is still open when Registrar is clicked, so the
            // new value is in the editor and not yet in the model.
            tabla.editCellAt(fila, 3);
            ((JTextField) tabla.getEditorComponent()).setText(valor);
            ((JButton) campo(configuracion, "btConfiguracionGuardar")).doClick();
        });
    }

    private static String leer(String nombre) throws Exception {
        // Runs the procedure with PRECIOS, LISTAS and the setting name, and returns the value it
        // writes to its fourth parameter.
        try (Connection c = Prueba.compania(); CallableStatement cs = c.prepareCall("EXECUTE PROCEDURE LEE_CONFIGURACION_REPORT (?, ?, ?, ?)")) {
            cs.setString(1, "PRECIOS");
            cs.setString(2, "LISTAS");
            cs.setString(3, nombre);
            cs.registerOutParameter(4, Types.VARCHAR);
            cs.execute();
            return cs.getString(4);
        }
    }

    @Test
    void unaRespuestaEditadaSeGuardaConRegistrar() throws Exception {
        assertEquals(2, tabla.getRowCount());
        // Before any sorting, FINAL is row 0 and INICIAL is row 1.
        assertEquals(FINAL, tabla.getValueAt(0, 1));
        registrar(0, "4");
        // Only the edited setting changes; the other one keeps its reset value.
        assertEquals("4", leer(FINAL));
        assertEquals("1", leer(INICIAL));
    }

    @Test
    void trasOrdenarPorUnaColumnaSeGuardaLaFilaElegida() throws Exception {
        // The first toggle sorts column 1 ascending (FINAL first) and the second sorts it
        // descending, so INICIAL becomes view row 0. The save must turn that view row into the
        // right model row.
        enEventos(() -> tabla.getRowSorter().toggleSortOrder(1));
        enEventos(() -> tabla.getRowSorter().toggleSortOrder(1));
        assertEquals(INICIAL, tabla.getValueAt(0, 1));
        registrar(0, "2");
        assertEquals("2", leer(INICIAL));
        assertEquals("3", leer(FINAL));
    }

    @Test
    void conUnaClaveErradaLosAvisosNoMuestranLaClave() throws Exception {
        VentanaMantenimiento[] errada = new VentanaMantenimiento[1];
        // The window is built with a wrong password. Its btGastos click shows three message
        // dialogs, each answered with Aceptar, and the three messages are joined.
        enEventos(() -> errada[0] = new VentanaMantenimiento(USUARIO, "clave-errada", RUTA, COMPANIA));
        String avisos = responder(((JButton) campo(errada[0], "btGastos"))::doClick, "Aceptar") + responder("Aceptar") + responder("Aceptar");
        // The messages must name the user but must not include the wrong password.
        assertTrue(avisos.contains("Error al realizar la conexion") && avisos.contains("usuario: RAVEN"), avisos);
        assertFalse(avisos.contains("clave-errada"), avisos);
        enEventos(errada[0]::dispose);
    }
}
