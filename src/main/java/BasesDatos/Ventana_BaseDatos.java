/*
 * Lists the companies of the COMPANIAS table in ruta\Datos\General.fdb in a combo box and, when a
 * module button is clicked, opens that module's window for the selected company. The constructor
 * reads each row once, putting the trimmed folder into carpetas and the trimmed name into the
 * combo at the same position, so one selected index gives both. Each module window receives user,
 * pass, ruta and the folder, and then has its company text field set to the displayed name.
 * initComponents builds the header and the four-button grid before any data is loaded.
 */
package BasesDatos;

import Facturacion.VentanaFacturacion;
import Mantenimiento.VentanaMantenimiento;
import Nomina.VentanaNomina;
import Precios.VentanaPrecios;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.edisoncor.gui.panel.Panel;

/**
 * Ventana de la compania: lista las companias de General.fdb y abre los modulos de la elegida.
 */
public class Ventana_BaseDatos extends javax.swing.JFrame {

    /**
     * Kept so they can be passed to every module window; user is also shown in the read-only
     * header field.
     */
    private final String user;
    private final String pass;
    /**
     * Root folder that holds Datos; for example, ruta "C:\App" gives
     * "jdbc:firebirdsql:C:\App\Datos\General.fdb".
     */
    private final String ruta;
    /**
     * Carpeta bajo Datos de cada compania, en el orden del combo.
     */
    private final List<String> carpetas = new ArrayList<>();

    /**
     * Un usuario o clave errados lanzan la SQLException de la conexion a General.fdb.
     */
    public Ventana_BaseDatos(String user, String pass, String ruta) throws SQLException {
        // Must run first, because the loop below adds items to comboCompanias and initComponents
        // is what creates it.
        initComponents();
        this.user = user;
        this.pass = pass;
        this.ruta = ruta;
        // A wrong user or password, or a missing file, throws SQLException out of the constructor,
        // so the caller gets no window.
        Connection conexion = DriverManager.getConnection("jdbc:firebirdsql:" + ruta + "\\Datos\\General.fdb", user, pass);
        try {
            Statement sentencia = conexion.createStatement();
            // ORDER BY COMP_NOMBRE fixes the order of the combo, and carpetas is filled in the
            // same loop, so index i in both refers to the same row.
            ResultSet rs = sentencia.executeQuery("SELECT COMP_CARPETA, COMP_NOMBRE FROM COMPANIAS ORDER BY COMP_NOMBRE");
            while (rs.next()) {
                // trim drops surrounding blanks, so the folder can be joined into the module's
                // database path without stray spaces.
                carpetas.add(rs.getString("COMP_CARPETA").trim());
                // The first item added to an empty JComboBox becomes selected, so with at least
                // one company the index starts at 0. With none it stays -1, and the buttons do
                // nothing.
                comboCompanias.addItem(rs.getString("COMP_NOMBRE").trim());
            }
        } finally {
            // Closed in finally so the connection is released even if the query throws; the list
            // is read only once, here.
            conexion.close();
        }
        txtUsuarioCompania.setText(user);
        pack();
        // Passing null centres the frame on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * Creates the header (title, user field, company combo) and the button grid. The buttons are
     * added to pnBotones inside boton, so pnBotones must exist before the boton calls.
     */
    private void initComponents() {

        pnEncabezadoCompania = new Panel();
        lbTituloCompania = new JLabel();
        lbUsuarioCompania = new JLabel();
        txtUsuarioCompania = new JTextField();
        lbCompania = new JLabel();
        comboCompanias = new JComboBox<>();
        pnBotones = new Panel();
        btFacturacion = new JButton();
        btNomina = new JButton();
        btPrecios = new JButton();
        btMantenimiento = new JButton();

        // Closing this frame ends the whole application, including any module windows opened from
        // it.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Raven 19 - Compania");
        // getResource returns null for a missing image and ImageIcon then fails, so every image
        // path used here must be on the classpath.
        setIconImage(new ImageIcon(getClass().getResource("/Imagenes/Report.png")).getImage());

        pnEncabezadoCompania.setColorPrimario(new Color(0, 153, 153));
        pnEncabezadoCompania.setColorSecundario(new Color(0, 0, 0));

        lbTituloCompania.setIcon(new ImageIcon(getClass().getResource("/Imagenes/TituloRaven.png")));

        lbUsuarioCompania.setIcon(new ImageIcon(getClass().getResource("/Imagenes/LetraLogin.png")));

        txtUsuarioCompania.setEditable(false);
        // Font style 3 is BOLD (1) plus ITALIC (2); the style 2 used for the combo is italic
        // alone.
        txtUsuarioCompania.setFont(new Font("Arial", 3, 12));

        lbCompania.setIcon(new ImageIcon(getClass().getResource("/Imagenes/LetraCompania.png")));

        comboCompanias.setFont(new Font("Arial", 2, 12));

        GroupLayout pnEncabezadoCompaniaLayout = new GroupLayout(pnEncabezadoCompania);
        pnEncabezadoCompania.setLayout(pnEncabezadoCompaniaLayout);
        // Left to right: the title image, then the user column with a 150 px field, then the
        // company column with a 300 px combo.
        pnEncabezadoCompaniaLayout.setHorizontalGroup(
                pnEncabezadoCompaniaLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lbTituloCompania)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnEncabezadoCompaniaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbUsuarioCompania)
                                .addComponent(txtUsuarioCompania, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnEncabezadoCompaniaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbCompania)
                                .addComponent(comboCompanias, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap()
        );
        // The title is centred against a block in which both labels share a row, and the field and
        // combo share a baseline below it.
        pnEncabezadoCompaniaLayout.setVerticalGroup(
                pnEncabezadoCompaniaLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(lbTituloCompania)
                        .addGroup(pnEncabezadoCompaniaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(pnEncabezadoCompaniaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(lbUsuarioCompania)
                                        .addComponent(lbCompania))
                                .addGroup(pnEncabezadoCompaniaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(txtUsuarioCompania, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(comboCompanias, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        getContentPane().add(pnEncabezadoCompania, BorderLayout.PAGE_START);

        pnBotones.setColorPrimario(new Color(204, 204, 204));
        pnBotones.setColorSecundario(new Color(0, 153, 153));
        pnBotones.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // One row of four equal cells with 10 px gaps, one cell for each boton call below.
        pnBotones.setLayout(new GridLayout(1, 4, 10, 10));

        // boton both styles the button and appends it to pnBotones, so the order of these calls
        // sets the left-to-right order of the buttons.
        boton(btFacturacion, "Facturación", "/Botones/IconoFacturacion.png");
        btFacturacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFacturacionActionPerformed(evt);
            }
        });
        boton(btNomina, "Nómina", "/Botones/IconoNomina.png");
        btNomina.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btNominaActionPerformed(evt);
            }
        });
        boton(btPrecios, "Precios", "/Botones/IconoConsultaPrecios.png");
        btPrecios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPreciosActionPerformed(evt);
            }
        });
        boton(btMantenimiento, "Mantenimiento", "/Botones/IconoMantenimiento.png");
        btMantenimiento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btMantenimientoActionPerformed(evt);
            }
        });

        getContentPane().add(pnBotones, BorderLayout.CENTER);

        pack();
    }

    /**
     * Puts the icon above centred text with no filled background, then appends the button to
     * pnBotones.
     */
    private void boton(JButton boton, String texto, String icono) {
        boton.setFont(new Font("Arial", 3, 13));
        boton.setIcon(new ImageIcon(getClass().getResource(icono)));
        boton.setText(texto);
        boton.setContentAreaFilled(false);
        boton.setVerticalTextPosition(SwingConstants.BOTTOM);
        boton.setHorizontalTextPosition(SwingConstants.CENTER);
        pnBotones.add(boton);
    }

    /**
     * The index is -1 when the combo is empty, and carpeta() would then call carpetas.get(-1) and
     * throw, so the click is ignored.
     */
    private void btFacturacionActionPerformed(java.awt.event.ActionEvent evt) {
        if (comboCompanias.getSelectedIndex() >= 0) {
            // The folder goes to the module for its database path; the display name is written
            // into its company field on the next line.
            VentanaFacturacion ventana = new VentanaFacturacion(user, pass, ruta, carpeta());
            ventana.txtCompaniaPrecios.setText(nombre());
            ventana.setVisible(true);
        }
    }

    /**
     * Same guard and steps as the other buttons; only the window class and its company field
     * differ.
     */
    private void btNominaActionPerformed(java.awt.event.ActionEvent evt) {
        if (comboCompanias.getSelectedIndex() >= 0) {
            VentanaNomina ventana = new VentanaNomina(user, pass, ruta, carpeta());
            ventana.txtCompaniaNomina.setText(nombre());
            ventana.setVisible(true);
        }
    }

    /**
     * Same flow, opening the prices window.
     */
    private void btPreciosActionPerformed(java.awt.event.ActionEvent evt) {
        if (comboCompanias.getSelectedIndex() >= 0) {
            VentanaPrecios ventana = new VentanaPrecios(user, pass, ruta, carpeta());
            ventana.txtCompaniaPrecios.setText(nombre());
            ventana.setVisible(true);
        }
    }

    /**
     * Same flow, opening the maintenance window.
     */
    private void btMantenimientoActionPerformed(java.awt.event.ActionEvent evt) {
        if (comboCompanias.getSelectedIndex() >= 0) {
            VentanaMantenimiento ventana = new VentanaMantenimiento(user, pass, ruta, carpeta());
            ventana.txtCompaniaPrecios.setText(nombre());
            ventana.setVisible(true);
        }
    }

    /**
     * Relies on the parallel fill in the constructor: choosing the third company by name returns
     * carpetas.get(2).
     */
    private String carpeta() {
        return carpetas.get(comboCompanias.getSelectedIndex());
    }

    /**
     * The cast holds because only Strings are added to this combo.
     */
    private String nombre() {
        return (String) comboCompanias.getSelectedItem();
    }

    private JButton btFacturacion;
    private JButton btMantenimiento;
    private JButton btNomina;
    private JButton btPrecios;
    /**
     * Its items are in the same order as carpetas.
     */
    private JComboBox<String> comboCompanias;
    private JLabel lbCompania;
    private JLabel lbTituloCompania;
    private JLabel lbUsuarioCompania;
    private Panel pnBotones;
    private Panel pnEncabezadoCompania;
    private JTextField txtUsuarioCompania;
}
