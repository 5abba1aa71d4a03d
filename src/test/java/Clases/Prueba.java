package Clases;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * What the tests share: the user, route and company that db/setup.sh creates, SQL on the
 * company database, and waiting for the event thread.
 */
public final class Prueba {

    public static final String USUARIO = "RAVEN";
    public static final String CLAVE = "raven2019";
    public static final String RUTA = "localhost:C:\\SYSplus2019";
    public static final String COMPANIA = "EJEMPLO";

    private Prueba() {
    }

    public static Connection compania() throws SQLException {
        return DriverManager.getConnection("jdbc:firebirdsql:" + RUTA + "\\Datos\\" + COMPANIA + "\\SYSplus.fdb", USUARIO, CLAVE);
    }

    /** Runs each statement with the given parameters on the company database. */
    public static void sql(String sentencia, Object... valores) throws SQLException {
        try (Connection c = compania(); PreparedStatement ps = c.prepareStatement(sentencia)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.execute();
        }
    }

    /** conexion behind a proxy that keeps in sentencias every statement it opens. */
    public static Connection vigilada(Connection conexion, java.util.List<java.sql.Statement> sentencias) {
        return (Connection) java.lang.reflect.Proxy.newProxyInstance(Prueba.class.getClassLoader(), new Class<?>[]{Connection.class}, (proxy, metodo, args) -> {
            try {
                Object valor = metodo.invoke(conexion, args);
                if (valor instanceof java.sql.Statement) {
                    sentencias.add((java.sql.Statement) valor);
                }
                return valor;
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    /** A field of the window, private ones included, as the form declares it. */
    public static <T> T campo(Object ventana, String nombre) {
        try {
            java.lang.reflect.Field f = ventana.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            T valor = (T) f.get(ventana);
            return valor;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(nombre, e);
        }
    }

    /** The values of one column of the table, row by row. */
    public static java.util.List<Object> columna(javax.swing.JTable tabla, int col) {
        java.util.List<Object> valores = new java.util.ArrayList<>();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            valores.add(tabla.getValueAt(i, col));
        }
        return valores;
    }

    /** Runs accion on the event thread and waits for it. */
    public static void enEventos(Runnable accion) throws Exception {
        EventQueue.invokeAndWait(accion);
    }

    /** Waits up to ten seconds for condicion, letting the event thread run. */
    public static void esperar(java.util.function.BooleanSupplier condicion) throws Exception {
        for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(100);
            esperarEventos();
        }
        if (!condicion.getAsBoolean()) {
            throw new AssertionError("no llego a cumplirse");
        }
    }

    /**
     * Starts accion on the event thread, where it opens a modal JOptionPane, and answers it with
     * the button whose text is boton. Returns the message it showed.
     */
    public static String responder(Runnable accion, String boton) throws Exception {
        EventQueue.invokeLater(accion);
        return responder(boton);
    }

    /** Answers the JOptionPane that is showing with the button whose text is boton; returns its message. */
    public static String responder(String boton) throws Exception {
        java.util.concurrent.atomic.AtomicReference<javax.swing.JButton> b = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<javax.swing.JOptionPane> aviso = new java.util.concurrent.atomic.AtomicReference<>();
        esperar(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing() && buscar((Container) w, javax.swing.JOptionPane.class, null) != null) {
                    aviso.set(buscar((Container) w, javax.swing.JOptionPane.class, null));
                    b.set(buscar((Container) w, javax.swing.JButton.class, boton));
                }
            }
            return b.get() != null;
        });
        enEventos(b.get()::doClick);
        esperarEventos();
        return String.valueOf(aviso.get().getMessage());
    }

    /** Lets the event thread run what is queued on it. */
    public static void esperarEventos() throws Exception {
        EventQueue.invokeAndWait(() -> {
        });
    }

    /** The first component of the given type under raiz whose text (or name) holds texto. */
    public static <T extends Component> T buscar(Container raiz, Class<T> tipo, String texto) {
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c) && (texto == null || texto.equals(c.getName()) || texto(c).contains(texto))) {
                return tipo.cast(c);
            }
            if (c instanceof Container) {
                T t = buscar((Container) c, tipo, texto);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String texto(Component c) {
        if (c instanceof javax.swing.JLabel) {
            return String.valueOf(((javax.swing.JLabel) c).getText());
        }
        if (c instanceof javax.swing.AbstractButton) {
            return String.valueOf(((javax.swing.AbstractButton) c).getText());
        }
        if (c instanceof javax.swing.text.JTextComponent) {
            return String.valueOf(((javax.swing.text.JTextComponent) c).getText());
        }
        return "";
    }
}
