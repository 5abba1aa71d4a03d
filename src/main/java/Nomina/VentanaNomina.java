/*
 * Builds a Swing payroll window that opens one Firebird connection per instance and uses it for
 * two maintenance tasks on the REPORT_EMPLEADOS table: copying employees in and changing salaries.
 * Its side buttons open other internal frames on the window's desktop pane. The four-argument
 * constructor lays out the components, connects with the given credentials, and keeps those
 * credentials so each side button can pass them to the frame it creates. One statement, sentencia,
 * is created in prepararBasedatos and reused by CanEmpleado, the employee copy and the salary
 * update, so all three need a successful connection first. The salary dialog is built once and
 * shown modally from two menu items, and disposing the window closes the connection.
 */
package Nomina;

import Facturacion.InformesVentas;

import ds.desktop.notify.DesktopNotify;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.edisoncor.gui.panel.Panel;

/**
 * Connection and credentials belong to each instance; only lbErrorPrecios is static, so it is
 * shared by every window of this class.
 */
public class VentanaNomina extends JFrame {

    ResultSet rs;
    ResultSet r;
    /**
     * Opened by prepararBasedatos and closed in formWindowClosed; it stays null if the connection
     * attempt fails.
     */
    Connection conexion;
    /**
     * Scroll-insensitive, read-only statement on conexion; the count, the copy and the salary
     * update all run through it, and by JDBC rules a new query on it closes any result set it
     * returned earlier.
     */
    Statement sentencia;
    DefaultTableModel m;
    DefaultTableModel c;
    /**
     * The credential fields are kept only to hand to the frames the side buttons create;
     * prepararBasedatos gets the same values as arguments and does not read these fields.
     */
    private String user;
    private String pass;
    private String route;
    /**
     * Used twice: as a folder name in the database path and as a constructor argument for each
     * child frame.
     */
    private String compania;
    CallableStatement cs = null;
    public String getCompania() {
        return compania;
    }
    /**
     * Setting credentials after construction only affects frames opened later; the open connection
     * was made from the constructor arguments and is not reopened.
     */
    public void setCompania(String compania) {
        this.compania = compania;
    }
    public String getRoute() {
        return route;
    }
    public void setRoute(String route) {
        this.route = route;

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
    /**
     * Components must exist before txtUsuarioNomina is set, so initComponents comes first.
     * prepararBasedatos reports each failure in a dialog and still returns, so the window is built
     * and shown even when no connection was made.
     */
    public VentanaNomina(String user, String pass, String route, String compania) {
        initComponents();
        prepararBasedatos(user, pass, route, compania);
        txtUsuarioNomina.setText(user);
        setExtendedState(MAXIMIZED_BOTH);
        // Stored after the connection attempt; nothing earlier in the constructor reads these
        // fields.
        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;
        pack();
    }
    /**
     * Used by main; it runs neither initComponents nor prepararBasedatos, so that window has none
     * of the components built there, no connection and no credentials.
     */
    private VentanaNomina() {
    }

    /**
     * Creates every component first and configures them afterwards, so the listeners and layouts
     * below only refer to fields that are already set.
     */
    private void initComponents() {

        ModificaSalario = new JDialog();
        pnBotonesCajas1 = new Panel();
        btSalirLabel1 = new JButton();
        lbartini15 = new JLabel();
        lbartini14 = new JLabel();
        btConsultarAbonos = new JButton();
        txtfSalarioant = new JFormattedTextField();
        txtfSalarionue = new JFormattedTextField();
        MnOpcionesTabla = new JPopupMenu();
        Selecciona = new JMenuItem();
        Deselecciona = new JMenuItem();
        pnEncabezadoFacturacion = new Panel();
        txtUsuarioNomina = new JTextField();
        lbUsuarioPrecios = new JLabel();
        lbCompaniaPrecios = new JLabel();
        lbTituloNomina = new JLabel();
        lbLogoNomina = new JLabel();
        lbNombrePrecios = new JLabel();
        txtNombreNomina = new JTextField();
        txtCompaniaNomina = new JTextField();
        pnDatosFacturacion = new Panel();
        dpNomina = new JDesktopPane();
        pnMensajesFacturacion = new Panel();
        lbErrorPrecios = new JLabel();
        pnBotones = new Panel();
        btInformes = new JButton();
        btGastos = new JButton();
        btGastos1 = new JButton();
        brMenuFacturacion = new JMenuBar();
        MarchivoFacturacion = new JMenu();
        MinicioFacturacion = new JMenu();
        MmantenimientoFacturacion = new JMenu();
        MICopiaEmpleado = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        MinformesFacturacion = new JMenu();
        MnAbonosVentas = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        MayudaFacturacion = new JMenu();

        // The dialog is one instance reused by both menu items, so the two amount fields keep
        // whatever was last typed between openings.
        ModificaSalario.setMinimumSize(new Dimension(429, 150));
        // APPLICATION_EXCLUDE keeps this dialog from being blocked by other application-modal
        // dialogs.
        ModificaSalario.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // This document modality lasts only until a menu handler calls setModal(true), which by
        // java.awt.Dialog rules switches the dialog to the default, application-wide modality.
        ModificaSalario.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
        ModificaSalario.setName("InformeLabel"); // NOI18N
        ModificaSalario.setSize(new Dimension(429, 150));
        ModificaSalario.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent evt) {
				ModificaSalarioWindowOpened(evt);
			}
		});

        pnBotonesCajas1.setColorPrimario(new Color(233, 123, 0));
        pnBotonesCajas1.setColorSecundario(new Color(212, 166, 0));
        pnBotonesCajas1.setMinimumSize(new Dimension(400, 100));

        // Icons come from the classpath; a missing resource makes getResource return null and the
        // ImageIcon constructor throw, which aborts building the whole window.
        btSalirLabel1.setIcon(new ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
        btSalirLabel1.setBorder(null);
        btSalirLabel1.setBorderPainted(false);
        btSalirLabel1.setContentAreaFilled(false);
        btSalirLabel1.setFocusPainted(false);
        btSalirLabel1.setSelected(true);
        // Cancel only disposes the dialog; nothing typed is applied.
        btSalirLabel1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btSalirLabel1ActionPerformed(evt);
			}
		});

        lbartini15.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        lbartini15.setForeground(new Color(255, 255, 255));
        lbartini15.setText("Salario nuevo:");

        lbartini14.setFont(new Font("Tahoma", 2, 12)); // NOI18N
        lbartini14.setForeground(new Color(255, 255, 255));
        lbartini14.setText("Salario anterior:");

        btConsultarAbonos.setIcon(new ImageIcon(getClass().getResource("/Botones/ModificarB.png"))); // NOI18N
        btConsultarAbonos.setBorder(null);
        btConsultarAbonos.setBorderPainted(false);
        btConsultarAbonos.setContentAreaFilled(false);
        btConsultarAbonos.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Runs the salary update in btConsultarAbonosActionPerformed.
        btConsultarAbonos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btConsultarAbonosActionPerformed(evt);
			}
		});

        // Both amount fields use this pattern: thousands grouping and two decimals. DecimalFormat
        // takes its separators from the default locale, so the same text can parse to different
        // numbers on machines with other locales.
        txtfSalarioant.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        // setText changes only the shown text; the field's value stays unset until the text is
        // committed.
        txtfSalarioant.setText("0,00");
        txtfSalarioant.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtfSalarioantActionPerformed(evt);
			}
		});
        txtfSalarioant.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				txtfSalarioantPropertyChange(evt);
			}
		});
        // Selecting everything on focus lets a typed amount replace the current text instead of
        // being inserted into it.
        txtfSalarioant.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				txtfSalarioantFocusGained(evt);
			}
		});

        txtfSalarionue.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        txtfSalarionue.setText("0,00");
        txtfSalarionue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				txtfSalarionueActionPerformed(evt);
			}
		});
        txtfSalarionue.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				txtfSalarionueFocusGained(evt);
			}
		});

        // The two amounts and their labels share one baseline-aligned row, with the update and
        // cancel buttons right-aligned on a row 18 pixels below.
        GroupLayout pnBotonesCajas1Layout = new GroupLayout(pnBotonesCajas1);
        pnBotonesCajas1.setLayout(pnBotonesCajas1Layout);
        pnBotonesCajas1Layout.setHorizontalGroup(
            pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                        .addComponent(lbartini14)
                        .addGap(6, 6, 6)
                        .addComponent(txtfSalarioant, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbartini15, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtfSalarionue, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                        .addComponent(btConsultarAbonos, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSalirLabel1, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        pnBotonesCajas1Layout.setVerticalGroup(
            pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbartini14, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbartini15, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtfSalarioant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtfSalarionue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btConsultarAbonos, GroupLayout.Alignment.TRAILING)
                    .addComponent(btSalirLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        ModificaSalario.getContentPane().add(pnBotonesCajas1, BorderLayout.CENTER);

        Selecciona.setFont(new Font("Segoe UI Black", 0, 12)); // NOI18N
        Selecciona.setIcon(new ImageIcon(getClass().getResource("/Botones/comprobado.png"))); // NOI18N
        Selecciona.setText("Selecionar Todos");
        Selecciona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				SeleccionaActionPerformed(evt);
			}
		});
        MnOpcionesTabla.add(Selecciona);

        Deselecciona.setFont(new Font("Segoe UI Black", 0, 12)); // NOI18N
        Deselecciona.setIcon(new ImageIcon(getClass().getResource("/Botones/desenfrenado.png"))); // NOI18N
        Deselecciona.setText("Desmarcar");
        Deselecciona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				DeseleccionaActionPerformed(evt);
			}
		});
        MnOpcionesTabla.add(Deselecciona);

        // DISPOSE_ON_CLOSE makes closing fire windowClosed, which is where the connection is
        // closed; only this frame is disposed and the application keeps running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nómina.");
        setIconImage(new ImageIcon(getClass().getResource("/Botones/IconoNomina.png")).getImage());
        addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent evt) {
				formWindowOpened(evt);
			}
			public void windowClosed(WindowEvent evt) {
				formWindowClosed(evt);
			}
		});

        // The header band across the top shows the user, name and company fields next to the title
        // image and the logo.
        pnEncabezadoFacturacion.setBorder(BorderFactory.createEtchedBorder(new Color(204, 204, 204), null));
        pnEncabezadoFacturacion.setColorPrimario(new Color(233, 123, 0));
        pnEncabezadoFacturacion.setColorSecundario(new Color(212, 166, 0));
        pnEncabezadoFacturacion.setPreferredSize(new Dimension(810, 100));

        // Read-only; the constructor overwrites this text with the login user, while the name and
        // company texts below are not touched by the constructor.
        txtUsuarioNomina.setEditable(false);
        txtUsuarioNomina.setFont(new Font("Arial", 3, 12)); // NOI18N
        txtUsuarioNomina.setText("USUARIODEMO");

        lbUsuarioPrecios.setIcon(new ImageIcon(getClass().getResource("/Imagenes/LetraLogin.png"))); // NOI18N

        lbCompaniaPrecios.setIcon(new ImageIcon(getClass().getResource("/Imagenes/LetraCompania.png"))); // NOI18N

        lbTituloNomina.setIcon(new ImageIcon(getClass().getResource("/Imagenes/Letra NominaT.png"))); // NOI18N

        lbLogoNomina.setIcon(new ImageIcon(getClass().getResource("/Botones/IconoNomina.png"))); // NOI18N

        lbNombrePrecios.setIcon(new ImageIcon(getClass().getResource("/Botones/LetraNombre.png"))); // NOI18N

        txtNombreNomina.setEditable(false);
        txtNombreNomina.setFont(new Font("Arial", 3, 12)); // NOI18N
        txtNombreNomina.setText("ANDRES FELIPE ROJAS MORA");

        txtCompaniaNomina.setEditable(false);
        txtCompaniaNomina.setFont(new Font("Arial", 3, 12)); // NOI18N
        txtCompaniaNomina.setText("COMERCIALIZADORA EJEMPLO LTDA");

        GroupLayout pnEncabezadoFacturacionLayout = new GroupLayout(pnEncabezadoFacturacion);
        pnEncabezadoFacturacion.setLayout(pnEncabezadoFacturacionLayout);
        // Left to right: user, name and company columns, then the title image fixed at 324 pixels
        // and the logo; the company column is the one that can grow.
        pnEncabezadoFacturacionLayout.setHorizontalGroup(
            pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lbUsuarioPrecios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtUsuarioNomina))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbNombrePrecios)
                    .addComponent(txtNombreNomina, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                        .addComponent(lbCompaniaPrecios, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(txtCompaniaNomina, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbTituloNomina, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbLogoNomina)
                .addContainerGap())
        );
        pnEncabezadoFacturacionLayout.setVerticalGroup(
            pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                        .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                .addComponent(lbUsuarioPrecios)
                                .addGap(8, 8, 8))
                            .addGroup(Alignment.TRAILING, pnEncabezadoFacturacionLayout.createSequentialGroup()
                                .addComponent(lbCompaniaPrecios)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                        .addComponent(txtUsuarioNomina, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(lbTituloNomina, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbLogoNomina)
                    .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                        .addComponent(lbNombrePrecios)
                        .addGap(8, 8, 8)
                        .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtNombreNomina, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCompaniaNomina, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        getContentPane().add(pnEncabezadoFacturacion, BorderLayout.PAGE_START);

        // The center region: the desktop pane fills it and hosts every internal frame the side
        // buttons open.
        pnDatosFacturacion.setColorPrimario(new Color(204, 204, 204));

        dpNomina.setBackground(new Color(204, 204, 204));
        dpNomina.setPreferredSize(new Dimension(800, 600));

        GroupLayout dpNominaLayout = new GroupLayout(dpNomina);
        dpNomina.setLayout(dpNominaLayout);
        // The gaps have no upper bound, so the pane stretches to whatever space the header, footer
        // and button column leave.
        dpNominaLayout.setHorizontalGroup(
            dpNominaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
        );
        dpNominaLayout.setVerticalGroup(
            dpNominaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 575, Short.MAX_VALUE)
        );

        GroupLayout pnDatosFacturacionLayout = new GroupLayout(pnDatosFacturacion);
        pnDatosFacturacion.setLayout(pnDatosFacturacionLayout);
        pnDatosFacturacionLayout.setHorizontalGroup(
            pnDatosFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dpNomina, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pnDatosFacturacionLayout.setVerticalGroup(
            pnDatosFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dpNomina, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE)
        );

        getContentPane().add(pnDatosFacturacion, BorderLayout.CENTER);

        // Footer strip holding lbErrorPrecios, which other classes can reach through the class
        // without a reference to this window.
        pnMensajesFacturacion.setBorder(BorderFactory.createEtchedBorder(new Color(204, 204, 204), null));
        pnMensajesFacturacion.setColorPrimario(new Color(212, 166, 0));
        pnMensajesFacturacion.setColorSecundario(new Color(233, 123, 0));
        pnMensajesFacturacion.setPreferredSize(new Dimension(658, 16));

        GroupLayout pnMensajesFacturacionLayout = new GroupLayout(pnMensajesFacturacion);
        pnMensajesFacturacion.setLayout(pnMensajesFacturacionLayout);
        pnMensajesFacturacionLayout.setHorizontalGroup(
            pnMensajesFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnMensajesFacturacionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbErrorPrecios, GroupLayout.DEFAULT_SIZE, 954, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnMensajesFacturacionLayout.setVerticalGroup(
            pnMensajesFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lbErrorPrecios, GroupLayout.DEFAULT_SIZE, 12, Short.MAX_VALUE)
        );

        getContentPane().add(pnMensajesFacturacion, BorderLayout.PAGE_END);

        // Side column of three buttons; each click builds a new internal frame with this window's
        // credentials.
        pnBotones.setColorPrimario(new Color(233, 123, 0));
        pnBotones.setColorSecundario(new Color(212, 166, 0));

        btInformes.setFont(new Font("Arial", 3, 13)); // NOI18N
        btInformes.setIcon(new ImageIcon(getClass().getResource("/Botones/Botones informes.png"))); // NOI18N
        btInformes.setMnemonic('t');
        btInformes.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        btInformes.setContentAreaFilled(false);
        btInformes.setHorizontalTextPosition(SwingConstants.RIGHT);
        btInformes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btInformesActionPerformed(evt);
			}
		});

        btGastos.setFont(new Font("Arial", 3, 13)); // NOI18N
        btGastos.setIcon(new ImageIcon(getClass().getResource("/Botones/Botones empelados.png"))); // NOI18N
        btGastos.setMnemonic('t');
        btGastos.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        btGastos.setContentAreaFilled(false);
        btGastos.setHorizontalTextPosition(SwingConstants.RIGHT);
        btGastos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btGastosActionPerformed(evt);
			}
		});

        btGastos1.setFont(new Font("Arial", 3, 13)); // NOI18N
        btGastos1.setIcon(new ImageIcon(getClass().getResource("/Botones/Botones empelados.png"))); // NOI18N
        btGastos1.setMnemonic('t');
        btGastos1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        btGastos1.setContentAreaFilled(false);
        btGastos1.setHorizontalTextPosition(SwingConstants.RIGHT);
        btGastos1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btGastos1ActionPerformed(evt);
			}
		});

        GroupLayout pnBotonesLayout = new GroupLayout(pnBotones);
        pnBotones.setLayout(pnBotonesLayout);
        pnBotonesLayout.setHorizontalGroup(
            pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btInformes, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                    .addComponent(btGastos, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                    .addComponent(btGastos1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Stacked top to bottom as btGastos, btInformes, btGastos1, each 40 pixels tall, with a
        // bottom gap that prefers 432 pixels and can grow, which keeps them at the top.
        pnBotonesLayout.setVerticalGroup(
            pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btGastos, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btInformes, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btGastos1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(432, Short.MAX_VALUE))
        );

        getContentPane().add(pnBotones, BorderLayout.LINE_END);

        brMenuFacturacion.setFont(new Font("Arial", 2, 12)); // NOI18N

        MarchivoFacturacion.setText("Archivo");
        MarchivoFacturacion.setFont(new Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MarchivoFacturacion);

        MinicioFacturacion.setText("Inicio");
        MinicioFacturacion.setFont(new Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MinicioFacturacion);

        MmantenimientoFacturacion.setText("Mantenimiento");
        MmantenimientoFacturacion.setFont(new Font("Arial", 2, 12)); // NOI18N

        // Ctrl+E runs the employee copy.
        MICopiaEmpleado.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        MICopiaEmpleado.setFont(new Font("Arial", 2, 12)); // NOI18N
        MICopiaEmpleado.setIcon(new ImageIcon(getClass().getResource("/Botones/empleado.png"))); // NOI18N
        MICopiaEmpleado.setText("Copiar Empleados");
        MICopiaEmpleado.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				MICopiaEmpleadoActionPerformed(evt);
			}
		});
        MmantenimientoFacturacion.add(MICopiaEmpleado);

        // This item (Ctrl+S) and the Abonos item below open the same salary dialog, at different
        // screen positions.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        jMenuItem1.setFont(new Font("Arial", 2, 12)); // NOI18N
        jMenuItem1.setIcon(new ImageIcon(getClass().getResource("/Botones/Abonos.png"))); // NOI18N
        jMenuItem1.setText("Cambiar Salario");
        jMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});
        MmantenimientoFacturacion.add(jMenuItem1);

        brMenuFacturacion.add(MmantenimientoFacturacion);

        MinformesFacturacion.setText("Informes");
        MinformesFacturacion.setFont(new Font("Arial", 2, 12)); // NOI18N

        MnAbonosVentas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        MnAbonosVentas.setFont(new Font("Arial", 2, 12)); // NOI18N
        MnAbonosVentas.setIcon(new ImageIcon(getClass().getResource("/Botones/Abonos.png"))); // NOI18N
        MnAbonosVentas.setText("Abonos");
        MnAbonosVentas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				MnAbonosVentasActionPerformed(evt);
			}
		});
        MinformesFacturacion.add(MnAbonosVentas);

        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        jMenuItem2.setFont(new Font("Arial", 2, 12)); // NOI18N
        jMenuItem2.setIcon(new ImageIcon(getClass().getResource("/Botones/cartera.png"))); // NOI18N
        jMenuItem2.setText("Cartera");
        jMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem2ActionPerformed(evt);
			}
		});
        MinformesFacturacion.add(jMenuItem2);

        jMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        jMenuItem3.setFont(new Font("Arial", 2, 12)); // NOI18N
        jMenuItem3.setIcon(new ImageIcon(getClass().getResource("/Botones/Devoluciond.png"))); // NOI18N
        jMenuItem3.setText("Devoluciones");
        jMenuItem3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem3ActionPerformed(evt);
			}
		});
        MinformesFacturacion.add(jMenuItem3);

        brMenuFacturacion.add(MinformesFacturacion);

        MayudaFacturacion.setText("Ayuda");
        MayudaFacturacion.setFont(new Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MayudaFacturacion);

        setJMenuBar(brMenuFacturacion);

        pack();
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    /**
     * Closing the window closes its connection, and with it the shared statement.
     */
    private void formWindowClosed(WindowEvent evt) {
        try {
            // conexion is null when the connection attempt failed or the window came from the
            // no-argument constructor; a failure while closing is only logged.
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each click builds a new InformesVentas frame, so repeated clicks stack several on the
     * desktop pane. If its constructor throws SQLException, nothing is added and the error is only
     * logged; a veto from setMaximum or setSelected is likewise only logged.
     */
    private void btInformesActionPerformed(ActionEvent evt) {
        try {
            InformesVentas informes=new InformesVentas(getUser(), getPass(), getRoute(), getCompania());
         informes.setVisible(true);
        informes.setResizable(false);
        informes.setMaximizable(false);
        informes.setIconifiable(true);
        informes.setClosable(true);
        dpNomina.add(informes);
        // Kept at its own size and not resizable, unlike the employee frame, which is maximized
        // inside the pane.
        informes.setMaximum(false);
        informes.setVisible(true);
        informes.setSelected(true);
        informes.show();
        informes.toFront();
        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }catch (SQLException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Each click opens a new RegistroEmpleados frame that is resizable and made to fill the
     * desktop pane through setMaximum(true); constructor and veto failures are only logged.
     */
    private void btGastosActionPerformed(ActionEvent evt) {
        try {
            RegistroEmpleados registro =  new RegistroEmpleados(getUser(), getPass(), getRoute(), getCompania());

            registro.setVisible(true);
            registro.setResizable(true);
            registro.setMaximizable(true);
            registro.setIconifiable(true);
            registro.setClosable(true);
            dpNomina.add(registro);
            registro.setMaximum(true);
            registro.setVisible(true);
            registro.setSelected(true);
            registro.show();
            registro.toFront();
        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }catch (SQLException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
    }

    private void ModificaSalarioWindowOpened(WindowEvent evt) {
    }

    /**
     * The dialog is modal, so setVisible blocks this handler until the dialog is closed; it has no
     * owner, so (175, 146) is a screen position.
     */
    private void MnAbonosVentasActionPerformed(ActionEvent evt) {
        ModificaSalario.setModal(true);
        ModificaSalario.setResizable(false);
        ModificaSalario.setLocation(175, 146);
        ModificaSalario.setVisible(true);
    }

    private void SeleccionaActionPerformed(ActionEvent evt) {
    }

    private void DeseleccionaActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
    }

    /**
     * Copies employees into REPORT_EMPLEADOS only when the count there is zero. Copied rows always
     * have a non-null TERC_NIT because the join compares it for equality, so they are counted, and
     * a second run after a copy that inserted rows stops at the check.
     */
    private void MICopiaEmpleadoActionPerformed(ActionEvent evt) {
        // A null parent centres the question on screen; closing it without choosing counts as not
        // Yes.
        int resp = JOptionPane.showConfirmDialog(null, "Desear copiar los empleados de otra base de datos?", "", JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION == resp) {
            try {
                // COUNT takes TERC_NIT, so only rows with a non-null TERC_NIT add to the result.
                int cant = CanEmpleado();
                if (cant > 0) {
                    DesktopNotify.showDesktopMessage("EXCEPTION", "No se pueden copiar los empleados,  ya existen empleados registrados. ", 2, 16000L);
                } else {
                    // Joins each employee to its TERCEROS record on TERC_NIT to take TERC_NOM as
                    // the name, and keeps only rows with no EMPL_FECRET, so every copied
                    // EMPL_RETIRO is null. Columns pair by position: EMPL_FECING goes to
                    // EMPL_INGRESO and EMPL_FECRET to EMPL_RETIRO.
                    String sql = "insert into REPORT_EMPLEADOS (TERC_NIT, EMPL_INGRESO, EMPL_SALARIO, EMPL_CARGO, EMPL_RETIRO, EMPL_SEXO, EMPL_NOMBRE)"
                            + " SELECT E.TERC_NIT, E.EMPL_FECING, E.EMPL_SALARIO, E.EMPL_CARGO, E.EMPL_FECRET, E.EMPL_SEXO, T.TERC_NOM FROM EMPLEADOS E, TERCEROS T WHERE E.TERC_NIT = T.TERC_NIT AND EMPL_FECRET IS NULL";
                    // JDBC connections start in auto-commit mode and this class never changes it,
                    // so the insert is committed as soon as it runs.
                    sentencia.executeUpdate(sql);

                    DesktopNotify.showDesktopMessage("EMPLEADOS REGISTRADOS", "Empleados registrados con existo. ", 2, 16000L);
                }
            } catch (SQLException ex) {
                // Errors from both the count and the insert end here, with the driver's message
                // appended to the notification.
                DesktopNotify.showDesktopMessage("EXCEPTION", "No se pueden copiar los empleados. " + ex.getMessage(), 2, 16000L);
            }

        } else {
            // Reached whenever the answer is not Yes; it only writes to standard output.
            System.out.println("Ya existen empelados en la tabla");
        }
    }

    /**
     * Opens the same dialog instance as the Abonos item, at another position; the handler returns
     * only after the dialog is closed.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        ModificaSalario.setModal(true);
        ModificaSalario.setResizable(false);
        ModificaSalario.setLocation(429, 150);
        ModificaSalario.setVisible(true);
    }

    // Sets the new salary on every employee whose salary equals the previous amount
    private void btConsultarAbonosActionPerformed(ActionEvent evt) {
        try {
            // The typed texts are committed through the fields' "#,##0.00" formatters, so the
            // amounts are the numbers the fields hold ("1.500.000,00" is 1500000). A text that
            // does not parse throws before anything reaches the database.
            txtfSalarioant.commitEdit();
            txtfSalarionue.commitEdit();
            // After a successful commitEdit the values are Numbers, and their Double forms below
            // become the literals in the SQL text.
            Double salarioant = ((Number) txtfSalarioant.getValue()).doubleValue();
            Double salarionue = ((Number) txtfSalarionue.getValue()).doubleValue();

            // The WHERE clause matches on exact equality. Only rows whose EMPL_SALARIO equals the
            // previous amount change, and if none match, zero rows are updated and no message is
            // shown.
            String sql = "UPDATE REPORT_EMPLEADOS SET EMPL_SALARIO = " + salarionue + " WHERE EMPL_SALARIO = " + salarioant + "";
            // The values are joined in with Double.toString: a new amount of 1200000 and an old
            // one of 1000000 give SET EMPL_SALARIO = 1200000.0 WHERE EMPL_SALARIO = 1000000.0,
            // while amounts of 10,000,000 or more appear in exponent form such as 1.2E7. The
            // update runs in auto-commit mode, so it is committed at once.
            sentencia.executeUpdate(sql);
        } catch (SQLException | java.text.ParseException ex) {
            // A parse or SQL failure is only logged, and the dialog stays open with the typed
            // texts; a successful update shows no confirmation either.
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Disposing frees the dialog's native resources but keeps the instance, so the menu items can
     * show it again with its fields unchanged.
     */
    private void btSalirLabel1ActionPerformed(ActionEvent evt) {
        ModificaSalario.dispose();
    }

    private void txtfSalarioantPropertyChange(PropertyChangeEvent evt) {
    }

    private void txtfSalarioantFocusGained(FocusEvent evt) {
        txtfSalarioant.selectAll();
    }

    private void txtfSalarionueActionPerformed(ActionEvent evt) {
    }

    private void txtfSalarioantActionPerformed(ActionEvent evt) {
    }

    /**
     * Same select-on-focus behavior as the previous amount field.
     */
    private void txtfSalarionueFocusGained(FocusEvent evt) {
        txtfSalarionue.selectAll();
    }

    /**
     * Each click opens a new HuellaIngreso frame, which is resizable and maximizable but starts at
     * its own size; failures are only logged.
     */
    private void btGastos1ActionPerformed(ActionEvent evt) {

        try {
            HuellaIngreso huella = new HuellaIngreso(getUser(), getPass(), getRoute(), getCompania());
            huella.setVisible(true);
            huella.setResizable(true);
            huella.setMaximizable(true);
            huella.setIconifiable(true);
            huella.setClosable(true);
            dpNomina.add(huella);


            huella.setMaximum(false);
            huella.setVisible(true);
            huella.setSelected(true);
            huella.show();
            huella.toFront();
        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }catch (SQLException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Standalone entry point: it switches to the Windows look and feel when one by that name is
     * installed, otherwise it keeps the default, and then builds the window.
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Created on the event dispatch thread, as Swing requires for building components.
                new VentanaNomina().setVisible(true);
            }
        });
    }

    /**
     * Each of the three steps has its own try, so a failure is shown in a dialog and the next step
     * still runs. A missing driver still lets the connection be attempted, and a failed connection
     * leaves conexion null, so createStatement throws, its error is shown and sentencia also stays
     * null.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compania) {

        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";
            // Loading the driver class registers it with DriverManager, which getConnection below
            // depends on; the created instance is discarded.
            Class.forName(controlador).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // With route R and company C the URL is jdbc:firebirdsql:R\Datos\C\sysplus.fdb, so
            // each company has its own sysplus.fdb file in its own folder under Datos.
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);
        } catch (Exception e) {
            // The error dialog names the user but not the password.
            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try {
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Writes true into the given column of every row; an empty model leaves the loop at once, and
     * an exception such as an out-of-range column is reported in a dialog instead of being thrown.
     */
    private void SeleccionarTodo(javax.swing.table.DefaultTableModel lmodelo, int columna) {
        try {
            for (int fila = 0; fila < lmodelo.getRowCount(); fila++) {
                lmodelo.setValueAt(true, fila, columna);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "ERROR AL MARCAR TODOS LOS CHECKS \n", "INFORMACIÓN", JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /**
     * Same loop as SeleccionarTodo, writing false into each row of the column.
     */
    private void DeSeleccionarTodo(javax.swing.table.DefaultTableModel lmodelo, int columna) {
        try {
            for (int fila = 0; fila < lmodelo.getRowCount(); fila++) {
                lmodelo.setValueAt(false, fila, columna);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "NO SE PUEDE DESMARCAR TODOS LOS CHECKS \n", "INFORMACIÓN", JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /**
     * COUNT returns a single row, so the loop reads it once; code starts at 0, so the method
     * returns 0 if no row comes back. SQL errors are thrown to the caller, which MICopiaEmpleado
     * reports in its notification.
     */
    public int CanEmpleado() throws SQLException {
        ResultSet r = sentencia.executeQuery("SELECT COUNT(TERC_NIT) AS CANT FROM REPORT_EMPLEADOS");
        int code = 0;
        while (r.next()) {
            code = r.getInt("CANT");
        }
        return code;
    }

    private JMenuItem Deselecciona;
    private JMenuItem MICopiaEmpleado;
    private JMenu MarchivoFacturacion;
    private JMenu MayudaFacturacion;
    private JMenu MinformesFacturacion;
    private JMenu MinicioFacturacion;
    private JMenu MmantenimientoFacturacion;
    private JMenuItem MnAbonosVentas;
    private JPopupMenu MnOpcionesTabla;
    /**
     * Salary dialog built in initComponents and reused by both menu items.
     */
    private JDialog ModificaSalario;
    private JMenuItem Selecciona;
    private JMenuBar brMenuFacturacion;
    private JButton btConsultarAbonos;
    private JButton btGastos;
    private JButton btGastos1;
    private JButton btInformes;
    private JButton btSalirLabel1;
    /**
     * Each window's own desktop pane, where its buttons open their frames.
     */
    public JDesktopPane dpNomina;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JLabel lbCompaniaPrecios;
    /**
     * Static, so each window built through initComponents reassigns it to its own footer label; it
     * then refers to the label of the window built most recently.
     */
    public static JLabel lbErrorPrecios;
    private JLabel lbLogoNomina;
    private JLabel lbNombrePrecios;
    private JLabel lbTituloNomina;
    private JLabel lbUsuarioPrecios;
    private JLabel lbartini14;
    private JLabel lbartini15;
    private Panel pnBotones;
    private Panel pnBotonesCajas1;
    private Panel pnDatosFacturacion;
    private Panel pnEncabezadoFacturacion;
    private Panel pnMensajesFacturacion;
    /**
     * Public so other classes can set the header texts; the constructor sets only
     * txtUsuarioNomina.
     */
    public JTextField txtCompaniaNomina;
    public JTextField txtNombreNomina;
    public JTextField txtUsuarioNomina;
    /**
     * Previous amount: every REPORT_EMPLEADOS row whose EMPL_SALARIO equals this value is updated.
     */
    private JFormattedTextField txtfSalarioant;
    /**
     * New amount written into the matching rows.
     */
    private JFormattedTextField txtfSalarionue;

}
