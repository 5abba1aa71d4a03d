/*
 * Exercises the company window against the database named by Prueba's constants, which must be
 * reachable and hold the expected company. One test checks that the first company is selected and
 * that each of the four buttons opens its module showing that name. The other checks that a wrong
 * password makes the constructor throw SQLException.
 */
package BasesDatos;

import static Clases.Prueba.CLAVE;
import static Clases.Prueba.RUTA;
import static Clases.Prueba.USUARIO;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Clases.Prueba;
import Facturacion.VentanaFacturacion;
import Mantenimiento.VentanaMantenimiento;
import Nomina.VentanaNomina;
import Precios.VentanaPrecios;

import java.awt.EventQueue;
import java.awt.Frame;
import java.sql.SQLException;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Applies a 120-second limit to each test method.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class Ventana_BaseDatosTest {

    /**
     * Expected to be first in name order, and therefore the item the combo selects by default.
     */
    private static final String NOMBRE = "COMERCIAL LA ESQUINA SAS";

    @Test
    void listaLaCompaniaYAbreCadaModuloConSuNombre() throws Exception {
        Ventana_BaseDatos ventana = new Ventana_BaseDatos(USUARIO, CLAVE, RUTA);
        JComboBox<?> companias = Prueba.buscar(ventana, JComboBox.class, null);
        assertEquals(NOMBRE, companias.getSelectedItem());

        abrir(ventana, "Facturación", VentanaFacturacion.class, v -> v.txtCompaniaPrecios.getText());
        abrir(ventana, "Nómina", VentanaNomina.class, v -> v.txtCompaniaNomina.getText());
        abrir(ventana, "Precios", VentanaPrecios.class, v -> v.txtCompaniaPrecios.getText());
        abrir(ventana, "Mantenimiento", VentanaMantenimiento.class, v -> v.txtCompaniaPrecios.getText());
        ventana.dispose();
    }

    private <T extends Frame> void abrir(Ventana_BaseDatos ventana, String boton, Class<T> tipo, Function<T, String> compania) throws Exception {
        // The click runs on the event thread through invokeAndWait, and esperarEventos runs before
        // the frames are scanned.
        EventQueue.invokeAndWait(() -> Prueba.buscar(ventana, JButton.class, boton).doClick());
        Prueba.esperarEventos();
        T modulo = null;
        // getFrames also returns frames disposed by earlier calls; the isVisible filter skips
        // them, so the window just opened is the one found.
        for (Frame f : Frame.getFrames()) {
            if (tipo.isInstance(f) && f.isVisible()) {
                modulo = tipo.cast(f);
            }
        }
        // If no visible module was found, modulo is null and this throws, failing the test.
        assertEquals(NOMBRE, compania.apply(modulo));
        modulo.dispose();
    }

    @Test
    void unaClaveErradaLanzaSQLException() {
        // Only the password is wrong, so the connection to General.fdb fails inside the
        // constructor.
        assertThrows(SQLException.class, () -> new Ventana_BaseDatos(USUARIO, "errada", RUTA));
    }
}
