/*
 * Checks that when no Licencia.properties exists in the working directory, building VentanaLogin
 * leaves the login form hidden and empty and shows a license notice instead.
 */
package Login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Prueba;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class VentanaLoginTest {

    @Test
    void sinArchivoDeLicenciaNoAbreElFormularioYMuestraElAviso() throws Exception {
        // The test relies on the working directory having no license file, and fails at once if
        // one is there.
        assertFalse(new File("Licencia.properties").exists());
        AtomicReference<VentanaLogin> login = new AtomicReference<>();
        // The constructor runs on the event thread, and its checked IOException is rethrown
        // unchecked so the lambda compiles.
        EventQueue.invokeAndWait(() -> {
            try {
                login.set(new VentanaLogin());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        Prueba.esperarEventos();
        assertFalse(login.get().isVisible());
        assertEquals(0, login.get().getContentPane().getComponentCount());
        boolean aviso = false;
        // The notice is recognized by two label texts found in a single visible window.
        for (Window w : Window.getWindows()) {
            JLabel titulo = Prueba.buscar(w, JLabel.class, "ACUERDO DE LICENCIA");
            aviso |= w.isVisible() && titulo != null && Prueba.buscar(w, JLabel.class, "contacte a su distribuidor") != null;
        }
        assertTrue(aviso);
    }
}
