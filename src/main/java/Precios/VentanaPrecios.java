/*
 * A Swing frame that hosts the price module, keeping the user, password, route and company it is
 * given. The constructor builds a three-part window: a header showing user, name and company, a
 * central desktop pane, and a bottom strip holding a message label. When the window is first
 * shown, formWindowOpened maximizes it and opens a ConsultaPrecios internal frame inside the
 * desktop pane, passing it the four stored values. Those values must therefore be set before the
 * window becomes visible; changing them afterwards does not reach the internal frame already
 * created.
 */
package Precios;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ventana Principal del modulo de Precios
 */
public class VentanaPrecios extends javax.swing.JFrame {

    ResultSet rs;
    Connection conexion;
    Statement sentencia;
    /**
     * This field and the three below are read only in formWindowOpened, which hands them to
     * ConsultaPrecios. The setters change what a later read sees, but the window-opened event
     * fires just once per window.
     */
    private String user;
    private String pass;
    private String route;
    private String compania;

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

    CallableStatement cs = null;

    /**
     * initComponents must run first because it creates txtUsuarioPrecios; calling setText before
     * it would throw a NullPointerException. The design-time text "OPERADOR" is then replaced by
     * the given user.
     */
    public VentanaPrecios(String user, String pass, String route, String compania) {
        initComponents();
        txtUsuarioPrecios.setText(user);
        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;
        // Packs again after the text change, so preferred sizes reflect the real user text rather
        // than the placeholder.
        this.pack();
    }

    /**
     * Performs no initialization: initComponents is not called, no window listener is registered,
     * and the four fields stay null.
     */
    private VentanaPrecios() {
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        pnEncabezadoFacturacion = new org.edisoncor.gui.panel.Panel();
        txtUsuarioPrecios = new javax.swing.JTextField();
        lbUsuarioPrecios = new javax.swing.JLabel();
        lbCompaniaPrecios = new javax.swing.JLabel();
        lbTituloPrecios = new javax.swing.JLabel();
        lbLogoPrecios = new javax.swing.JLabel();
        lbNombrePrecios = new javax.swing.JLabel();
        txtNombrePrecios = new javax.swing.JTextField();
        txtCompaniaPrecios = new javax.swing.JTextField();
        pnDatosFacturacion = new org.edisoncor.gui.panel.Panel();
        dpFacturacion = new javax.swing.JDesktopPane();
        pnMensajesFacturacion = new org.edisoncor.gui.panel.Panel();
        lbErrorPrecios = new javax.swing.JLabel();
        brMenuFacturacion = new javax.swing.JMenuBar();
        MarchivoFacturacion = new javax.swing.JMenu();
        MinicioFacturacion = new javax.swing.JMenu();
        MmantenimientoFacturacion = new javax.swing.JMenu();
        MinformesFacturacion = new javax.swing.JMenu();
        MayudaFacturacion = new javax.swing.JMenu();

        // Closing disposes only this frame; it does not call System.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Sends the first showing of the window to formWindowOpened, which is where the internal
        // query frame is created.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        pnEncabezadoFacturacion.setColorPrimario(new java.awt.Color(72, 255, 179));
        pnEncabezadoFacturacion.setColorSecundario(new java.awt.Color(0, 127, 111));
        pnEncabezadoFacturacion.setPreferredSize(new java.awt.Dimension(810, 100));

        // The header fields are display-only; the user field is filled by the constructor, while
        // the name and company fields keep their design-time text in this class.
        txtUsuarioPrecios.setEditable(false);
        // The font style value 3 is Font.BOLD (1) combined with Font.ITALIC (2), giving bold
        // italic.
        txtUsuarioPrecios.setFont(new java.awt.Font("Arial", 3, 12)); // NOI18N
        txtUsuarioPrecios.setText("OPERADOR");

        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // throws a NullPointerException, so every icon path here must exist in the packaged
        // resources.
        lbUsuarioPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraLogin.png"))); // NOI18N

        lbCompaniaPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraCompania.png"))); // NOI18N

        lbTituloPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Letra Precios.png"))); // NOI18N

        lbLogoPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/IconoConsultaPrecios.png"))); // NOI18N

        lbNombrePrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/LetraNombre.png"))); // NOI18N

        txtNombrePrecios.setEditable(false);
        txtNombrePrecios.setFont(new java.awt.Font("Arial", 3, 12)); // NOI18N
        txtNombrePrecios.setText("ANA MARIA TORRES GIL");

        txtCompaniaPrecios.setEditable(false);
        txtCompaniaPrecios.setFont(new java.awt.Font("Arial", 3, 12)); // NOI18N
        txtCompaniaPrecios.setText("COMERCIAL EJEMPLO LTDA");

        javax.swing.GroupLayout pnEncabezadoFacturacionLayout = new javax.swing.GroupLayout(pnEncabezadoFacturacion);
        pnEncabezadoFacturacion.setLayout(pnEncabezadoFacturacionLayout);
        // Left to right: the user label over its field, the name label over its field, the company
        // column, then the title and logo icons. The company field has a preferred width of 325
        // and may grow, and its label is fixed at 130 pixels wide.
        pnEncabezadoFacturacionLayout.setHorizontalGroup(
            pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(lbUsuarioPrecios, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtUsuarioPrecios))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbNombrePrecios)
                    .addComponent(txtNombrePrecios, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txtCompaniaPrecios, javax.swing.GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
                    .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                        .addComponent(lbCompaniaPrecios, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbTituloPrecios)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbLogoPrecios)
                .addContainerGap())
        );
        // Vertically, the user and company labels sit above the user field, and the name label
        // sits 8 pixels above a baseline-aligned row holding the name and company fields. The
        // title and logo icons span the header height beside them.
        pnEncabezadoFacturacionLayout.setVerticalGroup(
            pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                        .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                                .addComponent(lbUsuarioPrecios)
                                .addGap(8, 8, 8))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnEncabezadoFacturacionLayout.createSequentialGroup()
                                .addComponent(lbCompaniaPrecios)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                        .addComponent(txtUsuarioPrecios, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(lbTituloPrecios, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbLogoPrecios)
                    .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                        .addComponent(lbNombrePrecios)
                        .addGap(8, 8, 8)
                        .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(txtNombrePrecios, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCompaniaPrecios, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // Under the frame's BorderLayout the header takes its preferred height at the top, and the
        // center area receives all remaining space.
        getContentPane().add(pnEncabezadoFacturacion, java.awt.BorderLayout.PAGE_START);

        pnDatosFacturacion.setColorPrimario(new java.awt.Color(204, 204, 204));

        dpFacturacion.setBackground(new java.awt.Color(204, 204, 204));

        javax.swing.GroupLayout dpFacturacionLayout = new javax.swing.GroupLayout(dpFacturacion);
        dpFacturacion.setLayout(dpFacturacionLayout);
        // The desktop pane holds no layout components; these gaps only give it a preferred size of
        // 1201 by 389 that can stretch. Internal frames added later are positioned by the desktop
        // pane rather than this layout.
        dpFacturacionLayout.setHorizontalGroup(
            dpFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1201, Short.MAX_VALUE)
        );
        dpFacturacionLayout.setVerticalGroup(
            dpFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 389, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout pnDatosFacturacionLayout = new javax.swing.GroupLayout(pnDatosFacturacion);
        pnDatosFacturacion.setLayout(pnDatosFacturacionLayout);
        pnDatosFacturacionLayout.setHorizontalGroup(
            pnDatosFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dpFacturacion)
        );
        pnDatosFacturacionLayout.setVerticalGroup(
            pnDatosFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dpFacturacion, javax.swing.GroupLayout.Alignment.TRAILING)
        );

        // Being in CENTER, the panel and its desktop pane grow when the frame is maximized, which
        // is what lets the internal frame fill the window.
        getContentPane().add(pnDatosFacturacion, java.awt.BorderLayout.CENTER);

        pnMensajesFacturacion.setColorPrimario(new java.awt.Color(72, 255, 179));
        pnMensajesFacturacion.setColorSecundario(new java.awt.Color(0, 102, 0));
        // A preferred height of 16 keeps the message strip to a single text line at the bottom.
        pnMensajesFacturacion.setPreferredSize(new java.awt.Dimension(658, 16));

        javax.swing.GroupLayout pnMensajesFacturacionLayout = new javax.swing.GroupLayout(pnMensajesFacturacion);
        pnMensajesFacturacion.setLayout(pnMensajesFacturacionLayout);
        pnMensajesFacturacionLayout.setHorizontalGroup(
            pnMensajesFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnMensajesFacturacionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbErrorPrecios, javax.swing.GroupLayout.DEFAULT_SIZE, 1181, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The error label spans the strip's full height, with a preferred height of 16 matching
        // the strip.
        pnMensajesFacturacionLayout.setVerticalGroup(
            pnMensajesFacturacionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lbErrorPrecios, javax.swing.GroupLayout.DEFAULT_SIZE, 16, Short.MAX_VALUE)
        );

        getContentPane().add(pnMensajesFacturacion, java.awt.BorderLayout.PAGE_END);

        // Style 2 is Font.ITALIC, so the menu titles are drawn in plain italic.
        brMenuFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N

        // The bar receives five top-level menus in this order: Archivo, Inicio, Mantenimiento,
        // Informes, Ayuda.
        MarchivoFacturacion.setText("Archivo");
        MarchivoFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MarchivoFacturacion);

        MinicioFacturacion.setText("Inicio");
        MinicioFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MinicioFacturacion);

        MmantenimientoFacturacion.setText("Mantenimiento");
        MmantenimientoFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MmantenimientoFacturacion);

        MinformesFacturacion.setText("Informes");
        MinformesFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MinformesFacturacion);

        MayudaFacturacion.setText("Ayuda");
        MayudaFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        brMenuFacturacion.add(MayudaFacturacion);

        setJMenuBar(brMenuFacturacion);

        // Sizes the frame from the preferred sizes declared above, roughly the header plus the
        // 1201 by 389 desktop area plus the 16-pixel strip.
        pack();
    }// </editor-fold>                        

    // <editor-fold defaultstate="collapsed" desc="Eventos">
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
            // ConsultaPrecios is built from the stored fields, so they must be set before the
            // window is shown.
            try {
                ConsultaPrecios p = new ConsultaPrecios(this.user, this.pass, this.route, this.compania);
                // The frame is maximized before the internal frame is added, so the desktop pane
                // is already at full size when the internal frame maximizes into it.
                this.setExtendedState(this.MAXIMIZED_BOTH);
                p.setResizable(true);
                p.setMaximizable(true);
                p.setIconifiable(true);
                p.setClosable(true);
                // The internal frame must be inside the desktop pane before setMaximum, because
                // maximizing sizes it to its parent's bounds.
                dpFacturacion.add(p);
                // setMaximum and setSelected can throw PropertyVetoException, one of the reasons
                // for the surrounding catch.
                p.setMaximum(true);
                p.setVisible(true);
                p.setSelected(true);
                // show and toFront bring the internal frame to the top of the desktop pane's
                // stacking order after it has been made visible and selected.
                p.show();
                p.toFront();

            } catch (Exception ex) {
                // Any failure, including one from the ConsultaPrecios constructor, is only logged.
                // The frame then stays open with an empty desktop pane and no message shown to the
                // user.
                Logger.getLogger(VentanaPrecios.class.getName()).log(Level.SEVERE, null, ex);
            }

    }

    public static void main(String args[]) {
        try {
            // Picks the look and feel named "Windows" when it is installed. On other platforms no
            // match is found and the default look and feel remains.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged and startup continues with whatever look and
            // feel is active.
            Logger.getLogger(VentanaPrecios.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(VentanaPrecios.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(VentanaPrecios.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(VentanaPrecios.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is created on the event dispatch thread, as Swing requires for building and
        // showing components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // This uses the no-argument constructor, so the user, password, route and company
                // stay null.
                new VentanaPrecios().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.JMenu MarchivoFacturacion;
    private javax.swing.JMenu MayudaFacturacion;
    private javax.swing.JMenu MinformesFacturacion;
    private javax.swing.JMenu MinicioFacturacion;
    private javax.swing.JMenu MmantenimientoFacturacion;
    private javax.swing.JMenuBar brMenuFacturacion;
    private javax.swing.JDesktopPane dpFacturacion;
    private javax.swing.JLabel lbCompaniaPrecios;
    /**
     * Being static, this single label is shared by all instances and reassigned each time
     * initComponents runs. With two windows built, it refers to the label in the second window.
     * Other code can reach it without a reference to a window.
     */
    public static javax.swing.JLabel lbErrorPrecios;
    private javax.swing.JLabel lbLogoPrecios;
    private javax.swing.JLabel lbNombrePrecios;
    private javax.swing.JLabel lbTituloPrecios;
    private javax.swing.JLabel lbUsuarioPrecios;
    private org.edisoncor.gui.panel.Panel pnDatosFacturacion;
    private org.edisoncor.gui.panel.Panel pnEncabezadoFacturacion;
    private org.edisoncor.gui.panel.Panel pnMensajesFacturacion;
    /**
     * These three header fields are public, so code holding a window reference can rewrite the
     * displayed company, name and user.
     */
    public javax.swing.JTextField txtCompaniaPrecios;
    public javax.swing.JTextField txtNombrePrecios;
    public javax.swing.JTextField txtUsuarioPrecios;
    // End of variables declaration                   
    // </editor-fold>
}
