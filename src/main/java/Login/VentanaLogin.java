/*
 * Shows a login window that reads a license file, a colour settings file and a list of connection
 * routes, then tries to connect with the typed user, password and route. When the license file is
 * absent, the constructor shows only a desktop notification. Otherwise it builds the Swing form,
 * fills the route combo box from Conexion.cfg, loads or creates the colour settings, and applies
 * them to the two gradient panels through Degradados. The enter button and F2 in the password
 * field both run the same login steps: normalize the route, try ServiciosBD.conectar and then
 * conectarlocal, and on success swap this window for a Ventana_BaseDatos. SQL errors from those
 * calls are appended with a timestamp to Mensajes.txt by Errores.
 */
package Login;

import BasesDatos.Ventana_BaseDatos;

import Clases.ServiciosBD;

import com.placeholder.PlaceHolder;

import ds.desktop.notify.DesktopNotify;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTextField;

/**
 * Every string field below is filled once in the constructor; the colour strings are kept in split
 * form only long enough to build the two Color objects.
 */
public class VentanaLogin extends javax.swing.JFrame {

    /**
     * Colour and gradient settings. Both the constructor and formWindowOpened load PROPERTIES_FILE
     * into this same object, so the second load merges the file's entries into what the first
     * already read.
     */
    Properties properties = new Properties();
    /**
     * License data from LICENCIA_FILE; only the keys licencianumero, usuarios and distribuidor are
     * read from it.
     */
    Properties licen = new Properties();
    /**
     * Both names are relative, so java.io resolves them against the process working directory, not
     * against the location of the program's classes.
     */
    final String PROPERTIES_FILE = "Configuracion.properties";
    final String LICENCIA_FILE = "Licencia.properties";
    /**
     * colores holds the R, G and B parts of the primary colour and coloress those of the
     * secondary; for "0,153,153" colores is {"0", "153", "153"}.
     */
    String[] colores;
    String[] coloress;
    String colorprimario;
    String colorsecundario;
    String red;
    String green;
    String blue;
    String reds;
    String greens;
    String blues;
    /**
     * Gradient code passed to Degradados; only the strings "1" through "9" select a style.
     */
    String tipodegradado;
    String licencianumero;
    String usuarios;
    String distribuidor;

    PlaceHolder holder;

    /**
     * Creates new form VentanaLogin
     */
    public VentanaLogin() throws IOException {
        // The license check only tests that the file exists; its contents are read further down
        // and shown as they are.
        File archivo = new File(LICENCIA_FILE);
        // Without the file the constructor ends after the notification, so initComponents never
        // runs and none of the form's components are created.
        if (!archivo.exists()) {
            DesktopNotify.showDesktopMessage("ACUERDO DE LICENCIA",
                    "No tiene un archivo de licencia valido contacte a su distribuidor de licencias.",
                    2, 16000L);
        } else {
            // The components must exist before muestraContenido replaces the combo box model and
            // before the panels receive colours and a gradient.
            initComponents();

            // Replaces the design-time route entries with the lines of Conexion.cfg when that file
            // can be read.
            this.muestraContenido("Conexion.cfg");

            // Attaches hint text, in light gray with Arial 12, to the user field and, in the next
            // call, to the password field.
            this.holder = new PlaceHolder(this.txtUsuario, Color.LIGHT_GRAY,
                    Color.BLACK, "Digite usuario", true, "Arial", 12);
            this.holder = new PlaceHolder(this.txtContrasena, Color.LIGHT_GRAY,
                    Color.BLACK, "Digite contraseña", true, "Arial", 12);

            try {
                // A missing settings file falls into the first catch, which creates it; any other
                // read error is only logged, leaving the properties empty.
                FileReader lector = new FileReader(PROPERTIES_FILE);
                properties.load(lector);
                lector.close();
            } catch (FileNotFoundException ex) {

                // The file is written twice. The BufferedWriter store creates it from the
                // still-empty properties. Then the three defaults are set, and the
                // FileOutputStream store truncates the file and rewrites it with them and the
                // gradient-code header.
                try {
                    BufferedWriter escritor = new BufferedWriter(new FileWriter(PROPERTIES_FILE));
                    properties.store(escritor, null);
                    escritor.close();
                    // Each colour is stored as "R,G,B" with decimal components from 0 to 255.
                    properties.setProperty("colorprimario", "0,153,153");
                    properties.setProperty("colorsecundario", "0,0,0");
                    properties.setProperty("tipodegradado", "1"); //Degradado Horizotal, Vertical, Circular, Esquina1, Esquina2, Esquina3, Esquina4, aqua, central

                    FileOutputStream salida = new FileOutputStream(PROPERTIES_FILE);
                    properties.store(salida, "Paleta de colores RGB \n"
                            + "Cambio de degradado 1:HORIZONTAL, 2:VERTICAL,3:ESQUINA_1,4:ESQUINA_2,5:ESQUINA_3,6:ESQUINA_4, 7:CIRCULAR, 8:CENTRAL, 9:AGUA, 10:NULL");
                    salida.close();
                } catch (IOException ex1) {
                    Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex1);
                }

            } catch (IOException ex) {
                Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex);
            }

            // Any IOException while reading the license file leaves the constructor, which
            // declares it, and is logged by main; the window is then never made visible.
            licen.load(new FileReader(LICENCIA_FILE));

            // Each stored colour must have three comma-separated integers from 0 to 255. Fewer
            // parts make the array index fail, and parseInt or Color reject non-numeric or
            // out-of-range parts; none of these exceptions is caught here. For "0,153,153" the
            // parts are red="0", green="153" and blue="153".
            colorprimario = properties.getProperty("colorprimario", "1");
            this.colores = colorprimario.split(",");
            red = this.colores[0];
            green = this.colores[1];
            blue = this.colores[2];
            colorsecundario = properties.getProperty("colorsecundario", "1");
            this.coloress = colorsecundario.split(",");
            this.reds = this.coloress[0];
            this.greens = this.coloress[1];
            this.blues = this.coloress[2];

            // Both panels receive the same primary and the same secondary colour, so they paint
            // matching gradients side by side.
            this.pnlInfo.setColorPrimario(new Color(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue)));
            this.pnlLogin.setColorPrimario(new Color(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue)));

            this.pnlInfo.setColorSecundario(new Color(Integer.parseInt(this.reds), Integer.parseInt(this.greens), Integer.parseInt(this.blues)));
            this.pnlLogin.setColorSecundario(new Color(Integer.parseInt(this.reds), Integer.parseInt(this.greens), Integer.parseInt(this.blues)));

            // A code outside "1" to "9" leaves both panels with the gradient they had from
            // initComponents.
            tipodegradado = properties.getProperty("tipodegradado", "1");
            this.Degradados(tipodegradado);

            // A key missing from the license file shows as "1" in its label.
            licencianumero = licen.getProperty("licencianumero", "1");
            usuarios = licen.getProperty("usuarios", "1");
            distribuidor = licen.getProperty("distribuidor", "1");

            // These calls replace the sample texts that initComponents put in the three labels.
            this.lbNumeroLicencia.setText(licencianumero);
            this.lbNumeroUsuarios.setText(usuarios);
            this.lbDistribuidorNombre.setText(distribuidor);
            // A null argument centres the frame on the screen. This relies on the size fixed by
            // pack at the end of initComponents.
            setLocationRelativeTo(null);
            setVisible(true);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Two gradient panels sit side by side. pnlInfo, on the left, shows the version and
        // license labels; pnlLogin, on the right, holds the route, user and password inputs and
        // the two buttons.
        pnlInfo = new org.edisoncor.gui.panel.Panel();
        jLabel1 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbLicencia = new javax.swing.JLabel();
        lbNumeroLicencia = new javax.swing.JLabel();
        lbLicenciaUsuarios = new javax.swing.JLabel();
        lbNumeroUsuarios = new javax.swing.JLabel();
        lbDistribuidorLicencia = new javax.swing.JLabel();
        lbDistribuidorNombre = new javax.swing.JLabel();
        pnlLogin = new org.edisoncor.gui.panel.Panel();
        lbTitulo = new javax.swing.JLabel();
        lbUsuario = new javax.swing.JLabel();
        lbContrasena = new javax.swing.JLabel();
        txtUsuario = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        BTingresar = new javax.swing.JButton();
        BtSalir = new javax.swing.JButton();
        lbUsuario1 = new javax.swing.JLabel();
        CbRutaInicio = new javax.swing.JComboBox<>();
        txtContrasena = new javax.swing.JPasswordField();

        setTitle("Ingreso Raven 19");
        setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/Report.png")).getImage());
        setLocationByPlatform(true);
        setName("Ventana Login"); // NOI18N
        // The frame's own preferred size is fixed, so pack sizes the window to 510 by 380 instead
        // of to the sum of the panels' sizes.
        setPreferredSize(new java.awt.Dimension(510, 380));
        setResizable(false);
        // windowOpened fires once, the first time the frame becomes visible, and reloads the
        // colour settings there.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // LINE_AXIS lays the panels out left to right in the order they are added, so pnlInfo
        // comes first.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        pnlInfo.setBorder(javax.swing.BorderFactory.createEtchedBorder(null, new java.awt.Color(204, 204, 204)));
        pnlInfo.setColorPrimario(new java.awt.Color(0, 153, 153));
        pnlInfo.setPreferredSize(new java.awt.Dimension(150, 250));

        // Font style 2 is Font.ITALIC; every text label and input on this form uses italic Arial
        // 12.
        jLabel1.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Version: Raven 2019");
        jLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/Report.png"))); // NOI18N
        jLabel4.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbLicencia.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        lbLicencia.setForeground(new java.awt.Color(255, 255, 255));
        lbLicencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbLicencia.setText("LICENCIA NUMERO");
        lbLicencia.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // Sample text only; the constructor overwrites it with licencianumero from the license
        // file.
        lbNumeroLicencia.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        lbNumeroLicencia.setForeground(new java.awt.Color(255, 255, 255));
        lbNumeroLicencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbNumeroLicencia.setText("20190415020001");
        lbNumeroLicencia.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbLicenciaUsuarios.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        lbLicenciaUsuarios.setForeground(new java.awt.Color(255, 255, 255));
        lbLicenciaUsuarios.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbLicenciaUsuarios.setText("Cantidad usuarios");
        lbLicenciaUsuarios.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbNumeroUsuarios.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        lbNumeroUsuarios.setForeground(new java.awt.Color(255, 255, 255));
        lbNumeroUsuarios.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbNumeroUsuarios.setText("2");
        lbNumeroUsuarios.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbDistribuidorLicencia.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        lbDistribuidorLicencia.setForeground(new java.awt.Color(255, 255, 255));
        lbDistribuidorLicencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDistribuidorLicencia.setText("Distribuidor");
        lbDistribuidorLicencia.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbDistribuidorNombre.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        lbDistribuidorNombre.setForeground(new java.awt.Color(255, 255, 255));
        lbDistribuidorNombre.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDistribuidorNombre.setText("Distribuidora Ejemplo Ltda");
        lbDistribuidorNombre.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        javax.swing.GroupLayout pnlInfoLayout = new javax.swing.GroupLayout(pnlInfo);
        pnlInfo.setLayout(pnlInfoLayout);
        pnlInfoLayout.setHorizontalGroup(
            pnlInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlInfoLayout.createSequentialGroup()
                        .addGroup(pnlInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(lbNumeroLicencia, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbLicenciaUsuarios, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbNumeroUsuarios, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbLicencia, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbDistribuidorLicencia, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbDistribuidorNombre, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        pnlInfoLayout.setVerticalGroup(
            pnlInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 58, Short.MAX_VALUE)
                .addComponent(lbLicencia)
                .addGap(10, 10, 10)
                .addComponent(lbNumeroLicencia)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbLicenciaUsuarios)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbNumeroUsuarios)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbDistribuidorLicencia)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbDistribuidorNombre)
                .addGap(8, 8, 8))
        );

        getContentPane().add(pnlInfo);

        pnlLogin.setBorder(javax.swing.BorderFactory.createEtchedBorder(null, new java.awt.Color(204, 204, 204)));
        pnlLogin.setColorPrimario(new java.awt.Color(0, 153, 153));
        pnlLogin.setPreferredSize(new java.awt.Dimension(350, 250));

        lbTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTitulo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/TituloRaven.png"))); // NOI18N
        lbTitulo.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbUsuario.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraLogin.png"))); // NOI18N
        lbUsuario.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        lbContrasena.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraLoginC.png"))); // NOI18N
        lbContrasena.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        txtUsuario.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        txtUsuario.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Focus selects the whole user entry so typing replaces it, and Enter moves focus on to
        // the next component.
        txtUsuario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtUsuarioFocusGained(evt);
            }
        });
        txtUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtUsuarioKeyTyped(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Copyright (C) 2013-2019  All rights reserved.");
        jLabel2.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        BTingresar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/IconoBotonIngresar.png"))); // NOI18N
        // Only the icon is painted; the button background is left out.
        BTingresar.setContentAreaFilled(false);
        BTingresar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        BTingresar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BTingresarActionPerformed(evt);
            }
        });

        BtSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/IconoBotonSalir.png"))); // NOI18N
        BtSalir.setContentAreaFilled(false);
        BtSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        BtSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtSalirActionPerformed(evt);
            }
        });

        lbUsuario1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraLoginR.png"))); // NOI18N
        lbUsuario1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // The combo box is editable, so a route that is not in the list can be typed;
        // getSelectedItem then returns the typed text.
        CbRutaInicio.setEditable(true);
        CbRutaInicio.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        CbRutaInicio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "C:\\SYSplus2019", " " }));
        CbRutaInicio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        txtContrasena.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        // Uses keyPressed instead of keyTyped because F2 produces no typed character, and key
        // codes are needed for the 0, 1, F2 and Escape checks.
        txtContrasena.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtContrasenaFocusGained(evt);
            }
        });
        txtContrasena.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtContrasenaKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout pnlLoginLayout = new javax.swing.GroupLayout(pnlLogin);
        pnlLogin.setLayout(pnlLoginLayout);
        pnlLoginLayout.setHorizontalGroup(
            pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlLoginLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabel2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lbTitulo, javax.swing.GroupLayout.PREFERRED_SIZE, 323, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbUsuario)
                            .addComponent(lbContrasena)))
                    .addComponent(lbUsuario1)
                    .addGroup(pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(CbRutaInicio, javax.swing.GroupLayout.Alignment.LEADING, 0, 326, Short.MAX_VALUE)
                        .addComponent(txtUsuario, javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(txtContrasena, javax.swing.GroupLayout.Alignment.LEADING)))
                .addContainerGap(12, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlLoginLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BTingresar, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        pnlLoginLayout.setVerticalGroup(
            pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlLoginLayout.createSequentialGroup()
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbTitulo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbUsuario1)
                .addGap(3, 3, 3)
                .addComponent(CbRutaInicio, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbUsuario)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtUsuario, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbContrasena)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtContrasena, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlLoginLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(BTingresar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                    .addComponent(BtSalir, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(6, 6, 6))
        );

        // Gives the combo box and both input fields the same height.
        pnlLoginLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {CbRutaInicio, txtContrasena, txtUsuario});

        getContentPane().add(pnlLogin);

        // Sizes the frame and lays out both panels; centring in the constructor depends on this
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void BTingresarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BTingresarActionPerformed
        
           try {
            // This instance receives the raw inputs. The static calls below instead receive an
            // upper-cased user name and a route that may gain a host prefix.
            ServiciosBD s = new ServiciosBD();

            s.setUser(this.txtUsuario.getText());
            s.setPass(new String(this.txtContrasena.getPassword()));
            s.setRuta(this.CbRutaInicio.getSelectedItem().toString());
            
            // The user name is upper-cased before connecting, so "admin" and "ADMIN" reach
            // conectar identically; the password keeps its case.
            String user = this.txtUsuario.getText().toUpperCase();             
            String pass = new String(this.txtContrasena.getPassword());
            String ruta = CbRutaInicio.getSelectedItem().toString();
            
            // Counting colon-separated parts tells whether the route already names a host.
            // "D:\datos\base" gives 2 tokens ("D" and "\datos\base") and becomes
            // "localhost:D:\datos\base"; "srv:D:\datos\base" gives 3 tokens and is kept as it is.
            StringTokenizer str = new StringTokenizer(ruta, ":");
            
            // sin host en la ruta se antepone localhost
            if (str.countTokens() < 3) {
                String ruta1 = "localhost:";
                ruta1 = ruta1 + ruta;
                ruta = ruta1;
            }
            
            // The next window is built before any connection attempt and is shown only when an
            // attempt returns true.
            Ventana_BaseDatos p = new Ventana_BaseDatos(user, pass, ruta);
            // conectar is tried first. conectarlocal runs only when conectar returns false, and it
            // receives the same three values.
            boolean validar = ServiciosBD.conectar(user, pass, ruta);
            
            if(validar)
            {if (validar) {
                p.setVisible(true);
                this.setVisible(false);
                  }  
            }else
            {
                // When this also returns false, no message is shown and the login window stays
                // open for another try.
                validar = ServiciosBD.conectarlocal(user,pass,ruta);
                if (validar) {
                    p.setVisible(true);
                    this.setVisible(false);
                }
            }

        } catch (SQLException ex) {
                // Only SQLException is caught here; its message is appended to Mensajes.txt and
                // the exception is also logged.
                String lectura = ex.getMessage();
                Errores(lectura);
            Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex);
        } 
        
    }//GEN-LAST:event_BTingresarActionPerformed

    private void BtSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtSalirActionPerformed
        // Ends the whole JVM, not just this window.
        System.exit(0);
    }//GEN-LAST:event_BtSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Reloads the same Properties object when the window first opens. The panels get their
        // values only in the constructor, so anything loaded or written here takes effect at the
        // next start.
        try {
            FileReader lector = new FileReader(PROPERTIES_FILE);
            properties.load(lector);
            lector.close();

        } catch (FileNotFoundException ex) {
            // Creates the file in two writes, as the constructor does but with different default
            // colours. The first store writes the current properties under a header; the
            // FileOutputStream store then replaces the file with the three defaults.
            try {
                BufferedWriter escritor = new BufferedWriter(new FileWriter(PROPERTIES_FILE));
                properties.store(escritor, "Paleta de colores RGB \n #Cambio de degradado HORIZONTAL, VERTICAL,ESQUINA_1,ESQUINA_2,ESQUINA_3,ESQUINA_4, CIRCULAR, CENTRAL, AGUA, NULL");
                escritor.close();
                properties.setProperty("colorprimario", "200,150,35");
                properties.setProperty("colorsecundario", "200,200,200");
                properties.setProperty("tipodegradado", "1");
                FileOutputStream salida = new FileOutputStream(PROPERTIES_FILE);
                properties.store(salida, "Paleta de colores RGB \n"
                        + "Cambio de degradado 1:HORIZONTAL, 2:VERTICAL,3:ESQUINA_1,4:ESQUINA_2,5:ESQUINA_3,6:ESQUINA_4, 7:CIRCULAR, 8:CENTRAL, 9:AGUA, 10:NULL");
                salida.close();

            } catch (IOException ex1) {
                Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex1);
            }

        } catch (IOException ex) {
            Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formWindowOpened

    private void txtUsuarioKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtUsuarioKeyTyped
        // For Enter, getKeyChar returns '\n', which equals VK_ENTER (10), so comparing the typed
        // character with the key-code constant works here.
        int k = evt.getKeyChar();

        if (k == KeyEvent.VK_ENTER) {
            // Moves focus to the next component in the focus order.
            txtUsuario.transferFocus();
        }
        
    }//GEN-LAST:event_txtUsuarioKeyTyped

    private void txtUsuarioFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtUsuarioFocusGained
        Object o = evt.getSource();

        // Selecting from 0 to the text length highlights the whole entry, so the next keystroke
        // replaces it.
        if (o instanceof JTextField) {
            final JTextField txt = (JTextField) o;

            txtUsuario.setSelectionStart(0);
            txtUsuario.setSelectionEnd(txt.getText().length());
        }
    }//GEN-LAST:event_txtUsuarioFocusGained

    private void txtContrasenaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtContrasenaKeyPressed
        // tecla 0 muestra la contraseña, tecla 1 la vuelve a ocultar
        if (evt.getKeyCode() == KeyEvent.VK_0) {
            // An echo character of 0 makes the field display its characters as typed.
            this.txtContrasena.setEchoChar((char) 0);
            
        }
        if (evt.getKeyCode() == KeyEvent.VK_1) {
            // Restores masking with a filled circle, U+25CF.
            this.txtContrasena.setEchoChar('\u25CF');
            
        }

        // F2 runs the same login steps as the enter button, including the localhost prefix and the
        // conectar-then-conectarlocal order; a change to one copy has to be repeated in the other.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                ServiciosBD s = new ServiciosBD();

                s.setUser(this.txtUsuario.getText());
                s.setPass(new String(this.txtContrasena.getPassword()));
                s.setRuta(this.CbRutaInicio.getSelectedItem().toString());

                String user = this.txtUsuario.getText().toUpperCase();
                String pass = new String(this.txtContrasena.getPassword());
                String ruta = CbRutaInicio.getSelectedItem().toString();

                StringTokenizer str = new StringTokenizer(ruta, ":");

                if (str.countTokens() < 3) {
                    String ruta1 = "localhost:";
                    ruta1 = ruta1 + ruta;
                    ruta = ruta1;
                }

                Ventana_BaseDatos p = new Ventana_BaseDatos(user, pass, ruta);
                boolean validar = ServiciosBD.conectar(user, pass, ruta);

                if(validar)
                {if (validar) {
                    p.setVisible(true);
                    this.setVisible(false);
                      }  
                }else
                {
                    validar = ServiciosBD.conectarlocal(user,pass,ruta);
                    if (validar) {
                        p.setVisible(true);
                        this.setVisible(false);
                    }
                }
            } catch (SQLException ex) {
                String lectura = ex.getMessage();
                Errores(lectura);
                Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape in the password field exits the application, like the exit button.
            System.exit(0);
        }
        
    }//GEN-LAST:event_txtContrasenaKeyPressed

    private void txtContrasenaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtContrasenaFocusGained
        Object o = evt.getSource();

        // JPasswordField extends JTextField, so this test also passes for the password field and
        // its whole content is selected.
        if (o instanceof JTextField) {
            final JTextField txt = (JTextField) o;

            txtContrasena.setSelectionStart(0);
            txtContrasena.setSelectionEnd(txt.getText().length());
        }
    }//GEN-LAST:event_txtContrasenaFocusGained

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Switches to Nimbus when it is installed; otherwise the loop ends without a change
            // and the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(VentanaLogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(VentanaLogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(VentanaLogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(VentanaLogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Creates the window on the event dispatch thread, as Swing requires for building
            // components.
            public void run() {
                try {
                    new VentanaLogin().setVisible(true);
                } catch (IOException ex) {
                    Logger.getLogger(VentanaLogin.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BTingresar;
    private javax.swing.JButton BtSalir;
    /**
     * Its entries come from Conexion.cfg, and the selected or typed item is the route passed to
     * the connection calls.
     */
    private javax.swing.JComboBox<String> CbRutaInicio;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel lbContrasena;
    private javax.swing.JLabel lbDistribuidorLicencia;
    private javax.swing.JLabel lbDistribuidorNombre;
    private javax.swing.JLabel lbLicencia;
    private javax.swing.JLabel lbLicenciaUsuarios;
    private javax.swing.JLabel lbNumeroLicencia;
    private javax.swing.JLabel lbNumeroUsuarios;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbUsuario;
    private javax.swing.JLabel lbUsuario1;
    private org.edisoncor.gui.panel.Panel pnlInfo;
    private org.edisoncor.gui.panel.Panel pnlLogin;
    private javax.swing.JPasswordField txtContrasena;
    private javax.swing.JTextField txtUsuario;
    // End of variables declaration//GEN-END:variables

    void muestraContenido(String archivo) throws FileNotFoundException, IOException {
        String cadena;
        // Any exception, including a missing file, is caught and ignored, leaving the combo box
        // with its design-time entries.
        try {
            // Reads the file line by line; each line, blank ones included, becomes one entry in
            // file order.
            FileReader f = new FileReader(archivo);
            BufferedReader b = new BufferedReader(f);
            Vector vectorStr = new Vector();
            while ((cadena = b.readLine()) != null)
            {
                vectorStr.add(cadena);
            }
            // The new model replaces the design-time entries and selects its first element, so the
            // first line of the file becomes the default route.
            CbRutaInicio.setModel(new DefaultComboBoxModel(vectorStr));
            b.close();
        } catch (Exception e) {
        }
    }

    /**
     * Appends one line per call to Mensajes.txt in the working directory: the time and date, a
     * hyphen, then the message. A null message is written as "null".
     */
    public void Errores(String lectura) {

        BufferedWriter bw = null;
        FileWriter fw = null;

        java.util.Date fecha = new java.util.Date();
        // The pattern puts the time before the date: hours, minutes and seconds with colons, then
        // year, month and day with slashes.
        DateFormat hourdateFormat = new SimpleDateFormat("HH:mm:ss yyyy/MM/dd");
        try {

            File file = new File("Mensajes.txt");

            if (!file.exists()) {
                file.createNewFile();
            }

            // The true argument opens the file in append mode, so earlier messages are kept.
            fw = new FileWriter(file.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);

            // Each entry ends with "\n" on every platform, not with the system line separator.
            bw.write(hourdateFormat.format(fecha) + "-" + lectura + "\n");


        } catch (IOException e) {
            // Write failures are printed to standard error and are not reported to the caller.
            e.printStackTrace();

        } finally {

            try {

                // Closing the BufferedWriter flushes the buffered line to the file; without the
                // close the text could be lost.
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

    /**
     * Maps the gradient code to one Panel.Gradiente style and applies it to both panels: "1"
     * HORIZONTAL, "2" VERTICAL, "3" to "6" ESQUINA_1 to ESQUINA_4, "7" CIRCULAR, "8" CENTRAL and
     * "9" AQUA. The comparison is an exact string match, so any other value, such as "10" or "1 "
     * with a trailing space, matches no branch and leaves the current gradient unchanged.
     */
    public void Degradados(String dato) {
        if (dato.equals("1")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.HORIZONTAL);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.HORIZONTAL);
        }
        if (dato.equals("2")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.VERTICAL);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.VERTICAL);

        }
        if (dato.equals("3")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_1);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_1);

        }
        if (dato.equals("4")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_2);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_2);

        }
        if (dato.equals("5")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_3);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_3);

        }
        if (dato.equals("6")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_4);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.ESQUINA_4);

        }
        if (dato.equals("7")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.CIRCULAR);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.CIRCULAR);

        }
        if (dato.equals("8")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.CENTRAL);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.CENTRAL);

        }
        if (dato.equals("9")) {
            this.pnlInfo.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.AQUA);
            this.pnlLogin.setGradiente(org.edisoncor.gui.panel.Panel.Gradiente.AQUA);

        }

    }

}
