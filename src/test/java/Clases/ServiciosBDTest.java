/*
 * Checks ServiciosBD's two connection calls against the database named by the shared test
 * constants. The right password connects, and the company connection closes the general one it
 * replaces. A wrong password makes both calls return false.
 */
package Clases;

import static Clases.Prueba.CLAVE;
import static Clases.Prueba.COMPANIA;
import static Clases.Prueba.RUTA;
import static Clases.Prueba.USUARIO;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class ServiciosBDTest {

    @Test
    void conectaConElUsuarioDeLaInstalacionYCierraLaConexionQueReemplaza() throws Exception {
        assertTrue(ServiciosBD.conectar(USUARIO, CLAVE, RUTA));
        // The general connection is kept before the company call so the test can check afterwards
        // that this connection was closed.
        Connection general = ServiciosBD.conexion;
        assertTrue(ServiciosBD.conectarcompanias(USUARIO, CLAVE, RUTA, COMPANIA));
        assertTrue(general.isClosed());
    }

    @Test
    void unaClaveErradaNoConecta() {
        assertFalse(ServiciosBD.conectar(USUARIO, "errada", RUTA));
        assertFalse(ServiciosBD.conectarcompanias(USUARIO, "errada", RUTA, COMPANIA));
    }
}
