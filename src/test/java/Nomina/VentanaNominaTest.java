/*
 * Drives VentanaNomina, and the internal frames it opens on its desktop pane, against
 * REPORT_EMPLEADOS. Before each test the table is reset to three employees: ANA and MARIA are
 * listed as active, and LUIS appears only when retired employees are included. Fingerprint capture
 * reads PNG touches from the folder named by the huellas.carpeta system property, which lector
 * fills once. Tests reach buttons and fields by private name, run clicks on the event thread,
 * answer confirm dialogs through Prueba.responder, and check both the tables and the stored rows
 * read back by valor.
 */
package Nomina;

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
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Clases.Prueba;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Payroll, through VentanaNomina and the frames it opens. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class VentanaNominaTest {

    /**
     * The bytes stored as every employee's fingerprint. The modify test checks that they survive
     * answering No.
     */
    static final byte[] HUELLA_GUARDADA = {7, 7, 7};
    private VentanaNomina ventana;

    /** Four touches of the same finger in the stand-in reader's folder. */
    @BeforeAll
    static void lector() throws Exception {
        // A new temporary folder, published through the system property before any window reads
        // it.
        File carpeta = Files.createTempDirectory("huellas").toFile();
        System.setProperty("huellas.carpeta", carpeta.getPath());
        // A fixed seed, so every run draws the same pattern.
        Random azar = new Random(11);
        BufferedImage dedo = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // Fills the 64 by 64 image in 4 by 4 blocks, each one dark gray (30) or light gray (220).
        // i % 4 and i / 4 walk the 16 pixels of a block; for example, i = 5 sets (x+1, y+1).
        for (int x = 0; x < 64; x += 4) {
            for (int y = 0; y < 64; y += 4) {
                int gris = azar.nextBoolean() ? 30 : 220;
                for (int i = 0; i < 16; i++) {
                    dedo.setRGB(x + i % 4, y + i / 4, new Color(gris, gris, gris).getRGB());
                }
            }
        }
        // The same image is written as toque1 to toque4. The mandatory-fingerprint test copies
        // only toque1.
        for (int i = 1; i <= 4; i++) {
            ImageIO.write(dedo, "png", new File(carpeta, "toque" + i + ".png"));
        }
    }

    @BeforeEach
    void abrir() throws Exception {
        // The table is cleared and refilled for every test because tests edit, delete and add
        // employees.
        sql("DELETE FROM REPORT_EMPLEADOS");
        java.sql.Date ingreso = new java.sql.Date(new GregorianCalendar(2020, 0, 15).getTimeInMillis());
        String insertar = "INSERT INTO REPORT_EMPLEADOS VALUES (?, ?, ?, ?, 8, ?, ?, ?, ?, ?)";
        // Values in order: nit, name, entry date, salary, cargo, sex code, contract code, a date,
        // and the fingerprint; the literal 8 fills the fifth column. Only LUIS gets the date in
        // the ninth value, and he is the one listed only with retirados.
        sql(insertar, "100", "ANA PEREZ", ingreso, 1500000, "CAJERA", "F", "01", null, HUELLA_GUARDADA);
        sql(insertar, "200", "LUIS GOMEZ", ingreso, 2000000, "BODEGUERO", "M", "02", ingreso, HUELLA_GUARDADA);
        sql(insertar, "300", "MARIA DIAZ", ingreso, 1500000, "VENDEDORA", "O", "02", null, HUELLA_GUARDADA);
        enEventos(() -> ventana = new VentanaNomina(USUARIO, CLAVE, RUTA, COMPANIA));
    }

    @AfterEach
    void cerrar() throws Exception {
        // Internal frames are disposed before the window, so each frame's own close logic runs,
        // such as stopping HuellaIngreso's clock thread.
        enEventos(() -> {
            for (JInternalFrame f : escritorio().getAllFrames()) {
                f.dispose();
            }
            ventana.dispose();
        });
    }

    private void clic(Object ventana, String boton) throws Exception {
        AbstractButton b = campo(ventana, boton);
        enEventos(b::doClick);
    }

    /** The desktop pane that the window shows. */
    private JDesktopPane escritorio() {
        // The first JDesktopPane found by walking the window's component tree.
        return Prueba.buscar(ventana, JDesktopPane.class, null);
    }

    /**
     * Returns the first open internal frame of the given class, and fails with its simple name if
     * none is open.
     */
    private <T> T marco(Class<T> tipo) {
        for (JInternalFrame f : escritorio().getAllFrames()) {
            if (tipo.isInstance(f)) {
                return tipo.cast(f);
            }
        }
        throw new AssertionError(tipo.getSimpleName());
    }

    /**
     * On this window, btGastos opens RegistroEmpleados.
     */
    private RegistroEmpleados registro() throws Exception {
        clic(ventana, "btGastos");
        return marco(RegistroEmpleados.class);
    }


    /**
     * Reads one column of the employee with this nit straight from the database, or returns null
     * when no row has that nit.
     */
    private static Object valor(String columna, String nit) throws Exception {
        try (Connection c = Prueba.compania();
                PreparedStatement ps = c.prepareStatement("SELECT " + columna + " FROM REPORT_EMPLEADOS WHERE TERC_NIT = ?")) {
            ps.setString(1, nit);
            ResultSet r = ps.executeQuery();
            return r.next() ? r.getObject(1) : null;
        }
    }

    /**
     * Types texto into the field key by key, in the order of a real keystroke: pressed, typed,
     * the field inserts the character, released.
     */
    private static void escribir(JTextField campo, String texto) throws Exception {
        // Each character is its own event-thread task, so listeners that filter the table see
        // every prefix in turn; typing AN shows A, then AN.
        for (char c : texto.toCharArray()) {
            enEventos(() -> {
                int codigo = KeyEvent.getExtendedKeyCodeForChar(c);
                for (java.awt.event.KeyListener l : campo.getKeyListeners()) {
                    l.keyPressed(new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, codigo, c));
                    l.keyTyped(new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
                }
                // The listeners are called directly, so the character is inserted by hand between
                // typed and released, where a real keystroke would insert it. keyReleased
                // listeners therefore read the full text.
                campo.replaceSelection(String.valueOf(c));
                for (java.awt.event.KeyListener l : campo.getKeyListeners()) {
                    l.keyReleased(new KeyEvent(campo, KeyEvent.KEY_RELEASED, 0, 0, codigo, c));
                }
            });
        }
    }

    @Test
    void elRegistroSeAbreEnSuVentanaYListaLosActivosYConRetiradosLosMuestraEnRojo() throws Exception {
        // A second window is opened before the registro and disposed after it, to check that the
        // first window's frame still works.
        VentanaNomina[] otra = new VentanaNomina[1];
        enEventos(() -> otra[0] = new VentanaNomina(USUARIO, CLAVE, RUTA, COMPANIA));
        RegistroEmpleados registro = registro();
        enEventos(otra[0]::dispose);
        // At first only active employees are listed, so LUIS is left out.
        assertEquals(List.of("ANA PEREZ", "MARIA DIAZ"), columna(registro.TablaEmpleados, 2));
        clic(registro, "ckIncluirRetirados");
        JTable tabla = registro.TablaEmpleados;
        assertEquals(List.of("ANA PEREZ", "LUIS GOMEZ", "MARIA DIAZ"), columna(tabla, 2));
        // With retirados included, LUIS in row 1 is drawn red and the active rows are drawn black.
        assertEquals(Color.RED, tabla.prepareRenderer(tabla.getCellRenderer(1, 2), 1, 2).getForeground());
        assertEquals(Color.BLACK, tabla.prepareRenderer(tabla.getCellRenderer(0, 2), 0, 2).getForeground());
    }

    @Test
    void cadaModoDeBusquedaEncuentraPorSuCampoMientrasSeEscribe() throws Exception {
        RegistroEmpleados registro = registro();
        JTextField busqueda = campo(registro, "txtBusquedaEmpleado");
        // Each case gives the radio button for a search mode, the text to type, and the expected
        // names in order. Nit 30 matches 300, and salary 1500 matches both employees who earn
        // 1,500,000.
        String[][] casos = {{"rbNit", "30", "MARIA DIAZ"}, {"rbNombreEmpleado", "AN", "ANA PEREZ"},
            {"rbCargo", "VEN", "MARIA DIAZ"}, {"rbSalarioEmpleado", "1500", "ANA PEREZ,MARIA DIAZ"}};
        for (String[] caso : casos) {
            clic(registro, caso[0]);
            // The field is cleared between modes so each search starts from the typed text alone.
            enEventos(() -> busqueda.setText(""));
            escribir(busqueda, caso[1]);
            assertEquals(List.of(caso[2].split(",")), columna(registro.TablaEmpleados, 2), caso[0]);
        }
    }

    @Test
    void crearGuardaElEmpleadoConSuHuellaYRechazaUnNitQueExiste() throws Exception {
        RegistroEmpleados registro = registro();
        clic(registro, "btAgregarEmpleado");
        CrearEmpleados crear = marco(CrearEmpleados.class);
        // Opening the form starts capture. The test waits until the touches in the folder have
        // produced a template.
        esperar(() -> crear.getTemplate() != null);

        // Nit 100 already exists. Firing focusLost triggers the check, which must clear the field.
        enEventos(() -> {
            crear.txtNitEmpleado.setText("100");
            for (FocusListener l : crear.txtNitEmpleado.getFocusListeners()) {
                l.focusLost(new FocusEvent(crear.txtNitEmpleado, FocusEvent.FOCUS_LOST));
            }
        });
        assertEquals("", crear.txtNitEmpleado.getText());

        enEventos(() -> {
            crear.txtNitEmpleado.setText("400");
            ((JTextField) campo(crear, "txtNombreEmpleado")).setText("SOFIA RUIZ");
            ((JTextField) campo(crear, "txtSalarioEmpelado")).setText("1300000");
            ((JTextField) campo(crear, "txtJornadaEmpleado")).setText("8");
            ((JTextField) campo(crear, "txtCargoEmpleado")).setText("CAJERA");
        });
        clic(crear, "btRegistrarEmpleado");
        // The new row is read back, and its stored fingerprint must equal the serialized template
        // bytes.
        assertEquals("SOFIA RUIZ", valor("EMPL_NOMBRE", "400"));
        assertArrayEquals(crear.getTemplate().serialize(), (byte[]) valor("EMPL_HUELLA", "400"));
        // After a successful save, the frame closes and its own connection is closed too.
        assertTrue(crear.isClosed());
        assertTrue(((Connection) campo(crear, "conexion")).isClosed());
    }

    @Test
    void siLaHuellaEsObligatoriaGuardarEsperaLaPlantillaCompleta() throws Exception {
        // The folder is saved so the finally block can restore it, and reset the setting to NO,
        // for the tests that follow.
        String carpeta = System.getProperty("huellas.carpeta");
        // A folder with a single touch, so capture runs but never reaches a full template.
        File uno = Files.createTempDirectory("huella").toFile();
        Files.copy(new File(carpeta, "toque1.png").toPath(), new File(uno, "toque1.png").toPath());
        sql("UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = 'SI' WHERE NOMBRE_REPORT = 'INACTIVAR BOTON DE GUARDAR PARA VALIDAR HUELLA'");
        System.setProperty("huellas.carpeta", uno.getPath());
        try {
            RegistroEmpleados registro = registro();
            clic(registro, "btAgregarEmpleado");
            CrearEmpleados crear = marco(CrearEmpleados.class);
            // Waits until the form reports a captured touch, then lets pending events run before
            // the button is checked.
            esperar(() -> ((JTextArea) campo(crear, "txtArea")).getText().contains("Capturada"));
            Prueba.esperarEventos();
            // With the setting at SI and the template incomplete, the save button must stay
            // disabled.
            assertFalse(((AbstractButton) campo(crear, "btRegistrarEmpleado")).isEnabled());
        } finally {
            System.setProperty("huellas.carpeta", carpeta);
            sql("UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = 'NO' WHERE NOMBRE_REPORT = 'INACTIVAR BOTON DE GUARDAR PARA VALIDAR HUELLA'");
        }
    }

    /** Opens Modificar for the row, as the registro's button does, and changes the name. */
    private ModificarEmpleados modificar(RegistroEmpleados registro, int fila, String nombre) throws Exception {
        // The row's name is read before selecting it. It is used to pick the right
        // ModificarEmpleados when several are open at once.
        String actual = (String) registro.TablaEmpleados.getValueAt(fila, 2);
        enEventos(() -> registro.TablaEmpleados.setRowSelectionInterval(fila, fila));
        clic(registro, "btModificarEmpleado");
        for (JInternalFrame f : escritorio().getAllFrames()) {
            if (f instanceof ModificarEmpleados && actual.equals(((ModificarEmpleados) f).txtNombreEmpleadoM.getText())) {
                ModificarEmpleados m = (ModificarEmpleados) f;
                enEventos(() -> {
                    // The contract combo's mouse listeners get a MOUSE_ENTERED event before the
                    // name changes. The test later expects this combo to hold two items.
                    for (java.awt.event.MouseListener l : m.ComboContratoEmpleadoM.getMouseListeners()) {
                        l.mouseEntered(new java.awt.event.MouseEvent(m.ComboContratoEmpleadoM, java.awt.event.MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
                    }
                    m.txtNombreEmpleadoM.setText(nombre);
                });
                return m;
            }
        }
        throw new AssertionError(actual);
    }

    @Test
    void dosModificarAbiertosGuardanCadaUnoSuEmpleadoYConservanLaHuellaAlResponderNo() throws Exception {
        RegistroEmpleados registro = registro();
        // Row 1 is MARIA, because the list shows ANA and then MARIA. Both Modificar frames stay
        // open at the same time.
        ModificarEmpleados maria = modificar(registro, 1, "MARIA DIAZ LOPEZ");
        ModificarEmpleados ana = modificar(registro, 0, "ANA PEREZ RUIZ");
        // Sex code O is shown as Otro.
        assertEquals("Otro", maria.ComboSexoEmpleadoM.getSelectedItem());
        assertEquals(2, maria.ComboContratoEmpleadoM.getItemCount());
        // Each save asks a question about the fingerprint. Answering No must keep the stored
        // HUELLA_GUARDADA bytes.
        responder(((AbstractButton) campo(maria, "btRegistrarEmpleadoM"))::doClick, "No");
        responder(((AbstractButton) campo(ana, "btRegistrarEmpleadoM"))::doClick, "No");
        // Each frame saved its own employee: the name changed, while sex and contract code stayed
        // as they were.
        assertEquals("MARIA DIAZ LOPEZ", valor("EMPL_NOMBRE", "300"));
        assertEquals("O", valor("EMPL_SEXO", "300"));
        assertEquals("02", valor("EMPL_TIPOCON", "300"));
        assertArrayEquals(HUELLA_GUARDADA, (byte[]) valor("EMPL_HUELLA", "300"));
        assertEquals("ANA PEREZ RUIZ", valor("EMPL_NOMBRE", "100"));
        assertEquals("F", valor("EMPL_SEXO", "100"));
    }

    @Test
    void unaModificacionQueNoSeGuardaNoPreguntaPorLaHuellaYDejaElFormularioAbierto() throws Exception {
        RegistroEmpleados registro = registro();
        // a pasted name longer than the column
        ModificarEmpleados ana = modificar(registro, 0, "ANA MARIA ".repeat(9));
        // invokeLater is used so the test thread is not held if a modal dialog appears. The sleep
        // and the drain give any dialog time to show before the scan.
        java.awt.EventQueue.invokeLater(((AbstractButton) campo(ana, "btRegistrarEmpleadoM"))::doClick);
        Thread.sleep(300);
        Prueba.esperarEventos();
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            assertFalse(w.isShowing() && Prueba.buscar(w, javax.swing.JOptionPane.class, null) != null);
        }
        assertFalse(ana.isClosed());
        // The stored name must be unchanged.
        assertEquals("ANA PEREZ", valor("EMPL_NOMBRE", "100"));
    }

    @Test
    void eliminarQuitaLaFilaYRecargaComoDiceLaCasilla() throws Exception {
        RegistroEmpleados registro = registro();
        // With retirados included, row 0 is ANA. After she is deleted, the reload must still
        // include retired employees, so LUIS stays listed.
        clic(registro, "ckIncluirRetirados");
        enEventos(() -> registro.TablaEmpleados.setRowSelectionInterval(0, 0));
        responder(((AbstractButton) campo(registro, "btEliminarEmpleado"))::doClick, "Sí");
        assertEquals(null, valor("EMPL_NOMBRE", "100"));
        assertEquals(List.of("LUIS GOMEZ", "MARIA DIAZ"), columna(registro.TablaEmpleados, 2));
    }

    @Test
    void exportarEscribeLasFilasDeLaTablaEnExcel() throws Exception {
        RegistroEmpleados registro = registro();
        // Export writes excelJTable.xls in the working directory. The file is deleted first so an
        // old file cannot make the test pass.
        File excel = new File("excelJTable.xls");
        excel.delete();
        responder(((AbstractButton) campo(registro, "ItemExportar"))::doClick, "Aceptar");
        try (HSSFWorkbook libro = new HSSFWorkbook(new FileInputStream(excel))) {
            HSSFSheet hoja = libro.getSheetAt(0);
            String texto = "";
            // Joins every cell of every non-null row with a | separator. The active names must
            // appear, and LUIS, hidden while the box is unticked, must not.
            for (int i = hoja.getFirstRowNum(); i <= hoja.getLastRowNum(); i++) {
                for (int j = 0; hoja.getRow(i) != null && j < hoja.getRow(i).getLastCellNum(); j++) {
                    texto += hoja.getRow(i).getCell(j) + "|";
                }
            }
            assertEquals(true, texto.contains("ANA PEREZ") && texto.contains("MARIA DIAZ") && !texto.contains("LUIS GOMEZ"), texto);
        }
    }

    @Test
    void copiarEmpleadosCopiaLosActivosUnaSolaVez() throws Exception {
        // The source tables are reset: nit 500 has no retirement date, while nit 600 has one.
        sql("DELETE FROM REPORT_EMPLEADOS");
        sql("DELETE FROM EMPLEADOS");
        sql("DELETE FROM TERCEROS");
        sql("INSERT INTO TERCEROS VALUES ('500', 'PEDRO NIETO')");
        sql("INSERT INTO TERCEROS VALUES ('600', 'RETIRADO VIEJO')");
        sql("INSERT INTO EMPLEADOS VALUES ('500', '2019-05-01', 1200000, 'MENSAJERO', NULL, 'M')");
        sql("INSERT INTO EMPLEADOS VALUES ('600', '2010-05-01', 900000, 'PORTERO', '2015-01-01', 'M')");
        // The copy runs twice. A count of one shows the second run adds no duplicate of PEDRO and
        // that nit 600 is never copied.
        for (int vez = 0; vez < 2; vez++) {
            responder(((AbstractButton) campo(ventana, "MICopiaEmpleado"))::doClick, "Sí");
        }
        assertEquals("PEDRO NIETO", valor("EMPL_NOMBRE", "500"));
        assertEquals(null, valor("EMPL_NOMBRE", "600"));
        try (Connection c = Prueba.compania(); ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM REPORT_EMPLEADOS")) {
            r.next();
            assertEquals(1, r.getInt(1));
        }
    }

    @Test
    void cambiarSalarioMueveALosQueGananElMontoAnteriorYSalirCierraElDialogo() throws Exception {
        // The menu item opens the ModificaSalario dialog. It is clicked with invokeLater so the
        // test can wait for the dialog to show.
        java.awt.EventQueue.invokeLater(((AbstractButton) campo(ventana, "jMenuItem1"))::doClick);
        javax.swing.JDialog dialogo = campo(ventana, "ModificaSalario");
        esperar(dialogo::isShowing);
        // Values are typed in the fields' own format: dots between thousands and a comma before
        // the decimals.
        enEventos(() -> {
            ((JFormattedTextField) campo(ventana, "txtfSalarioant")).setText("1.500.000,00");
            ((JFormattedTextField) campo(ventana, "txtfSalarionue")).setText("1.800.000,00");
        });
        // The button in the dialog applies the change. Every 1,500,000 salary (ANA and MARIA)
        // becomes 1,800,000, and LUIS's 2,000,000 stays as it was.
        clic(ventana, "btConsultarAbonos");
        // compareTo ignores scale, so 1800000 equals a stored value such as 1800000.00.
        assertEquals(0, new java.math.BigDecimal("1800000").compareTo((java.math.BigDecimal) valor("EMPL_SALARIO", "100")));
        assertEquals(0, new java.math.BigDecimal("1800000").compareTo((java.math.BigDecimal) valor("EMPL_SALARIO", "300")));
        assertEquals(0, new java.math.BigDecimal("2000000").compareTo((java.math.BigDecimal) valor("EMPL_SALARIO", "200")));
        // The exit button must hide the dialog.
        clic(ventana, "btSalirLabel1");
        assertEquals(false, dialogo.isShowing());
    }

    @Test
    void huellaIngresoHaceUnaPlantillaConLosToquesDelLectorYAlCerrarseParaSuRelojYSuConexion() throws Exception {
        clic(ventana, "btGastos1");
        HuellaIngreso huella = marco(HuellaIngreso.class);
        // Waits for the template built from the four touches in the folder.
        esperar(() -> huella.getTemplate() != null);
        assertNotNull(huella.getTemplate().serialize());
        // h1 is the frame's clock thread. It is taken before dispose so the test can check that it
        // ends within three seconds.
        Thread reloj = campo(huella, "h1");
        enEventos(huella::dispose);
        reloj.join(3000);
        assertFalse(reloj.isAlive());
        // Closing the frame must also close its database connection.
        assertTrue(((Connection) campo(huella, "conexion")).isClosed());
    }
}
