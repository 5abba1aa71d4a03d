/*
 * Builds a maximized Swing frame for the maintenance area, with a header strip showing the session
 * user, a menu bar, a central desktop pane, a right-hand button column and a bottom message strip.
 * The public constructor stores the user, password, route and company strings and copies the user
 * into the header. The button handler reads those strings back through the getters and passes them
 * to a new ConfiguracionMantenimiento, which it places on the desktop pane, maximizes and selects.
 * Every widget is created in initComponents, so that method must run before any code touches a
 * component field.
 */
package Mantenimiento;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;

import org.edisoncor.gui.panel.Panel;

public class VentanaMantenimiento extends JFrame {
    //Declaramos las variables y los objetos a utilizar
    ResultSet rs;
    Connection conexion;
    Statement sentencia;
    /**
     * Session values written by the public constructor or the setters. They are read back only
     * when the button opens a configuration window, so a setter call changes what the next opened
     * window receives.
     */
    private String user, pass, route, compania;

    CallableStatement cs = null;

    private JMenu MarchivoFacturacion;
    private JMenu MayudaFacturacion;
    private JMenu MinformesFacturacion;
    private JMenu MinicioFacturacion;
    private JMenu MmantenimientoFacturacion;
    private JMenuBar brMenuFacturacion;
    private JButton btGastos;
    private JDesktopPane dpMantenimiento;
    private JLabel lbCompaniaPrecios;
    /**
     * Static, so every instance shares one reference. Each run of initComponents overwrites it
     * with that window's own label, so it always points at the label of the most recently built
     * window.
     */
    public static JLabel lbErrorPrecios;
    private JLabel lbLogoPrecios;
    private JLabel lbNombrePrecios;
    private JLabel lbTituloPrecios;
    private JLabel lbUsuarioPrecios;
    private Panel pnBotones;
    private Panel pnDatosFacturacion;
    private Panel pnEncabezadoFacturacion;
    private Panel pnMensajesFacturacion;
    /**
     * These three header fields are public, so code holding this window can change their text;
     * initComponents makes all three read-only for the user.
     */
    public javax.swing.JTextField txtCompaniaPrecios;
    public javax.swing.JTextField txtNombrePrecios;
    public javax.swing.JTextField txtUsuarioPrecios;

    /**
     * The getters feed btGastosActionPerformed, which passes all four values, in this order, to
     * the configuration window's constructor.
     */
    public String getCompania() {
        return compania;
    }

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

    //Constructor de la clase se cargan los componentes iniciales
    public VentanaMantenimiento(String user, String pass, String route, String compania) {
        // Must come first: the text field used on the next line is created inside initComponents,
        // and calling setText before it would throw a NullPointerException.
        this.initComponents();
        // Replaces the placeholder text that initComponents put in the user field with the user
        // passed in.
        txtUsuarioPrecios.setText(user);
        // Runs after pack has given the frame its preferred size, then maximizes it in both
        // directions on screen.
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;
    }

    //Constructor sin parametros, no carga los componentes
    private VentanaMantenimiento() {
    }

    private void initComponents() {

        pnEncabezadoFacturacion = new Panel();

        txtUsuarioPrecios = new JTextField();
        lbUsuarioPrecios = new JLabel();
        lbCompaniaPrecios = new JLabel();
        lbTituloPrecios = new JLabel();
        lbLogoPrecios = new JLabel();
        lbNombrePrecios = new JLabel();
        txtNombrePrecios = new JTextField();
        txtCompaniaPrecios = new JTextField();
        pnDatosFacturacion = new Panel();
        dpMantenimiento = new JDesktopPane();
        pnMensajesFacturacion = new Panel();
        lbErrorPrecios = new JLabel();
        pnBotones = new Panel();
        btGastos = new JButton();
        brMenuFacturacion = new JMenuBar();
        MarchivoFacturacion = new JMenu();
        MinicioFacturacion = new JMenu();
        MmantenimientoFacturacion = new JMenu();
        MinformesFacturacion = new JMenu();
        MayudaFacturacion = new JMenu();

        // Closing releases only this frame's resources instead of calling System.exit, so other
        // open windows of the program keep running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Forwards the window-opened event to formWindowOpened on the event dispatch thread.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        pnEncabezadoFacturacion.setBorder(BorderFactory.createEtchedBorder(new Color(204, 204, 204), null));
        pnEncabezadoFacturacion.setColorPrimario(new Color(170, 0, 147));
        pnEncabezadoFacturacion.setColorSecundario(new Color(42, 0, 35));
        // Requests a header strip 810 pixels wide and 100 high; BorderLayout honours only the
        // height for a PAGE_START component and stretches the width.
        pnEncabezadoFacturacion.setPreferredSize(new Dimension(810, 100));

        txtUsuarioPrecios.setEditable(false);
        // Style 3 is Font.BOLD plus Font.ITALIC (1 + 2), at 12 points.
        txtUsuarioPrecios.setFont(new Font("Arial", 3, 12));
        txtUsuarioPrecios.setText("CARLOSRUIZ");

        // The image is looked up on the classpath; if the resource is absent, getResource returns
        // null and the ImageIcon constructor throws, which stops the window from being built.
        lbUsuarioPrecios.setIcon(new ImageIcon(getClass().getResource("/Imagenes/LetraLogin.png")));

        lbCompaniaPrecios.setIcon(new ImageIcon(getClass().getResource("/Imagenes/LetraCompania.png")));

        lbTituloPrecios.setIcon(new ImageIcon(getClass().getResource("/Botones/Letra MantenimientoT2.png")));
        
        lbLogoPrecios.setIcon(new ImageIcon(getClass().getResource("/Botones/IconoMantenimiento.png")));

        lbNombrePrecios.setIcon(new ImageIcon(getClass().getResource("/Botones/LetraNombre.png")));

        txtNombrePrecios.setEditable(false);
        txtNombrePrecios.setFont(new Font("Arial", 3, 12));
        txtNombrePrecios.setText("CARLOS RUIZ MENDEZ");

        txtCompaniaPrecios.setEditable(false);
        txtCompaniaPrecios.setFont(new Font("Arial", 3, 12));
        txtCompaniaPrecios.setText("COMERCIALIZADORA EJEMPLO LTDA");

        GroupLayout pnEncabezadoFacturacionLayout = new GroupLayout(pnEncabezadoFacturacion);
        pnEncabezadoFacturacion.setLayout(pnEncabezadoFacturacionLayout);
        // Horizontally the header runs left to right: a user column, a name column, a company
        // column whose label is fixed at 130 pixels and whose field starts at 369 and may grow,
        // the title image fixed at 392, and the logo.
        pnEncabezadoFacturacionLayout.setHorizontalGroup(
                pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(lbUsuarioPrecios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(txtUsuarioPrecios))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(lbNombrePrecios)
                                        .addComponent(txtNombrePrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                                .addComponent(lbCompaniaPrecios, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addComponent(txtCompaniaPrecios, GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbTituloPrecios, GroupLayout.PREFERRED_SIZE, 392, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbLogoPrecios)
                                .addContainerGap())
        );
        // Vertically each icon label sits above its text field, with 8-pixel gaps below the user
        // and name labels, while the logo and title may stretch to the full header height.
        pnEncabezadoFacturacionLayout.setVerticalGroup(
                pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                                                .addComponent(lbUsuarioPrecios)
                                                                .addGap(8, 8, 8))
                                                        .addGroup(GroupLayout.Alignment.TRAILING, pnEncabezadoFacturacionLayout.createSequentialGroup()
                                                                .addComponent(lbCompaniaPrecios)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                                .addComponent(txtUsuarioPrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(lbLogoPrecios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                                .addComponent(lbNombrePrecios)
                                                .addGap(8, 8, 8)
                                                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtNombrePrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtCompaniaPrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(lbTituloPrecios, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane uses BorderLayout: header at the top, desktop in the centre, message
        // strip at the bottom and button column on the trailing side.
        getContentPane().add(pnEncabezadoFacturacion, BorderLayout.PAGE_START);

        pnDatosFacturacion.setColorPrimario(new Color(204, 204, 204));

        dpMantenimiento.setBackground(new Color(204, 204, 204));

        GroupLayout dpMantenimientoLayout = new GroupLayout(dpMantenimiento);
        dpMantenimiento.setLayout(dpMantenimientoLayout);
        // An empty gap with a preferred width of 1023 and no upper limit gives the desktop a
        // preferred size of 1023 by 389 pixels and lets it grow with the frame.
        dpMantenimientoLayout.setHorizontalGroup(
                dpMantenimientoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 1023, Short.MAX_VALUE)
        );
        dpMantenimientoLayout.setVerticalGroup(
                dpMantenimientoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 389, Short.MAX_VALUE)
        );

        GroupLayout pnDatosFacturacionLayout = new GroupLayout(pnDatosFacturacion);
        pnDatosFacturacion.setLayout(pnDatosFacturacionLayout);
        pnDatosFacturacionLayout.setHorizontalGroup(
                pnDatosFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dpMantenimiento)
        );
        // The desktop pane is the only child and fills the data panel in both directions.
        pnDatosFacturacionLayout.setVerticalGroup(
                pnDatosFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dpMantenimiento, GroupLayout.Alignment.TRAILING)
        );

        getContentPane().add(pnDatosFacturacion, BorderLayout.CENTER);

        pnMensajesFacturacion.setBorder(BorderFactory.createEtchedBorder(new Color(204, 204, 204), null));
        pnMensajesFacturacion.setColorPrimario(new Color(170, 0, 147));
        pnMensajesFacturacion.setColorSecundario(new Color(42, 0, 45));
        // The 16-pixel preferred height fixes the bottom strip's height under BorderLayout; the
        // width is stretched to the frame.
        pnMensajesFacturacion.setPreferredSize(new Dimension(658, 16));

        GroupLayout pnMensajesFacturacionLayout = new GroupLayout(pnMensajesFacturacion);
        pnMensajesFacturacion.setLayout(pnMensajesFacturacionLayout);
        pnMensajesFacturacionLayout.setHorizontalGroup(
                pnMensajesFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnMensajesFacturacionLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lbErrorPrecios, GroupLayout.DEFAULT_SIZE, 1177, Short.MAX_VALUE)
                                .addContainerGap())
        );
        pnMensajesFacturacionLayout.setVerticalGroup(
                pnMensajesFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lbErrorPrecios, GroupLayout.DEFAULT_SIZE, 12, Short.MAX_VALUE)
        );

        getContentPane().add(pnMensajesFacturacion, BorderLayout.PAGE_END);

        pnBotones.setColorPrimario(new Color(42, 0, 35));
        pnBotones.setColorSecundario(new Color(170, 0, 147));

        // Bold italic, 13 points.
        btGastos.setFont(new Font("Arial", 3, 13));
        btGastos.setIcon(new ImageIcon(getClass().getResource("/Botones/Botones configuracion.png")));
        // The mnemonic lets the keyboard trigger the button with Alt+T on the usual look and
        // feels.
        btGastos.setMnemonic('t');
        btGastos.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        // With the content area unfilled, the panel behind shows through and only the icon and the
        // rounded line border are drawn.
        btGastos.setContentAreaFilled(false);
        btGastos.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Each click is handed to btGastosActionPerformed.
        btGastos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGastosActionPerformed(evt);
            }
        });

        GroupLayout pnBotonesLayout = new GroupLayout(pnBotones);
        pnBotones.setLayout(pnBotonesLayout);
        pnBotonesLayout.setHorizontalGroup(
                pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnBotonesLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(btGastos, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                                .addContainerGap())
        );
        pnBotonesLayout.setVerticalGroup(
                pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnBotonesLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(btGastos, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(338, Short.MAX_VALUE))
        );

        getContentPane().add(pnBotones, BorderLayout.LINE_END);

        // Style 2 is Font.ITALIC, at 12 points.
        brMenuFacturacion.setFont(new Font("Arial", 2, 12));

        MarchivoFacturacion.setText("Archivo");
        MarchivoFacturacion.setFont(new Font("Arial", 2, 12));
        brMenuFacturacion.add(MarchivoFacturacion);

        MinicioFacturacion.setText("Inicio");
        MinicioFacturacion.setFont(new Font("Arial", 2, 12));
        brMenuFacturacion.add(MinicioFacturacion);

        MmantenimientoFacturacion.setText("Mantenimiento");
        MmantenimientoFacturacion.setFont(new Font("Arial", 2, 12));
        brMenuFacturacion.add(MmantenimientoFacturacion);

        MinformesFacturacion.setText("Informes");
        MinformesFacturacion.setFont(new Font("Arial", 2, 12));
        brMenuFacturacion.add(MinformesFacturacion);

        MayudaFacturacion.setText("Ayuda");
        MayudaFacturacion.setFont(new Font("Arial", 2, 12));
        brMenuFacturacion.add(MayudaFacturacion);

        // The five menus are attached in the order Archivo, Inicio, Mantenimiento, Informes,
        // Ayuda, which is the order they appear left to right.
        setJMenuBar(brMenuFacturacion);

        // Sizes the frame from the preferred sizes set above; the constructor maximizes it
        // afterwards.
        pack();
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    //Boton para mostrar la ventana de configuracion de mantenimiento dentro del escritorio
    private void btGastosActionPerformed(ActionEvent evt) {
        try {
            // Builds a new configuration window on every click, so repeated clicks stack several
            // of them on the desktop. It receives the same four session values this frame holds.
            ConfiguracionMantenimiento configuracion = new ConfiguracionMantenimiento(getUser(), getPass(), getRoute(), getCompania());
            configuracion.setVisible(true);
            configuracion.setResizable(false);
            configuracion.setMaximizable(false);
            configuracion.setIconifiable(true);
            configuracion.setClosable(true);
            // The frame is added to the desktop before setMaximum, because maximizing sizes an
            // internal frame to the bounds of the desktop that contains it.
            dpMantenimiento.add(configuracion);
            configuracion.setMaximum(true);
            configuracion.setVisible(true);

            // Selecting it can be vetoed, which throws PropertyVetoException. Steps already done
            // stay in place, so the window remains on the desktop even if this fails.
            configuracion.setSelected(true);
            configuracion.show();
            configuracion.toFront();
        } catch (PropertyVetoException ex) {
            // Both failures are only logged at SEVERE. The click then ends with no message to the
            // user, and the header and desktop stay as they were.
            Logger.getLogger(VentanaMantenimiento.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(VentanaMantenimiento.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    //Mandamos llamar la ventana sin ningun parametro
    
    public static void main(String args[]) {
        try {
            // Scans the installed look and feels and applies the one named "Windows" if present;
            // on other platforms the loop finds no match and the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Any failure to load or apply the look and feel is logged, and the window still opens
            // with the default look.
            Logger.getLogger(VentanaMantenimiento.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(VentanaMantenimiento.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(VentanaMantenimiento.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(VentanaMantenimiento.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Swing components must be built and shown on the event dispatch thread, so creation is
        // queued there instead of running on the main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new VentanaMantenimiento().setVisible(true);
            }
        });
    }
}
