/*
 * Opens Firebird JDBC connections either to a general database or to a per-company database, by
 * the given path or through the loopback host. It runs SELECT queries on one shared statement and
 * also appends timestamped messages to a text file. Callers must run a conectar method before
 * consultar, because consultar uses only the static statement those methods set. Instances hold no
 * connection of their own, so every instance's consultar sees the latest connection.
 */
package Clases;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Holds one static connection and statement shared by all instances. Every conectar method
 * closes the connection it replaces, with its statement, and consultar always runs on the latest.
 * A failed conectar leaves the closed statement, so the next consultar fails.
 */
public class ServiciosBD {

    /**
     * Because this is static, a conectar call from any caller redirects the queries made by every
     * other caller.
     */
    static Connection conexion;
    /**
     * Scroll-insensitive and updatable, so its result sets can move in both directions and be
     * edited. Because there is one statement, each new executeQuery closes the previous result
     * set.
     */
    static Statement sentencia;
    static ResultSet resultado;
    private static String query = "";
    /**
     * These instance values are used only through their getters and setters; the conectar methods
     * take the user, password and path as parameters instead.
     */
    private String user;
    private String pass;
    private String ruta;
    private String compañia;

    /**
     * @return the query
     */
    public static String getQuery() {
        return query;
    }

    /**
     * @param aQuery the query to set
     */
    public static void setQuery(String aQuery) {
        query = aQuery;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public String getCompañia() {
        return compañia;
    }

    public void setCompañia(String compañia) {
        this.compañia = compañia;
    }

    /**
     * Builds the URL with no host part; for example, route C:\Sys gives
     * jdbc:firebirdsql:C:\Sys\Datos\General.fdb. Returns true only when both the connection and
     * the statement are created.
     */
    public static boolean conectar(String usuario, String password, String route) {
        cerrarConexion();

        String ruta = "jdbc:firebirdsql:" + route + "\\Datos\\General.fdb";
        boolean conect = false;

        try {
            // The dialog does not stop the attempt: the connection is still tried with the empty
            // value, and its failure is caught below.
            if (usuario.isEmpty() || password.isEmpty()) {
                JOptionPane.showMessageDialog(null, "EL CAMPO USUARIO O CONTRASEÑA SON OBLIGATORIOS ", "Error", JOptionPane.ERROR_MESSAGE);
            }
            // Loads and registers the Firebird driver so that DriverManager can resolve the
            // jdbc:firebirdsql URL.
            Class.forName("org.firebirdsql.jdbc.FBDriver").newInstance();
            conexion = DriverManager.getConnection(ruta, usuario, password);
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            conect = true;
            return conect;
        } catch (InstantiationException e) {
            System.out.println("NO CONECTO  FALLO INSTAN!!");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            System.out.println("NO CONECTO ILLEGAL!!");
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            System.out.println("NO CONECTO CLASS!!");
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // A return in finally overrides any exception still in flight, including unchecked
            // ones such as a null usuario, so the caller just gets false.
            return conect;
        }

    }

    /**
     * Same as conectar, but it reaches the server through the loopback host. Because there is no
     * finally here, unchecked exceptions reach the caller.
     */
    public static boolean conectarlocal(String usuario, String password, String route) {
        cerrarConexion();
        String ruta = "jdbc:firebirdsql://127.0.0.1/" + route + "\\Datos\\General.fdb";
        try {
            if (usuario.isEmpty() || password.isEmpty()) {
                JOptionPane.showMessageDialog(null, "EL CAMPO USUARIO O CONTRASEÑA SON OBLIGATORIOS ", "Error", JOptionPane.ERROR_MESSAGE);
            }
            Class.forName("org.firebirdsql.jdbc.FBDriver").newInstance();
            conexion = DriverManager.getConnection(ruta, usuario, password);
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            return true;
        } catch (InstantiationException e) {
            System.out.println("NO CONECTO  FALLO INSTAN!!");
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            System.out.println("NO CONECTO ILLEGAL!!");
            e.printStackTrace();
            return false;
        } catch (ClassNotFoundException e) {
            System.out.println("NO CONECTO CLASS!!");
            e.printStackTrace();
            return false;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean conectarcompanias(String usuario, String password, String route, String compañia) {
        cerrarConexion();
        // For example, route C:\Sys and compañia EMP01 give
        // jdbc:firebirdsql:C:\Sys\Datos\EMP01\SYSplus.fdb, so the company is a folder name under
        // Datos.
        String ruta = "jdbc:firebirdsql:" + route + "\\Datos\\" + compañia + "\\SYSplus.fdb";
        boolean conect = false;

        try {

            if (usuario.isEmpty() || password.isEmpty()) {
                JOptionPane.showMessageDialog(null, "EL CAMPO USUARIO O CONTRASEÑA SON OBLIGATORIOS ", "Error", JOptionPane.ERROR_MESSAGE);
            }
            Class.forName("org.firebirdsql.jdbc.FBDriver").newInstance();
            conexion = DriverManager.getConnection(ruta, usuario, password);
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            conect = true;
            return conect;
        } catch (InstantiationException e) {
            System.out.println("NO CONECTO  FALLO INSTAN!!");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            System.out.println("NO CONECTO ILLEGAL!!");
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            System.out.println("NO CONECTO CLASS!!");
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            return conect;
        }

    }

    /**
     * Loopback-host variant of conectarcompanias. Unlike the other three, it also shows the SQL
     * error text in a dialog that asks the user to check the credentials and the path.
     */
    public static boolean conectarlocalcompanias(String usuario, String password, String route, String compañia) {
        cerrarConexion();

        String ruta = "jdbc:firebirdsql://127.0.0.1/" + route + "\\Datos\\" + compañia + "\\SYSplus.fdb";

        try {
            if (usuario.isEmpty() || password.isEmpty()) {
                JOptionPane.showMessageDialog(null, "EL CAMPO USUARIO O CONTRASEÑA SON OBLIGATORIOS ", "Error", JOptionPane.ERROR_MESSAGE);
            }
            Class.forName("org.firebirdsql.jdbc.FBDriver").newInstance();
            conexion = DriverManager.getConnection(ruta, usuario, password);
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            return true;
        } catch (InstantiationException e) {
            System.out.println("NO CONECTO  FALLO INSTAN!!");
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            System.out.println("NO CONECTO ILLEGAL!!");
            e.printStackTrace();
            return false;
        } catch (ClassNotFoundException e) {
            System.out.println("NO CONECTO CLASS!!");
            e.printStackTrace();
            return false;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "No existe el usuario o la contraseña es incorrecta !\n Verifique la ruta de conexion a la base de datos !\n" + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes the connection that the last conectar opened, and with it its statement.
     */
    private static void cerrarConexion() {
        try {
            // Closing the connection also closes the statement made from it. The field is null
            // before the first connect, so the first call does nothing.
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws NullPointerException if no conectar has succeeded yet. Each call closes the ResultSet
     * returned by the previous call, even if a caller is still reading it.
     */
    public ResultSet consultar(String consulta) throws SQLException {
        return sentencia.executeQuery(consulta);
    }

    /**
     * Appends one line per call to Mensajes.txt in the working directory: the formatted time, a
     * hyphen, then lectura. I/O errors are only printed.
     */
    public void Errores(String lectura) {

        BufferedWriter bw = null;
        FileWriter fw = null;
        Date fecha = new Date();
        // el formato de la fecha es una cadena de caracteres donde dd es dia
        // MM es el mes i yyyy es el año
        // HH:mm:ss indica la hora en formato de 24 horas, minutos i segundos
        DateFormat hourdateFormat = new SimpleDateFormat("HH:mm:ss yyyy/MM/dd");

        try {

            File file = new File("Mensajes.txt");

            // si el archivo Mensajes.txt no existe se crea
            if (!file.exists()) {
                file.createNewFile();
            }

            // The true flag opens the file in append mode, so earlier messages are kept.
            fw = new FileWriter(file.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);

            bw.write(hourdateFormat.format(fecha) + "-" + lectura + "\n");
            System.out.println("información agregada!");

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {
                // Closing the BufferedWriter flushes it; without this the line would stay in the
                // buffer and never reach the file.
                if (bw != null) {
                    bw.close();
                }

                if (fw != null) {
                    fw.close();
                }

            } catch (IOException ex) {

                ex.printStackTrace();

            }

        }

    }

}
