/*
 * Builds a maximized Swing frame that opens one Firebird JDBC connection from the constructor's
 * user, password, route and company, and offers three daily reports, Abonos, Cartera and
 * Devoluciones, each in its own dialog with a date chooser and a caja combo. Opening a dialog or
 * pressing its query button selects from a report procedure through one shared scroll-insensitive
 * statement and fills a checkbox table. It then rewinds that result and writes the MONTO and SALDO
 * sums into a header-only totals strip. Print buttons fill a compiled JasperReports file over the
 * same connection, side buttons open other modules as internal frames, and disposing the frame
 * closes the connection.
 */
package Facturacion;

import Clases.Cajas;
import Clases.Clase_CellEditor;
import Clases.Clase_CellRender;
import Clases.ColicoTabla;
import Clases.ColorTablas;

import Nomina.HuellaIngreso;

import com.toedter.calendar.JDateChooser;

import ds.desktop.notify.DesktopNotify;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.beans.PropertyVetoException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.edisoncor.gui.panel.Panel;

/**
 * One instance owns one connection, one statement and its own copies of the three report dialogs
 * and tables. The report dialogs are plain JDialogs built in initComponents and shown from the
 * Informes menu. Every handler below reads the dialog's own date chooser and caja combo at the
 * moment it runs, so nothing is cached between openings except the rows left in the tables.
 */
public class VentanaFacturacion extends JFrame 
{

    
    ResultSet rs, r; 
    /**
     * Opened once in prepararBasedatos from the constructor arguments and shared by every query
     * and every Jasper fill in this window. It stays null if the connection attempt fails, and
     * formWindowClosed closes it when the frame is disposed.
     */
    Connection conexion;
    /**
     * Created scroll-insensitive and read-only because the Totales methods call beforeFirst on its
     * result set to walk it a second time; a forward-only statement would throw there. All three
     * Mostrar methods run on this one statement, and JDBC closes a statement's previous result set
     * on the next executeQuery, so each load must finish its totals before another query starts.
     */
    Statement sentencia; 
    DefaultTableModel m, c; 
    /**
     * Kept to pass on to the child frames opened by the side buttons. Changing them through the
     * setters after construction does not reconnect this window, whose connection was built from
     * the constructor arguments.
     */
    private String user, pass, route, compania;
    CallableStatement cs = null;
    private JMenuItem Deselecciona;
    private JDialog InformeAbonos,InformeCartera,InformeDevoluciones;
    private JMenu MarchivoFacturacion;
    private JMenu MayudaFacturacion;
    private JMenu MinformesFacturacion;
    private JMenu MinicioFacturacion;
    private JMenu MmantenimientoFacturacion;
    private JMenuItem MnAbonosVentas;
    private JPopupMenu MnOpcionesTabla;
    private JMenuItem Selecciona;
    private JTable TablaAbonos;
    private JMenuBar brMenuFacturacion;
    private JButton btConsultarAbonos, btConsultarCartera, btConsultarDevoluciones,btGastos,btGastos1, btInformes, btSalirCartera, btSalirDevoluciones, btSalirLabel1, btimprimirCartera, btimprimirDevoluciones, btimprimirLabel1;
    /**
     * Public date choosers. Each report handler formats the chosen Date as yyyy/MM/dd, so any time
     * of day it carries never reaches the queries or the report parameters.
     */
    public JDateChooser clFechaAbonos, clFechaCartera, clFechaDevoluciones;
    /**
     * Filled by Cajas.mostrarCajas in the constructor. Handlers take getCodigo from the selected
     * item as the caja number embedded in the queries and passed as the CAJA report parameter.
     */
    public JComboBox<Cajas> comboCajasAbonos, comboCajasCartera, comboCajasDevoluciones;
    private JDesktopPane dpFacturacion;
    private JMenuItem jMenuItem2, jMenuItem3;
    private JScrollPane jScrollPane1, jScrollPane2, jScrollPane3, jScrollPane4, jScrollPane6, jScrollPane9;
    private JLabel lbCajaDevoluciones, lbCompaniaPrecios;
    /**
     * Static, so it is one reference for the whole class: each initComponents run assigns a new
     * label, which leaves the field pointing at the label of the most recently built window.
     */
    public static JLabel lbErrorPrecios;
    private JLabel lbFechaDevoluciones, lbLogoPrecios, lbNombrePrecios,lbTituloPrecios,lbUsuarioPrecios,lbartini14, lbartini15,lbartini16, lbartini17;
    private Panel pnBotones, pnBotonesCajas1, pnBotonesCajas2, pnBotonesCajas4, pnDatosFacturacion, pnEncabezadoFacturacion, pnMensajesFacturacion;
    /**
     * Totals strips under the three report tables. They never receive data rows; the sums are
     * written into their column headers, which is all their 25-pixel scroll panes show.
     */
    private JTable tablaATotales, tablaCTotales, tablaDTotales;
    /**
     * Each window holds its own tables, so a second VentanaFacturacion leaves the first one's alone.
     */
    public JTable tbCartera, tbDevoluciones;
    /**
     * Read-only header fields. The constructor writes the user name into txtUsuarioPrecios, and
     * the text of txtCompaniaPrecios is what the print handlers send as COMPANIA and what
     * InformesVentas receives as the company name.
     */
    public JTextField txtCompaniaPrecios, txtNombrePrecios, txtUsuarioPrecios;

    /**
     * The getters feed the side-button handlers, which hand the same four values to every child
     * frame they create.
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


    /**
     * Builds the components, applies column widths, connects, and then fills the three caja
     * combos; the date choosers start on the current date.
     */
    public VentanaFacturacion(String user, String pass, String route, String compania) {
        // initComponents has to run first: Formato, FormatoT, the popup assignment and the date
        // and combo setup below all reach into components it creates and would throw
        // NullPointerException before it.
        initComponents();
        Formato();
        FormatoT();
        // Uses its arguments directly, so it can run before the fields below are assigned. A
        // failure only shows an error dialog; construction continues with a null connection or
        // statement.
        prepararBasedatos(user, pass, route, compania);
        txtUsuarioPrecios.setText(user);
        // Only TablaAbonos gets the popup here, because initComponents already attaches it to
        // tbCartera and tbDevoluciones. The one MnOpcionesTabla menu marks or clears the check
        // columns of all three tables together.
        TablaAbonos.setComponentPopupMenu(this.MnOpcionesTabla);
        tbCartera.setComponentPopupMenu(this.MnOpcionesTabla);
        this.setExtendedState(MAXIMIZED_BOTH);
        this.user=user;
        this.pass=pass;
        this.route=route;
        this.compania=compania;
        // One current timestamp seeds all three choosers, so every report opens on today until the
        // user picks another day.
        Date calendario = new Date();
        clFechaAbonos.setDate(calendario);
        clFechaCartera.setDate(calendario);
        clFechaDevoluciones.setDate(calendario);
        // The combos have to be filled before any report dialog opens, because each dialog's
        // window-opened handler reads the selected caja straight away.
        Cajas cajas= new Cajas();
        cajas.mostrarCajas(comboCajasAbonos, user, pass, route, compania);
        cajas.mostrarCajas(comboCajasCartera, user, pass, route, compania);
        cajas.mostrarCajas(comboCajasDevoluciones, user, pass, route, compania);
        pack();

       
    }
    
     /**
      * Builds no components and opens no connection; main is its only caller.
      */
     private VentanaFacturacion() {
   
    }

    /**
     * Creates and lays out the main frame and the three report dialogs, which share one popup
     * menu. Each dialog holds a date chooser, a caja combo, a data table, a totals table and
     * query, print and exit buttons, all wired to the handlers further down. MnOpcionesTabla is
     * created before tbCartera and tbDevoluciones attach it, so those calls receive a real menu
     * and not null.
     */
    @SuppressWarnings("ConstructorNumericWidening")
    private void initComponents() 
    {

        InformeAbonos = new JDialog();
        pnBotonesCajas1 = new Panel();
        btimprimirLabel1 = new JButton();
        btSalirLabel1 = new JButton();
        jScrollPane4 = new JScrollPane();
        // The overrides on this JTable subclass decide editing and selection without consulting
        // the model. That matters because MostrarAbonos later swaps in a plain DefaultTableModel
        // that has none of the initial model's per-column rules.
        TablaAbonos = new JTable()
            {
                @Override
                public boolean isCellEditable(int rowIndex, int colIndex) {
                    // Only view column 7, the check column, can start an editor. Because this
                    // replaces JTable's normal delegation to the model, the model's own
                    // isCellEditable plays no part in editing.
                    return colIndex == 7; // Columna 7 verificacion
                }

                // La columna 0 no se selecciona: pasa a la siguiente
                @Override
                public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
                    // A selection aimed at column 0 moves one column to the right: clicking row 3
                    // in column 0 selects row 3, column 1. Keyboard moves into column 0 are
                    // redirected the same way, so column 0 works as a row marker that is never the
                    // selected cell.
                    if (columnIndex == 0) {
                        super.changeSelection(rowIndex, columnIndex + 1, toggle, extend);
                    } else {
                        super.changeSelection(rowIndex, columnIndex, toggle, extend);
                    }
                }
            };
            jScrollPane3 = new JScrollPane();
            tablaATotales = new JTable();
            lbartini15 = new JLabel();
            // Uses JCalendar's pattern, mask and placeholder constructor: dates show as
            // yyyy/MM/dd, and typing goes through the ####/##/## mask, with underscores in
            // positions not yet filled.
            clFechaAbonos = new JDateChooser("yyyy/MM/dd","####/##/##",'_');
            lbartini14 = new JLabel();
            comboCajasAbonos = new JComboBox<Cajas>();
            btConsultarAbonos = new JButton();
            MnOpcionesTabla = new JPopupMenu();
            Selecciona = new JMenuItem();
            Deselecciona = new JMenuItem();
            InformeCartera = new JDialog();
            pnBotonesCajas2 = new Panel();
            btimprimirCartera = new JButton();
            btSalirCartera = new JButton();
            jScrollPane6 = new JScrollPane();
            tablaCTotales = new JTable();
            lbartini16 = new JLabel();
            clFechaCartera = new JDateChooser("yyyy/MM/dd","####/##/##",'_');
            lbartini17 = new JLabel();
            comboCajasCartera = new JComboBox<Cajas>();
            btConsultarCartera = new JButton();
            jScrollPane1 = new JScrollPane();
            // Same editing and column-0 redirect as TablaAbonos, with the check column at index 5.
            tbCartera = new JTable(){
                @Override
                public boolean isCellEditable(int rowIndex, int colIndex) {
                    return colIndex == 5; // Columna 5 verificacion
                }

                @Override
                public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
                    if (columnIndex == 0) {
                        super.changeSelection(rowIndex, columnIndex + 1, toggle, extend);
                    } else {
                        super.changeSelection(rowIndex, columnIndex, toggle, extend);
                    }
                }
            };
            InformeDevoluciones = new JDialog();
            pnBotonesCajas4 = new Panel();
            btimprimirDevoluciones = new JButton();
            btSalirDevoluciones = new JButton();
            jScrollPane9 = new JScrollPane();
            tablaDTotales = new JTable();
            lbFechaDevoluciones = new JLabel();
            clFechaDevoluciones = new JDateChooser("yyyy/MM/dd","####/##/##",'_');
            lbCajaDevoluciones = new JLabel();
            comboCajasDevoluciones = new JComboBox<Cajas>();
            btConsultarDevoluciones = new JButton();
            jScrollPane2 = new JScrollPane();
            // Same rules again, with the check column at index 5 to match the six-column
            // Devoluciones model.
            tbDevoluciones = new JTable() {
                @Override
                public boolean isCellEditable(int rowIndex, int colIndex) {
                    return colIndex == 5; // Columna 5 verificacion
                }

                @Override
                public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
                    if (columnIndex == 0) {
                        super.changeSelection(rowIndex, columnIndex + 1, toggle, extend);
                    } else {
                        super.changeSelection(rowIndex, columnIndex, toggle, extend);
                    }
                }
            };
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
            dpFacturacion = new JDesktopPane();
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
            MinformesFacturacion = new JMenu();
            MnAbonosVentas = new JMenuItem();
            jMenuItem2 = new JMenuItem();
            jMenuItem3 = new JMenuItem();
            MayudaFacturacion = new JMenu();

            // All three report dialogs get these settings: 655 by 364 pixels and document-modal.
            // The menu handlers later call setModal(true), which makes them application-modal
            // before they are shown.
            InformeAbonos.setMinimumSize(new java.awt.Dimension(655, 364));
            // With APPLICATION_EXCLUDE, the dialog itself is not blocked by other
            // application-modal dialogs.
            InformeAbonos.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            InformeAbonos.setModalityType(java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
            InformeAbonos.setName("InformeLabel");
            InformeAbonos.setSize(new java.awt.Dimension(655, 364));
            // This listener loads the data when the dialog opens, so choosing the menu item runs
            // the query at once with the chooser's date and the caja already selected.
            InformeAbonos.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    InformeAbonosWindowOpened(evt);
                }
            });

            pnBotonesCajas1.setColorPrimario(new java.awt.Color(0, 142, 148));
            pnBotonesCajas1.setColorSecundario(new java.awt.Color(0, 34, 63));
            pnBotonesCajas1.setMinimumSize(new java.awt.Dimension(400, 200));

            // Every icon in this method is loaded from the classpath. If a resource path is
            // missing, getResource returns null and the ImageIcon constructor throws, which aborts
            // the whole build of the window.
            btimprimirLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Imprimirbt.png"))); // NOI18N
            btimprimirLabel1.setBorder(null);
            btimprimirLabel1.setBorderPainted(false);
            btimprimirLabel1.setContentAreaFilled(false);
            btimprimirLabel1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btimprimirLabel1ActionPerformed(evt);
                }
            });

            btSalirLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
            btSalirLabel1.setBorder(null);
            btSalirLabel1.setBorderPainted(false);
            btSalirLabel1.setContentAreaFilled(false);
            btSalirLabel1.setFocusPainted(false);
            btSalirLabel1.setSelected(true);
            btSalirLabel1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btSalirLabel1ActionPerformed(evt);
                }
            });

            // The starting model has one row of nulls, and its column classes make VERIFICA a
            // Boolean. Before the first query the table therefore shows one blank row with an
            // unchecked box; MostrarAbonos then replaces this model entirely.
            TablaAbonos.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                    {null, null, null, null, null, null, null, null}
                },
                new String [] {
                    "", "TIPO", "NUMERO", "NIT", "NOMBRE", "MONTO", "SALDO", "VERIFICA"
                }) 
                {
                    Class[] types = new Class [] {
                        java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Boolean.class
                    };
                    boolean[] canEdit = new boolean [] {
                        false, false, false, false, false,false,false,true
                    };

                    public Class getColumnClass(int columnIndex) {
                        return types [columnIndex];
                    }

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit [columnIndex];
                    }
                });
            // AUTO_RESIZE_OFF keeps Formato's widths as set, 610 pixels in total, so the table
            // does not stretch to fill the 635-pixel viewport.
            TablaAbonos.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            TablaAbonos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            // With this on, a keystroke on a selected cell hands keyboard focus to the cell
            // editor, so typing goes straight into the check column's editor.
            TablaAbonos.setSurrendersFocusOnKeystroke(true);
            TablaAbonos.getTableHeader().setResizingAllowed(false);
            // The press handler installs a ColicoTabla renderer on column 0 each time the mouse is
            // pressed on the table.
            TablaAbonos.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent evt) {
                    TablaAbonosMousePressed(evt);
                }
            });
            jScrollPane4.setViewportView(TablaAbonos);

            // Eight blank headers, one per TablaAbonos column. Totales later replaces this model
            // so that headers 5 and 6 carry the MONTO and SALDO sums.
            tablaATotales.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "", "", "", "", "", "", "", ""
                }
            ));
            tablaATotales.setAutoscrolls(false);
            tablaATotales.setOpaque(false);
            tablaATotales.setRowSelectionAllowed(false);
            tablaATotales.getTableHeader().setResizingAllowed(false);
            tablaATotales.getTableHeader().setReorderingAllowed(false);
            jScrollPane3.setViewportView(tablaATotales);

            lbartini15.setFont(new java.awt.Font("Tahoma", 2, 12)); // NOI18N
            lbartini15.setForeground(new java.awt.Color(255, 255, 255));
            lbartini15.setText("Fecha:");

            // Sets the same yyyy/MM/dd pattern as the constructor argument; the handlers format
            // with their own SimpleDateFormat of the same pattern, so what the user sees is the
            // string the query receives.
            clFechaAbonos.setDateFormatString("yyyy/MM/dd");
            clFechaAbonos.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            clFechaAbonos.setOpaque(false);

            lbartini14.setFont(new java.awt.Font("Tahoma", 2, 12)); // NOI18N
            lbartini14.setForeground(new java.awt.Color(255, 255, 255));
            lbartini14.setText("Caja:");

            comboCajasAbonos.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            comboCajasAbonos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    comboCajasAbonosActionPerformed(evt);
                }
            });

            btConsultarAbonos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Consultadoc.png"))); // NOI18N
            btConsultarAbonos.setBorder(null);
            btConsultarAbonos.setBorderPainted(false);
            btConsultarAbonos.setContentAreaFilled(false);
            btConsultarAbonos.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
            btConsultarAbonos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btConsultarAbonosActionPerformed(evt);
                }
            });

            // Across: a flexible leading gap pushes the three buttons to the right, both tables
            // stretch with the dialog from a 635-pixel base, and the caja combo takes the spare
            // width beside its label and the 134-pixel date chooser.
            GroupLayout pnBotonesCajas1Layout = new GroupLayout(pnBotonesCajas1);
            pnBotonesCajas1.setLayout(pnBotonesCajas1Layout);
            pnBotonesCajas1Layout.setHorizontalGroup(
                pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(btConsultarAbonos, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(btimprimirLabel1, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(btSalirLabel1, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)
                        .addComponent(jScrollPane3)
                        .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                            .addComponent(lbartini14, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(comboCajasAbonos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(lbartini15, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(clFechaAbonos, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
            );
            // Down: the data table has a fixed 200 pixels, and the 25-pixel totals strip sits
            // directly under it with a zero gap, just tall enough for its header row.
            pnBotonesCajas1Layout.setVerticalGroup(
                pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesCajas1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(clFechaAbonos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(comboCajasAbonos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbartini14, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbartini15, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(pnBotonesCajas1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(btimprimirLabel1)
                        .addComponent(btSalirLabel1, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btConsultarAbonos))
                    .addContainerGap())
            );

            // The gradient panel fills the dialog's content pane, so the GroupLayout above governs
            // the whole dialog.
            InformeAbonos.getContentPane().add(pnBotonesCajas1, java.awt.BorderLayout.CENTER);

            // These items act on all three report tables at once, whichever table the popup was
            // opened from; see SeleccionaActionPerformed.
            Selecciona.setFont(new java.awt.Font("Segoe UI Black", 0, 12)); // NOI18N
            Selecciona.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/comprobado.png"))); // NOI18N
            Selecciona.setText("Selecionar Todos");
            Selecciona.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    SeleccionaActionPerformed(evt);
                }
            });
            MnOpcionesTabla.add(Selecciona);

            Deselecciona.setFont(new java.awt.Font("Segoe UI Black", 0, 12)); // NOI18N
            Deselecciona.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/desenfrenado.png"))); // NOI18N
            Deselecciona.setText("Desmarcar");
            Deselecciona.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    DeseleccionaActionPerformed(evt);
                }
            });
            MnOpcionesTabla.add(Deselecciona);

            // Same size, modality and exclusion as InformeAbonos; its window-opened listener loads
            // the Cartera rows.
            InformeCartera.setMinimumSize(new java.awt.Dimension(655, 364));
            InformeCartera.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            InformeCartera.setModalityType(java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
            InformeCartera.setName("InformeLabel");
            InformeCartera.setSize(new java.awt.Dimension(655, 364));
            InformeCartera.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    InformeCarteraWindowOpened(evt);
                }
            });

            pnBotonesCajas2.setColorPrimario(new java.awt.Color(0, 142, 148));
            pnBotonesCajas2.setColorSecundario(new java.awt.Color(0, 34, 63));
            pnBotonesCajas2.setMinimumSize(new java.awt.Dimension(400, 200));

            btimprimirCartera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Imprimirbt.png"))); // NOI18N
            btimprimirCartera.setBorder(null);
            btimprimirCartera.setBorderPainted(false);
            btimprimirCartera.setContentAreaFilled(false);
            btimprimirCartera.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btimprimirCarteraActionPerformed(evt);
                }
            });

            btSalirCartera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
            btSalirCartera.setBorder(null);
            btSalirCartera.setBorderPainted(false);
            btSalirCartera.setContentAreaFilled(false);
            btSalirCartera.setFocusPainted(false);
            btSalirCartera.setSelected(true);
            btSalirCartera.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btSalirCarteraActionPerformed(evt);
                }
            });

            // Six columns mirror tbCartera, so the totals that TotalesCartera writes into headers
            // 3 and 4 sit under MONTO and SALDO. Row sorting is switched on, but the model never
            // holds rows.
            tablaCTotales.setAutoCreateRowSorter(true);
            tablaCTotales.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "", "TOTAL", "", "", "", ""
                }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, true
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            tablaCTotales.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
            tablaCTotales.getTableHeader().setResizingAllowed(false);
            tablaCTotales.getTableHeader().setReorderingAllowed(false);
            jScrollPane6.setViewportView(tablaCTotales);

            lbartini16.setFont(new java.awt.Font("Tahoma", 2, 12)); // NOI18N
            lbartini16.setForeground(new java.awt.Color(255, 255, 255));
            lbartini16.setText("Fecha:");

            clFechaCartera.setDateFormatString("yyyy/MM/dd");
            clFechaCartera.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            clFechaCartera.setOpaque(false);

            lbartini17.setFont(new java.awt.Font("Tahoma", 2, 12)); // NOI18N
            lbartini17.setForeground(new java.awt.Color(255, 255, 255));
            lbartini17.setText("Caja:");

            comboCajasCartera.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            comboCajasCartera.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    comboCajasCarteraActionPerformed(evt);
                }
            });

            btConsultarCartera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Consultadoc.png"))); // NOI18N
            btConsultarCartera.setBorder(null);
            btConsultarCartera.setBorderPainted(false);
            btConsultarCartera.setContentAreaFilled(false);
            btConsultarCartera.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
            btConsultarCartera.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btConsultarCarteraActionPerformed(evt);
                }
            });

            // Clicking a header sorts the view. TotalesCartera reads through view indices and
            // SeleccionarTodo through model indices, but both visit every row, so neither result
            // depends on the sort order.
            tbCartera.setAutoCreateRowSorter(true);
            tbCartera.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            // The Boolean class on column 5 gives JTable's default checkbox until MostrarCartera
            // installs its own editor and renderer. Unlike TablaAbonos, this model is kept for the
            // life of the window: MostrarCartera clears and refills it and does not replace it.
            tbCartera.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "", "NUMERO", "NOMBRE", "MONTO", "SALDO","V",
                }
            ) {
                Class[] types = new Class [] {
                    java.lang.Object.class, java.lang.String.class, java.lang.String.class, java.lang.Double.class, java.lang.Double.class, Boolean.class
                };
                boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, true
                };

                public Class getColumnClass(int columnIndex) {
                    return types [columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            tbCartera.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
            // Allowing column selection on top of row selection makes the selection cell-based.
            // With the row model here and the column model below both set to single selection,
            // only one cell can be selected at a time.
            tbCartera.setColumnSelectionAllowed(true);
            // MnOpcionesTabla was created near the top of this method, so the table receives the
            // real popup here.
            tbCartera.setComponentPopupMenu(this.MnOpcionesTabla);
            tbCartera.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            tbCartera.setSurrendersFocusOnKeystroke(false);
            tbCartera.getTableHeader().setResizingAllowed(false);
            tbCartera.getTableHeader().setReorderingAllowed(false);
            tbCartera.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent evt) {
                    tbCarteraMousePressed(evt);
                }
            });
            jScrollPane1.setViewportView(tbCartera);
            // This is the column half of the single-cell rule; the row half is set through
            // setSelectionMode above.
            tbCartera.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            // With a six-column model this guard always passes. The preferred widths
            // 5+90+330+85+85+20 come to 615 pixels, and AUTO_RESIZE_ALL_COLUMNS spreads the rest
            // of the 635-pixel viewport over the columns.
            if (tbCartera.getColumnModel().getColumnCount() > 0) 
            {
                tbCartera.getColumnModel().getColumn(0).setResizable(false);
                tbCartera.getColumnModel().getColumn(0).setPreferredWidth(5);
                tbCartera.getColumnModel().getColumn(1).setResizable(false);
                tbCartera.getColumnModel().getColumn(1).setPreferredWidth(90);
                tbCartera.getColumnModel().getColumn(2).setResizable(false);
                tbCartera.getColumnModel().getColumn(2).setPreferredWidth(330);
                tbCartera.getColumnModel().getColumn(3).setResizable(false);
                tbCartera.getColumnModel().getColumn(3).setPreferredWidth(85);
                tbCartera.getColumnModel().getColumn(4).setResizable(false);
                tbCartera.getColumnModel().getColumn(4).setPreferredWidth(85);
                tbCartera.getColumnModel().getColumn(5).setResizable(false);
                tbCartera.getColumnModel().getColumn(5).setPreferredWidth(20);
            }

            GroupLayout pnBotonesCajas2Layout = new GroupLayout(pnBotonesCajas2);
            pnBotonesCajas2.setLayout(pnBotonesCajas2Layout);
            pnBotonesCajas2Layout.setHorizontalGroup(
                pnBotonesCajas2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesCajas2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesCajas2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnBotonesCajas2Layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(btConsultarCartera, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(btimprimirCartera, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(btSalirCartera, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)
                        .addGroup(pnBotonesCajas2Layout.createSequentialGroup()
                            .addComponent(lbartini17, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(comboCajasCartera, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(lbartini16, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(clFechaCartera, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE))
                    .addContainerGap())
            );
            // Down: unlike the Abonos dialog, the table scroll pane starts at 230 pixels and can
            // grow, so enlarging the dialog gives the extra height to the rows while the totals
            // strip stays at 25.
            pnBotonesCajas2Layout.setVerticalGroup(
                pnBotonesCajas2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesCajas2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesCajas2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(clFechaCartera, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(pnBotonesCajas2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(comboCajasCartera, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbartini17, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbartini16, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addGap(0, 0, 0)
                    .addComponent(jScrollPane6, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(pnBotonesCajas2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(btimprimirCartera)
                        .addComponent(btSalirCartera, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btConsultarCartera))
                    .addContainerGap())
            );

            InformeCartera.getContentPane().add(pnBotonesCajas2, java.awt.BorderLayout.CENTER);

            // Third dialog, same size and modality; its window-opened listener loads the
            // Devoluciones rows.
            InformeDevoluciones.setMinimumSize(new java.awt.Dimension(655, 364));
            InformeDevoluciones.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            InformeDevoluciones.setModalityType(java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
            InformeDevoluciones.setName("InformeLabel");
            InformeDevoluciones.setSize(new java.awt.Dimension(655, 364));
            InformeDevoluciones.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    InformeDevolucionesWindowOpened(evt);
                }
            });

            pnBotonesCajas4.setColorPrimario(new java.awt.Color(0, 142, 148));
            pnBotonesCajas4.setColorSecundario(new java.awt.Color(0, 34, 63));
            pnBotonesCajas4.setMinimumSize(new java.awt.Dimension(400, 200));

            btimprimirDevoluciones.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Imprimirbt.png"))); // NOI18N
            btimprimirDevoluciones.setBorder(null);
            btimprimirDevoluciones.setBorderPainted(false);
            btimprimirDevoluciones.setContentAreaFilled(false);
            btimprimirDevoluciones.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btimprimirDevolucionesActionPerformed(evt);
                }
            });

            btSalirDevoluciones.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
            btSalirDevoluciones.setBorder(null);
            btSalirDevoluciones.setBorderPainted(false);
            btSalirDevoluciones.setContentAreaFilled(false);
            btSalirDevoluciones.setFocusPainted(false);
            btSalirDevoluciones.setSelected(true);
            btSalirDevoluciones.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btSalirDevolucionesActionPerformed(evt);
                }
            });

            // TotalesDevoluciones writes only the header of column 4, which sits under
            // tbDevoluciones's MONTO; the other headers keep these titles.
            tablaDTotales.setAutoCreateRowSorter(true);
            tablaDTotales.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "", "TOTAL", "", "", "", ""
                }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, true
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            tablaDTotales.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
            tablaDTotales.getTableHeader().setResizingAllowed(false);
            tablaDTotales.getTableHeader().setReorderingAllowed(false);
            jScrollPane9.setViewportView(tablaDTotales);

            lbFechaDevoluciones.setFont(new java.awt.Font("Tahoma", 2, 12)); // NOI18N
            lbFechaDevoluciones.setForeground(new java.awt.Color(255, 255, 255));
            lbFechaDevoluciones.setText("Fecha:");

            clFechaDevoluciones.setDateFormatString("yyyy/MM/dd");
            clFechaDevoluciones.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            clFechaDevoluciones.setOpaque(false);

            lbCajaDevoluciones.setFont(new java.awt.Font("Tahoma", 2, 12)); // NOI18N
            lbCajaDevoluciones.setForeground(new java.awt.Color(255, 255, 255));
            lbCajaDevoluciones.setText("Caja:");

            comboCajasDevoluciones.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            comboCajasDevoluciones.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    comboCajasDevolucionesActionPerformed(evt);
                }
            });

            btConsultarDevoluciones.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Consultadoc.png"))); // NOI18N
            btConsultarDevoluciones.setBorder(null);
            btConsultarDevoluciones.setBorderPainted(false);
            btConsultarDevoluciones.setContentAreaFilled(false);
            btConsultarDevoluciones.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
            btConsultarDevoluciones.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btConsultarDevolucionesActionPerformed(evt);
                }
            });

            tbDevoluciones.setAutoCreateRowSorter(true);
            tbDevoluciones.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            // PREFIJO, NUMERO and NOMBRE are Strings, MONTO is Double and V is Boolean. As with
            // tbCartera, MostrarDevoluciones clears and refills this same model instead of
            // replacing it.
            tbDevoluciones.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "", "PREFIJO", "NUMERO", "NOMBRE", "MONTO", "V"
                }
            ) {
                Class[] types = new Class [] {
                    java.lang.Object.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Double.class, Boolean.class
                };
                boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, true
                };

                public Class getColumnClass(int columnIndex) {
                    return types [columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            tbDevoluciones.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
            tbDevoluciones.setColumnSelectionAllowed(true);
            // Attaches the same shared popup, so its items can be reached from this table as well.
            tbDevoluciones.setComponentPopupMenu(this.MnOpcionesTabla);
            tbDevoluciones.setSurrendersFocusOnKeystroke(false);
            tbDevoluciones.getTableHeader().setResizingAllowed(false);
            tbDevoluciones.getTableHeader().setReorderingAllowed(false);
            tbDevoluciones.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent evt) {
                    tbDevolucionesMousePressed(evt);
                }
            });
            jScrollPane2.setViewportView(tbDevoluciones);
            tbDevoluciones.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            // Always true for this six-column model. The widths 5+85+90+330+85+20 also come to 615
            // pixels, and auto-resize spreads the rest of the viewport over the columns.
            if (tbDevoluciones.getColumnModel().getColumnCount() > 0) 
            {
                tbDevoluciones.getColumnModel().getColumn(0).setResizable(false);
                tbDevoluciones.getColumnModel().getColumn(0).setPreferredWidth(5);
                tbDevoluciones.getColumnModel().getColumn(1).setResizable(false);
                tbDevoluciones.getColumnModel().getColumn(1).setPreferredWidth(85);
                tbDevoluciones.getColumnModel().getColumn(2).setResizable(false);
                tbDevoluciones.getColumnModel().getColumn(2).setPreferredWidth(90);
                tbDevoluciones.getColumnModel().getColumn(3).setResizable(false);
                tbDevoluciones.getColumnModel().getColumn(3).setPreferredWidth(330);
                tbDevoluciones.getColumnModel().getColumn(4).setResizable(false);
                tbDevoluciones.getColumnModel().getColumn(4).setPreferredWidth(85);
                tbDevoluciones.getColumnModel().getColumn(5).setResizable(false);
                tbDevoluciones.getColumnModel().getColumn(5).setPreferredWidth(20);
            }

            GroupLayout pnBotonesCajas4Layout = new GroupLayout(pnBotonesCajas4);
            pnBotonesCajas4.setLayout(pnBotonesCajas4Layout);
            pnBotonesCajas4Layout.setHorizontalGroup(
                pnBotonesCajas4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesCajas4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesCajas4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnBotonesCajas4Layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(btConsultarDevoluciones, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(btimprimirDevoluciones, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(btSalirDevoluciones, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane9, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)
                        .addGroup(pnBotonesCajas4Layout.createSequentialGroup()
                            .addComponent(lbCajaDevoluciones, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(comboCajasDevoluciones, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(lbFechaDevoluciones, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(clFechaDevoluciones, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE))
                    .addContainerGap())
            );
            pnBotonesCajas4Layout.setVerticalGroup(
                pnBotonesCajas4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesCajas4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesCajas4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(clFechaDevoluciones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(pnBotonesCajas4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(comboCajasDevoluciones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbCajaDevoluciones, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbFechaDevoluciones, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addGap(0, 0, 0)
                    .addComponent(jScrollPane9, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(pnBotonesCajas4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(btimprimirDevoluciones)
                        .addComponent(btSalirDevoluciones, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btConsultarDevoluciones))
                    .addContainerGap())
            );

            InformeDevoluciones.getContentPane().add(pnBotonesCajas4, java.awt.BorderLayout.CENTER);

            // Disposing instead of exiting closes this frame on its own, and the windowClosed
            // event that follows is what makes formWindowClosed close the connection.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
                public void windowClosed(java.awt.event.WindowEvent evt) {
                    formWindowClosed(evt);
                }
            });

            // Header strip with user, name and company fields under graphic labels, at a preferred
            // height of 100 pixels.
            pnEncabezadoFacturacion.setBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(204, 204, 204), null));
            pnEncabezadoFacturacion.setColorPrimario(new java.awt.Color(0, 142, 148));
            pnEncabezadoFacturacion.setColorSecundario(new java.awt.Color(0, 34, 63));
            pnEncabezadoFacturacion.setPreferredSize(new java.awt.Dimension(810, 100));

            // The three header fields cannot be edited from the keyboard; their text changes only
            // through code, and the constructor replaces the user field's text.
            txtUsuarioPrecios.setEditable(false);
            txtUsuarioPrecios.setFont(new java.awt.Font("Arial", 3, 12)); // NOI18N
            txtUsuarioPrecios.setText("OPERADOR");

            lbUsuarioPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraLogin.png"))); // NOI18N

            lbCompaniaPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagenes/LetraCompania.png"))); // NOI18N

            lbTituloPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Letra FacturacionT.png"))); // NOI18N

            lbLogoPrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/IconoFacturacion.png"))); // NOI18N

            lbNombrePrecios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/LetraNombre.png"))); // NOI18N

            txtNombrePrecios.setEditable(false);
            txtNombrePrecios.setFont(new java.awt.Font("Arial", 3, 12)); // NOI18N
            txtNombrePrecios.setText("NOMBRE DE EJEMPLO");

            txtCompaniaPrecios.setEditable(false);
            txtCompaniaPrecios.setFont(new java.awt.Font("Arial", 3, 12)); // NOI18N
            txtCompaniaPrecios.setText("COMERCIALIZADORA EJEMPLO LTDA");

            GroupLayout pnEncabezadoFacturacionLayout = new GroupLayout(pnEncabezadoFacturacion);
            pnEncabezadoFacturacion.setLayout(pnEncabezadoFacturacionLayout);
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
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(lbTituloPrecios, GroupLayout.PREFERRED_SIZE, 386, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(lbLogoPrecios)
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
                                .addGroup(GroupLayout.Alignment.TRAILING, pnEncabezadoFacturacionLayout.createSequentialGroup()
                                    .addComponent(lbCompaniaPrecios)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                            .addComponent(txtUsuarioPrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(lbTituloPrecios, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lbLogoPrecios)
                        .addGroup(pnEncabezadoFacturacionLayout.createSequentialGroup()
                            .addComponent(lbNombrePrecios)
                            .addGap(8, 8, 8)
                            .addGroup(pnEncabezadoFacturacionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtNombrePrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtCompaniaPrecios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap())
            );

            // Frame layout: header at PAGE_START, the desktop-pane panel in CENTER, the message
            // strip at PAGE_END and the button column at LINE_END.
            getContentPane().add(pnEncabezadoFacturacion, java.awt.BorderLayout.PAGE_START);

            pnDatosFacturacion.setColorPrimario(new java.awt.Color(204, 204, 204));

            // Host for the internal frames opened by the side buttons. Its layout gives it a
            // preferred size of 1023 by 389 pixels and lets it stretch with the frame.
            dpFacturacion.setBackground(new java.awt.Color(204, 204, 204));

            GroupLayout dpFacturacionLayout = new GroupLayout(dpFacturacion);
            dpFacturacion.setLayout(dpFacturacionLayout);
            dpFacturacionLayout.setHorizontalGroup(
                dpFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1023, Short.MAX_VALUE)
            );
            dpFacturacionLayout.setVerticalGroup(
                dpFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 389, Short.MAX_VALUE)
            );

            GroupLayout pnDatosFacturacionLayout = new GroupLayout(pnDatosFacturacion);
            pnDatosFacturacion.setLayout(pnDatosFacturacionLayout);
            pnDatosFacturacionLayout.setHorizontalGroup(
                pnDatosFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dpFacturacion)
            );
            pnDatosFacturacionLayout.setVerticalGroup(
                pnDatosFacturacionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dpFacturacion, GroupLayout.Alignment.TRAILING)
            );

            getContentPane().add(pnDatosFacturacion, java.awt.BorderLayout.CENTER);

            pnMensajesFacturacion.setBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(204, 204, 204), null));
            pnMensajesFacturacion.setColorPrimario(new java.awt.Color(0, 142, 148));
            pnMensajesFacturacion.setColorSecundario(new java.awt.Color(0, 34, 63));
            // A 16-pixel strip at the bottom of the frame; its only component is the shared static
            // lbErrorPrecios.
            pnMensajesFacturacion.setPreferredSize(new java.awt.Dimension(658, 16));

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

            getContentPane().add(pnMensajesFacturacion, java.awt.BorderLayout.PAGE_END);

            pnBotones.setColorPrimario(new java.awt.Color(0, 34, 63));
            pnBotones.setColorSecundario(new java.awt.Color(0, 142, 148));

            btInformes.setFont(new java.awt.Font("Arial", 3, 13)); // NOI18N
            btInformes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Botones informes.png"))); // NOI18N
            btInformes.setMnemonic('t');
            btInformes.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
            btInformes.setContentAreaFilled(false);
            btInformes.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            btInformes.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btInformesActionPerformed(evt);
                }
            });

            btGastos.setFont(new java.awt.Font("Arial", 3, 13)); // NOI18N
            btGastos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Botones gastos.png"))); // NOI18N
            btGastos.setMnemonic('t');
            btGastos.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
            btGastos.setContentAreaFilled(false);
            btGastos.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            btGastos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btGastosActionPerformed(evt);
                }
            });
            
            
            btGastos1.setFont(new java.awt.Font("Arial", 3, 13)); // NOI18N
            btGastos1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Botones gastos.png"))); // NOI18N
            btGastos1.setMnemonic('t');
            btGastos1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
            btGastos1.setContentAreaFilled(false);
            btGastos1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            btGastos1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btGastos1ActionPerformed(evt);
                }
            });

            GroupLayout pnBotonesLayout = new GroupLayout(pnBotones);
            pnBotones.setLayout(pnBotonesLayout);
            // All three side buttons share one column with a 158-pixel base width. They are
            // stacked 40 pixels tall in the order btGastos, btInformes, btGastos1, with at least
            // 246 pixels left free below.
            pnBotonesLayout.setHorizontalGroup(
                pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(btInformes, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                        .addComponent(btGastos, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                        .addComponent(btGastos1, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                    .addContainerGap())
            );
            pnBotonesLayout.setVerticalGroup(
                pnBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnBotonesLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(btGastos, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btInformes, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btGastos1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(246, Short.MAX_VALUE))
            );

            getContentPane().add(pnBotones, java.awt.BorderLayout.LINE_END);

            brMenuFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N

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

            // Ctrl+A, Ctrl+C and Ctrl+D open the Abonos, Cartera and Devoluciones dialogs through
            // the same handlers as the menu items.
            MnAbonosVentas.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.CTRL_MASK));
            MnAbonosVentas.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            MnAbonosVentas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Abonos.png"))); // NOI18N
            MnAbonosVentas.setText("Abonos");
            MnAbonosVentas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    MnAbonosVentasActionPerformed(evt);
                }
            });
            MinformesFacturacion.add(MnAbonosVentas);

            jMenuItem2.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_MASK));
            jMenuItem2.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            jMenuItem2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/cartera.png"))); // NOI18N
            jMenuItem2.setText("Cartera");
            jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jMenuItem2ActionPerformed(evt);
                }
            });
            MinformesFacturacion.add(jMenuItem2);

            jMenuItem3.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
            jMenuItem3.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            jMenuItem3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Devoluciond.png"))); // NOI18N
            jMenuItem3.setText("Devoluciones");
            jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jMenuItem3ActionPerformed(evt);
                }
            });
            MinformesFacturacion.add(jMenuItem3);

            brMenuFacturacion.add(MinformesFacturacion);

            MayudaFacturacion.setText("Ayuda");
            MayudaFacturacion.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
            brMenuFacturacion.add(MayudaFacturacion);

            setJMenuBar(brMenuFacturacion);

            // Sizes the frame to its components' preferred sizes. The dialogs are not affected;
            // they keep the fixed sizes set on them above.
            pack();
        }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }                                     

    /**
     * Closing the window closes its connection, and with it the statement opened on it.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        try {
            // The null check covers a failed connection attempt in prepararBasedatos, which leaves
            // conexion unassigned.
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each click builds a new InformesVentas internal frame from the stored credentials and adds
     * it to the desktop pane, so two clicks give two frames.
     */
    private void btInformesActionPerformed(java.awt.event.ActionEvent evt) {      
        try
        {                                                   
            // The constructor can throw SQLException; in that case no frame is added and the error
            // is only logged.
            final InformesVentas a = new InformesVentas(getUser(),getPass(),getRoute(), getCompania());
            a.setVisible(true);
            a.setResizable(false);
            a.setMaximizable(false);
            a.setIconifiable(true);
            a.setClosable(true);
            dpFacturacion.add(a);
            // setMaximum and setSelected can be vetoed by a listener. A veto lands in the
            // PropertyVetoException log entry after the frame has already been added and shown.
            a.setMaximum(false);
            a.setVisible(true);
            a.setSelected(true);
            a.show();
            a.toFront();
            // The company name is set after the frame is shown, from whatever txtCompaniaPrecios
            // holds at click time.
            a.setNombrecompania(txtCompaniaPrecios.getText());
        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        }                                       
    }                                         

    /**
     * Same pattern as btInformesActionPerformed with RegistroGastos: each click adds another frame
     * to the desktop pane, and construction or veto failures are only logged.
     */
    private void btGastosActionPerformed(java.awt.event.ActionEvent evt) {                                         
        try
        {                                                   
            final RegistroGastos a = new RegistroGastos(getUser(),getPass(),getRoute(), getCompania());
            a.setVisible(true);
            a.setResizable(false);
            a.setMaximizable(false);
            a.setIconifiable(true);
            a.setClosable(true);
            dpFacturacion.add(a);
            a.setMaximum(false);
            a.setVisible(true);
            a.setSelected(true);
            a.show();
            a.toFront();
        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        }                                       
    }                                        

    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // setModal(true) makes the dialog application-modal, so setVisible blocks this handler
        // until the dialog is disposed. The fixed location is in screen coordinates, because the
        // dialog has no owner frame.
        InformeDevoluciones.setModal(true);
        InformeDevoluciones.setResizable(false);
        InformeDevoluciones.setLocation(175,146);
        InformeDevoluciones.setVisible(true);
    }                                          

    /**
     * Prints Abonos for the dialog's date and caja through JasperReports. It does not use the
     * table rows: the report runs its own query over conexion with the parameters below.
     */
    private void btimprimirLabel1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        try
        {
            SimpleDateFormat formato1 = new SimpleDateFormat("yyyy/MM/dd");
            // Formatting and parsing again drops the time of day: a chooser value at 14:35 becomes
            // 00:00 of the same day, and that is the Date DIA receives. If getDate returns null,
            // format throws a NullPointerException, which is outside the two exception types
            // caught here.
            Date fechainforme = formato1.parse(formato1.format(clFechaAbonos.getDate()));
            // The selected caja's code is autoboxed to Integer when it goes into the map as CAJA.
            int caja = comboCajasAbonos.getItemAt(comboCajasAbonos.getSelectedIndex()).getCodigo();

            // The keys must match the parameter names declared in the compiled report, or the
            // report fills with those parameters unset.
            Map parametros2 = new HashMap();
            parametros2.put("DIA", fechainforme);
            parametros2.put("CAJA", caja);
            parametros2.put("COMPANIA", txtCompaniaPrecios.getText());

            // A relative path, so it is resolved against the process's working directory and not
            // the classpath.
            String rutaInforme ="Reportes/ReportCajaDia.jasper"; 
            // The dialog is disposed before the fill, so it is closed even if the fill then
            // throws.
            InformeAbonos.dispose();
            JasperPrint jasperPrint = JasperFillManager.fillReport(rutaInforme, parametros2, conexion);
            // The false argument keeps the JVM running when the viewer is closed.
            JasperViewer ventavisor = new JasperViewer(jasperPrint,false);
            ventavisor.setTitle("Abonos del dia");
            ventavisor.setVisible(true);
        } catch (ParseException ex) {
            Logger.getLogger(InformesVentas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (JRException ex) {
            Logger.getLogger(InformesVentas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                          

    /**
     * Exit puts the date back to today and closes the dialog. The table rows stay, but the next
     * opening runs MostrarAbonos again and replaces them.
     */
    private void btSalirLabel1ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        Date calendario = new Date();
        clFechaAbonos.setDate(calendario);
        InformeAbonos.dispose();
    }                                             

    /**
     * Loads rows for the selected caja and the chooser's date as soon as the dialog opens. Any
     * exception, including an empty combo selection or a missing date, ends in a desktop
     * notification and not an exception on the event thread.
     */
    private void InformeAbonosWindowOpened(java.awt.event.WindowEvent evt) {                                           
        try
        {
            int caja = comboCajasAbonos.getItemAt(comboCajasAbonos.getSelectedIndex()).getCodigo();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");
            // The yyyy/MM/dd string is put into the SQL text as the procedure's date argument.
            String fecha = formatoFecha.format(clFechaAbonos.getDate());
            MostrarAbonos(fecha, caja);
        } catch (Exception e) 
        {
        DesktopNotify.showDesktopMessage("EXCEPTION", "Error al abrir la ventana Abonos "+ e.getMessage(), 2,16000L);
        }
    }                                          

    /**
     * Each press installs a new ColicoTabla renderer on column 0, replacing the header-style
     * renderer set by MostrarAbonos. The next load rebuilds the columns, and column 0 gets the
     * header-style renderer again.
     */
    private void TablaAbonosMousePressed(java.awt.event.MouseEvent evt) {                                         
        TablaAbonos.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
    }                                         

    private void comboCajasAbonosActionPerformed(java.awt.event.ActionEvent evt) {                                                 
  
    }                                                

    private void MnAbonosVentasActionPerformed(java.awt.event.ActionEvent evt) {                                               
        // Same modal show as the Devoluciones menu item: this handler blocks in setVisible until
        // the dialog is disposed.
        InformeAbonos.setModal(true);
        InformeAbonos.setResizable(false);
        InformeAbonos.setLocation(175,146);
        InformeAbonos.setVisible(true);          
    }                                              

    /**
     * Reruns the load with the current combo and chooser values; any failure ends up in the same
     * desktop notification as on opening.
     */
    private void btConsultarAbonosActionPerformed(java.awt.event.ActionEvent evt) {                                              
       try
       {
           int caja = comboCajasAbonos.getItemAt(comboCajasAbonos.getSelectedIndex()).getCodigo();
           SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");
           String fecha = formatoFecha.format(clFechaAbonos.getDate());
           MostrarAbonos(fecha,caja);
       }catch(Exception e)
       {
           DesktopNotify.showDesktopMessage("EXCEPTION", "Error al abrir la ventana Abonos "+ e.getMessage(), 2,16000L);
       }
    }                                             

    /**
     * Marks every check box in all three tables, not only the one whose popup was used. Afterwards
     * the field m holds tbDevoluciones's model.
     */
    private void SeleccionaActionPerformed(java.awt.event.ActionEvent evt) {  
        try
        {
            m=(DefaultTableModel) TablaAbonos.getModel();
            // The check columns are 7 in TablaAbonos, VERIFICA or V, and 5 in tbCartera and
            // tbDevoluciones, V. SeleccionarTodo reports its own errors, so this outer catch sees
            // only failures outside it, such as the casts.
            SeleccionarTodo(m,7);
            m=(DefaultTableModel) tbCartera.getModel();
            SeleccionarTodo(m,5);
            m=(DefaultTableModel) tbDevoluciones.getModel();
            SeleccionarTodo(m,5);           
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, "El campo ARTICULO debe contener algun valor");
        }
    }                                          

    /**
     * The mirror of SeleccionaActionPerformed: clears the check column in all three tables and
     * leaves m on tbDevoluciones's model.
     */
    private void DeseleccionaActionPerformed(java.awt.event.ActionEvent evt) {                                             
        m=(DefaultTableModel) TablaAbonos.getModel();
        DeSeleccionarTodo(m,7);
        m=(DefaultTableModel) tbCartera.getModel();
        DeSeleccionarTodo(m,5);
        m=(DefaultTableModel) tbDevoluciones.getModel();
        DeSeleccionarTodo(m,5);
    }                                            

    /**
     * Prints the Cartera report for the dialog's date and caja; the report runs its own query over
     * conexion and does not read tbCartera.
     */
    private void btimprimirCarteraActionPerformed(java.awt.event.ActionEvent evt) {                                             
        try
        {
            String fdesde="";
            String ncompania="Compania de pruebas";
            int caja=0;
            JasperPrint jasperPrint = null;
                        
            SimpleDateFormat formato1 = new SimpleDateFormat("yyyy/MM/dd");            
            fdesde= formato1.format(clFechaCartera.getDate());
            // Formatting and parsing again drops the time of day, just as in the Abonos print. A
            // null date makes format throw outside the caught exception types.
            Date fechainforme = formato1.parse(fdesde);  
            
             // The caja code is autoboxed to Integer under the CAJA key, and the company text is
             // read at click time.
             caja = comboCajasCartera.getItemAt(comboCajasCartera.getSelectedIndex()).getCodigo();           
             ncompania= txtCompaniaPrecios.getText();
             
            Map parametros2 = new HashMap();
            parametros2.put("DIA", fechainforme);          
            parametros2.put("CAJA", caja);            
            parametros2.put("COMPANIA", ncompania);
            
            // Relative path, resolved against the working directory. The
            // report must already be compiled to .jasper, and it is filled over this window's open
            // connection.
            String rutaInforme4 ="Reportes/ReportDetalleCartera.jasper";          
            // Disposed before the fill, so the dialog is closed even when the fill throws a
            // JRException.
            InformeCartera.dispose();
            jasperPrint = JasperFillManager.fillReport(rutaInforme4, parametros2, conexion); 
            JasperViewer ventavisor4 = new JasperViewer(jasperPrint,false);
            ventavisor4.setTitle("Detalle de cartera");
            ventavisor4.setVisible(true);          
        } catch (ParseException ex) {
            Logger.getLogger(InformesVentas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (JRException ex) {
            Logger.getLogger(InformesVentas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                             

    /**
     * Clears the rows as well, so the next opening starts empty until the load in the
     * window-opened handler refills the table. The date goes back to today.
     */
    private void btSalirCarteraActionPerformed(java.awt.event.ActionEvent evt) {                                               
        ((DefaultTableModel)tbCartera.getModel()).setRowCount(0);
        Date calendario = new Date();
        clFechaCartera.setDate(calendario);
        InformeCartera.dispose();
    }                                              

    private void comboCajasCarteraActionPerformed(java.awt.event.ActionEvent evt) {        
        
    }                                                 

    /**
     * Reloads tbCartera for the current caja and date; failures end in a desktop notification.
     */
    private void btConsultarCarteraActionPerformed(java.awt.event.ActionEvent evt) {                                               
        try
        {
            int caja = comboCajasCartera.getItemAt(comboCajasCartera.getSelectedIndex()).getCodigo();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");
            String fecha = formatoFecha.format(clFechaCartera.getDate());
            MostrarCartera(fecha,caja);
        }catch(Exception e)
        {
            DesktopNotify.showDesktopMessage("EXCEPTION", "Error al abrir la ventana Abonos "+ e.getMessage(), 2,16000L);
        }
    }                                              

    /**
     * Loads tbCartera when the dialog opens; any exception from the combo, the chooser or the load
     * is turned into a desktop notification.
     */
    private void InformeCarteraWindowOpened(java.awt.event.WindowEvent evt) {      
        try
        {
            int caja = comboCajasCartera.getItemAt(comboCajasCartera.getSelectedIndex()).getCodigo();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");
            String fecha = formatoFecha.format(clFechaCartera.getDate());
            MostrarCartera(fecha, caja);
        } catch (Exception e) 
        {
        DesktopNotify.showDesktopMessage("EXCEPTION", "Error al abrir la ventana Cartera "+ e.getMessage(), 2,16000L);
        }   
    }                                            

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Application-modal show: setVisible blocks here until the dialog is disposed by its exit
        // or print button.
        InformeCartera.setModal(true);
        InformeCartera.setResizable(false);
        InformeCartera.setLocation(175,146);
        InformeCartera.setVisible(true);
    }                                          

    /**
     * Installs a fresh ColicoTabla renderer on column 0 on each press. Unlike TablaAbonos, this
     * table keeps its columns across loads, so the replacement holds until MostrarCartera sets the
     * header-style renderer again.
     */
    private void tbCarteraMousePressed(java.awt.event.MouseEvent evt) {                                       
        tbCartera.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());        
    }                                      

    /**
     * Prints the Devoluciones report for the dialog's date and caja with the same DIA, CAJA and
     * COMPANIA parameters as the other two print handlers.
     */
    private void btimprimirDevolucionesActionPerformed(java.awt.event.ActionEvent evt) {                                           
        try
        {
            String fdesde="";
            String ncompania="Compania de pruebas";
            int caja=0;
            JasperPrint jasperPrint = null;
            
            SimpleDateFormat formato1 = new SimpleDateFormat("yyyy/MM/dd"); 
            fdesde= formato1.format(clFechaDevoluciones.getDate());
            // The format and parse step truncates the chosen date to midnight before it becomes
            // DIA.
            Date fechainforme = formato1.parse(fdesde);  
            
             caja = comboCajasDevoluciones.getItemAt(comboCajasDevoluciones.getSelectedIndex()).getCodigo();           
             ncompania= txtCompaniaPrecios.getText();
             
            Map parametros2 = new HashMap();
            parametros2.put("DIA", fechainforme);          
            parametros2.put("CAJA", caja);            
            parametros2.put("COMPANIA", ncompania);
            
            // Relative path, resolved against the working directory.
            // Filled over this window's connection.
            String rutaInforme2 ="Reportes/ReportDetalleDevoluciones.jasper";          
            // Disposed before the fill, so a failing fill still leaves the dialog closed.
            InformeDevoluciones.dispose();
            jasperPrint = JasperFillManager.fillReport(rutaInforme2, parametros2, conexion);
            JasperViewer ventavisor2 = new JasperViewer(jasperPrint,false);
            ventavisor2.setTitle("Detalle devoluciones");
            ventavisor2.setVisible(true);
        } catch (ParseException ex) {
            Logger.getLogger(InformesVentas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (JRException ex) {
            Logger.getLogger(InformesVentas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                          

    /**
     * Only the date is reset here. The rows left in tbDevoluciones are cleared at the start of the
     * next MostrarDevoluciones.
     */
    private void btSalirDevolucionesActionPerformed(java.awt.event.ActionEvent evt) {                                               
        Date calendario = new Date();
        clFechaDevoluciones.setDate(calendario);
        InformeDevoluciones.dispose();
    }                                              

    private void comboCajasDevolucionesActionPerformed(java.awt.event.ActionEvent evt) {
    }                                                      

    /**
     * Reloads tbDevoluciones for the current caja and date; failures end in a desktop
     * notification.
     */
    private void btConsultarDevolucionesActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        try
        {
            int caja = comboCajasDevoluciones.getItemAt(comboCajasDevoluciones.getSelectedIndex()).getCodigo();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");
            String fecha = formatoFecha.format(clFechaDevoluciones.getDate());
            MostrarDevoluciones(fecha, caja);
        } catch (Exception e)
        {
        DesktopNotify.showDesktopMessage("EXCEPTION", "Error al abrir la ventana Devoluciones "+ e.getMessage(), 2,16000L);
        }
    }                                                   

    private void tbDevolucionesMousePressed(java.awt.event.MouseEvent evt) {                                            
        // Installs a new ColicoTabla renderer on column 0 on each press; MostrarDevoluciones sets
        // the header-style renderer back on the next load.
        tbDevoluciones.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
    }                                           

    /**
     * Loads tbDevoluciones when the dialog opens; any exception from the combo, the chooser or the
     * load is turned into a desktop notification.
     */
    private void InformeDevolucionesWindowOpened(java.awt.event.WindowEvent evt) {                                                 
        try
        {
            int caja = comboCajasDevoluciones.getItemAt(comboCajasDevoluciones.getSelectedIndex()).getCodigo();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");
            String fecha = formatoFecha.format(clFechaDevoluciones.getDate());
            MostrarDevoluciones(fecha, caja);
        }catch(Exception e)
        {
            DesktopNotify.showDesktopMessage("EXCEPTION", "Error al abrir la ventana Devoluciones "+ e.getMessage(), 2,16000L);
        }
    }                                                

    /**
     * Each click adds another HuellaIngreso frame. A SQLException or PropertyVetoException is
     * logged and nothing is shown to the user.
     */
    private void btGastos1ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        try
        {                                                   
            // HuellaIngreso is constructed with the same four values as the other side-button
            // frames and placed in the same desktop pane.
            final HuellaIngreso a = new HuellaIngreso(getUser(),getPass(),getRoute(), getCompania());
            a.setVisible(true);
            a.setResizable(false);
            a.setMaximizable(false);
            a.setIconifiable(true);
            a.setClosable(true);
            dpFacturacion.add(a);
            a.setMaximum(false);
            a.setVisible(true);
            a.setSelected(true);
            a.show();
            a.toFront();
            
        } catch (SQLException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        }                                        
    }                                         


    
    /**
     * Switches to the Windows look and feel when it is installed and otherwise keeps the default;
     * any look-and-feel failure is only logged. The frame is then created on the event dispatch
     * thread through the private no-argument constructor, which runs neither initComponents nor
     * prepararBasedatos.
     */
    public static void main(String args[]) 
    {
        
        try 
        {
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) 
        {
            if ("Windows".equals(info.getName())) 
            {
                UIManager.setLookAndFeel(info.getClassName());
                break;
            }
        }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(VentanaFacturacion.class.getName()).log(Level.SEVERE, null, ex);
        }
        

        EventQueue.invokeLater(new Runnable()
        {
            public void run() 
            {
                new VentanaFacturacion().setVisible(true);
            }
        });
    }
    
    /**
     * Three independent steps, each with its own error dialog: load the driver, connect, create
     * the statement. A failure in one step does not stop the next.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compania) {
        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";
            // Loading the class runs its static registration with DriverManager, which the
            // getConnection call below depends on.
            Class.forName(controlador).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // The database path is assembled from the route and the company with backslash
            // separators: a route of localhost:C:\Sistema and a company of EMP01 give
            // jdbc:firebirdsql:localhost:C:\Sistema\Datos\EMP01\sysplus.fdb.
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try 
        {
            // If the connection failed, conexion is null here. The resulting NullPointerException
            // is caught by this block's dialog, and sentencia stays null as well.
            sentencia = conexion.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }

    }


/**
 * Sets TablaAbonos's preferred widths, 610 pixels in total. It has to run again after every
 * setModel on that table, because setModel rebuilds the columns and the widths set on the old ones
 * are lost; MostrarAbonos calls it for that reason.
 */
public void Formato()
    {
        TablaAbonos.getColumnModel().getColumn(0).setPreferredWidth(10);
        TablaAbonos.getColumnModel().getColumn(1).setPreferredWidth(75);
        TablaAbonos.getColumnModel().getColumn(2).setPreferredWidth(95);
        TablaAbonos.getColumnModel().getColumn(3).setPreferredWidth(85);
        TablaAbonos.getColumnModel().getColumn(4).setPreferredWidth(155);
        TablaAbonos.getColumnModel().getColumn(5).setPreferredWidth(90);
        TablaAbonos.getColumnModel().getColumn(6).setPreferredWidth(70);
        TablaAbonos.getColumnModel().getColumn(7).setPreferredWidth(30);
        
    }

 /**
  * Gives tablaATotales the same widths as TablaAbonos from column 1 onward, so the totals in
  * headers 5 and 6 start out under MONTO and SALDO.
  */
 public void FormatoT()
    {
        tablaATotales.getColumnModel().getColumn(0).setPreferredWidth(5);
        tablaATotales.getColumnModel().getColumn(1).setPreferredWidth(75);
        tablaATotales.getColumnModel().getColumn(2).setPreferredWidth(95);
        tablaATotales.getColumnModel().getColumn(3).setPreferredWidth(85);
        tablaATotales.getColumnModel().getColumn(4).setPreferredWidth(155);
        tablaATotales.getColumnModel().getColumn(5).setPreferredWidth(90);
        tablaATotales.getColumnModel().getColumn(6).setPreferredWidth(70);
        tablaATotales.getColumnModel().getColumn(7).setPreferredWidth(30);
        
        
    }

    /**
     * Runs REPORT_ABONOS_DIA for the date and caja, builds a new model from the rows, installs it,
     * restores the check column's editor and renderer and the column widths, and then computes the
     * totals. SQL errors end in a desktop warning; other exceptions reach the caller's catch.
     */
    private void MostrarAbonos(String fecha, int caja)  
    {
        try
        {
            // The query runs on the shared statement, which closes any result set still open from
            // an earlier load.
            r=sentencia.executeQuery("SELECT AXCTIPO, AXCNUMERO,AXCNIT,AXCNOMBRE,AXCMONTO,AXCSALDO FROM REPORT_ABONOS_DIA('"+ fecha +"', "+ caja+")");
             
            JTableHeader th = TablaAbonos.getTableHeader();
            TableCellRenderer rendererFromHeader = TablaAbonos.getTableHeader().getDefaultRenderer();
            // The cast works because the default header renderer is a DefaultTableCellRenderer and
            // therefore a JLabel; centring it centres every header title of this table.
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(JLabel.CENTER);
            Font fuente = new Font("Arial", Font.ITALIC, 11);
            Color color = javax.swing.UIManager.getColor("Table.gridColor");            
            MatteBorder border = new MatteBorder(1, 1, 0, 0 , color);
            TablaAbonos.setBorder(border);
            TablaAbonos.getShowHorizontalLines();
            th.setBackground(Color.LIGHT_GRAY);
            th.setFont(fuente);
 
            String titulos[] ={" ","TIPO", "NUMERO","NIT", "NOMBRE", "MONTO", "SALDO","V"};           
            // A fresh plain model replaces the old one on each load, so the old rows go away
            // without explicit clearing. Its column classes are all Object, so column 7 relies on
            // the editor and renderer set below and no longer on the Boolean default.
            m = new DefaultTableModel(null, titulos);
            // One array is reused for every row. addRow copies it into a new row, and the model
            // sizes each row to its eight columns.
            Object[] fila = new Object[11];
            
            while(r.next()) 
            { 
                fila[0] =" ";
                fila[1] = r.getString("AXCTIPO");
                fila[2] = r.getString("AXCNUMERO");
                fila[3] = r.getString("AXCNIT");
                fila[4] = r.getString("AXCNOMBRE");
                // getInt returns 0 for SQL NULL, so MONTO and SALDO cells always hold an Integer
                // and the parsing in Totales finds a number.
                fila[5] = r.getInt("AXCMONTO");
                fila[6] = r.getInt("AXCSALDO");
                fila[7] =false;  
                
                m.addRow(fila); 
            }
            TablaAbonos.updateUI();
            // setModel rebuilds the column model from the new model. That is why the editor, the
            // renderers and Formato's widths are applied only after this line.
            TablaAbonos.setModel(m);
            TablaAbonos.getColumnModel().getColumn(7).setCellEditor(new Clase_CellEditor());
            TablaAbonos.getColumnModel().getColumn(7).setCellRenderer(new Clase_CellRender());

            // Column 0 gets the header renderer, so the marker column looks like part of the
            // header.
            TablaAbonos.getColumnModel().getColumn(0).setCellRenderer(TablaAbonos  .getTableHeader().getDefaultRenderer());
            // Applies to every column whose class is Object and has no column renderer of its own,
            // which after the model swap means columns 1 to 6.
            TablaAbonos.setDefaultRenderer(Object.class, new ColorTablas());


            // The totals have to be computed before r is closed, and before any other query on
            // sentencia, because Totales rewinds this same result set.
            Totales(r);
            Formato();
            r.close();
        } catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING", "Error al extraer los datos de la Tabla: TablaAbonos - Metodo: REPORT_ABONOS_DIA " + e.getMessage(),  2, 16000L);
        }

    }

    /**
     * Sums MONTO (column 5) and SALDO (column 6) over the rows of TablaAbonos and shows them as
     * header titles of a new empty model on tablaATotales. For rows with MONTO 1500 and 2500 and
     * SALDO 200 and 0, the headers read $ 4,000 and $ 200, with the grouping symbol of the default
     * locale.
     */
    public void Totales(ResultSet r)
    {
        int i=0;
        int cont=0;
        double t=0;
        double p=0;
        double s=0;
        double ts=0;
        
        try
        {
            // Rewinding needs the scroll-insensitive statement created in prepararBasedatos. The
            // loop walks the result set to its end and counts the rows into cont.
            r.beforeFirst();	            
	while(r.next())
	{
            cont=cont+1;
        }
         // The sums are read from the table cells, not from the result set; the loop visits every
         // view row, so sorting would not change them.
         if(TablaAbonos.getRowCount()>0)
        {
            for (i=0; i < TablaAbonos.getRowCount(); i++) 
            {    
                // The cell holds an Integer, so its string form, for example 1500, parses to
                // 1500.0 before it is added.
                p=Double.parseDouble(TablaAbonos.getValueAt(i, 5).toString());
                t=t+p;   
                s=Double.parseDouble(TablaAbonos.getValueAt(i, 6).toString());
                ts=ts+s; 
            } 
        } 
        
        JTableHeader th = tablaATotales.getTableHeader();
        TableCellRenderer rendererFromHeader = tablaATotales.getTableHeader().getDefaultRenderer();
        JLabel headerLabel = (JLabel) rendererFromHeader;
        th.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
        headerLabel.setHorizontalAlignment(JLabel.CENTER);
        Font fuente = new Font("Arial", Font.ITALIC, 11);
        Color color = javax.swing.UIManager.getColor("Table.gridColor");            
        MatteBorder border = new MatteBorder(1, 1, 0, 0 , color);
        tablaATotales.setBorder(border);
            
        // The # digits make the format drop zero decimals: 4000.0 gives $ 4,000, 1234.5 gives $
        // 1,234.5, and an empty table's 0.0 still gives $ 0.
        DecimalFormat formato = new DecimalFormat("$ #,###.##");
        String valorFormateado = formato.format(ts);
        String monto=formato.format(t);
        th.setFont(fuente);
        
        // The totals go in as column names at positions 5 and 6, under MONTO and SALDO; TOTAL at
        // position 1 labels the strip.
        String titulos[] ={"","TOTAL","","","",monto,valorFormateado,""}; 
            
     	// A model with titles and no rows; setModel rebuilds tablaATotales's columns from these
     	// titles, which puts the sums in the visible header.
     	m = new DefaultTableModel(null, titulos );	
        tablaATotales.setModel(m); 	 

        tablaATotales.getColumnModel().getColumn(0).setCellRenderer(tablaATotales  .getTableHeader().getDefaultRenderer());
        tablaATotales.setDefaultRenderer(Object.class, new ColorTablas());

            
       }catch (Exception e)
       {
            DesktopNotify.showDesktopMessage("ERROR", "Error con el contador "+ e.getLocalizedMessage(), 3,16000L);
        }
    }

  
    /**
     * Sets the given column to true in every row of the model. setValueAt fires a cell update for
     * each row, so the table repaints. On an empty model nothing happens; a column beyond the
     * model's width throws on the first row, before any row changes, and the dialog below reports
     * it.
     */
    private void SeleccionarTodo(DefaultTableModel lmodelo, int columna)
    {
        try
        {
            for (int fila = 0; fila < lmodelo.getRowCount(); fila++) 
            {
                lmodelo.setValueAt(true, fila, columna);
            }
        }catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, "ERROR AL MARCAR TODOS LOS CHECKS \n", "INFORMACIÓN", JOptionPane.INFORMATION_MESSAGE);
        }
    }      
    
    /**
     * The same loop writing false; it also leaves an empty model untouched and reports a bad
     * column index on the first row.
     */
    private void DeSeleccionarTodo(DefaultTableModel lmodelo, int columna)
    {
        try
        {
            for (int fila = 0; fila < lmodelo.getRowCount(); fila++) 
            {
                lmodelo.setValueAt(false, fila, columna);
            }
        }catch (Exception ex)
        {
            JOptionPane.showMessageDialog(null, "NO SE PUEDE DESMARCAR TODOS LOS CHECKS \n", "INFORMACIÓN", JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
/**
 * Reloads tbCartera from REPORT_CARTERA_DIA into its existing model, so the columns, their widths
 * and the row sorter set up in initComponents stay in place. The check column's editor and
 * renderer are still reinstalled on each load, and the totals follow.
 */
private void MostrarCartera(String fecha, int caja)  
    {
        // The rows are cleared before the query runs, so a failed query leaves the table empty and
        // not showing the previous load.
        try
        {
            ((DefaultTableModel)tbCartera.getModel()).setRowCount(0);
            // Runs on the shared statement; the previous result set, if one is still open, is
            // closed by this call.
            r=sentencia.executeQuery("SELECT NUMERO, NOMBRE, MONTO, SALDO FROM REPORT_CARTERA_DIA('"+ fecha +"', "+ caja+")");
            
             
            JTableHeader th = tbCartera.getTableHeader();
            TableCellRenderer rendererFromHeader = tbCartera.getTableHeader().getDefaultRenderer();
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(JLabel.CENTER);
            Font fuente = new Font("Arial", Font.ITALIC, 11);
            Color color = javax.swing.UIManager.getColor("Table.gridColor");            
            MatteBorder border = new MatteBorder(1, 1, 0, 0 , color);
            tbCartera.setBorder(border);
            tbCartera.getShowHorizontalLines();
            th.setBackground(Color.LIGHT_GRAY);
            th.setFont(fuente);
          
            // Rows are appended to the table's own model; the field m is pointed at it only as a
            // working reference.
            m = (DefaultTableModel) tbCartera.getModel();
            Object[] fila = new Object[11];
            
            while(r.next()) 
            { 
                fila[0] =" ";
                fila[1] = r.getString("NUMERO");
                fila[2] = r.getString("NOMBRE");
                // getInt gives 0 for SQL NULL, so the MONTO and SALDO cells always hold a number
                // for TotalesCartera to parse.
                fila[3] = r.getInt("MONTO");
                fila[4] = r.getInt("SALDO");
                fila[5] =false;  
                
                m.addRow(fila); 
            }
            tbCartera.updateUI();
            // Passing back the same model changes nothing, so the columns are not rebuilt and
            // their widths and sorter survive each reload.
            tbCartera.setModel(m);
            tbCartera.getColumnModel().getColumn(5).setCellEditor(new Clase_CellEditor());
            tbCartera.getColumnModel().getColumn(5).setCellRenderer(new Clase_CellRender());

            tbCartera.getColumnModel().getColumn(0).setCellRenderer(tbCartera  .getTableHeader().getDefaultRenderer());
            tbCartera.setDefaultRenderer(Object.class, new ColorTablas());


            // Called while r is still open, because TotalesCartera rewinds it; r is closed only
            // afterwards.
            TotalesCartera(r);
            r.close();
        } catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING", "Error al extraer los datos de la Tabla: TablaAbonos - Metodo: REPORT_ABONOS_DIA " + e.getMessage(),  2, 16000L);
        }

    }

    /**
     * Sums MONTO (column 3) and SALDO (column 4) of tbCartera and writes them into headers 3 and 4
     * of tablaCTotales's existing columns. For rows with MONTO 800 and 1200 and SALDO 300 and 0,
     * the headers become $ 2,000 and $ 300.
     */
    public void TotalesCartera(ResultSet r)
    {
        int i=0;
        int cont=0;
        double t=0;
        double p=0;
        double s=0;
        double ts=0;
        
        try
        {
            // Needs the scrollable result set; the loop walks it to the end and counts the rows
            // into cont.
            r.beforeFirst();	            
	while(r.next())
	{
            cont=cont+1;
        }
         if(tbCartera.getRowCount()>0)
        {
            for (i=0; i < tbCartera.getRowCount(); i++) 
            {    
                // Read through view indices, so the sums are the same whichever sort order the row
                // sorter is showing.
                p=Double.parseDouble(tbCartera.getValueAt(i, 3).toString());
                t=t+p;   
                s=Double.parseDouble(tbCartera.getValueAt(i, 4).toString());
                ts=ts+s; 
            } 
        } 
        
        JTableHeader th = tablaCTotales.getTableHeader();
        TableCellRenderer rendererFromHeader = tablaCTotales.getTableHeader().getDefaultRenderer();
        JLabel headerLabel = (JLabel) rendererFromHeader;
        th.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
        headerLabel.setHorizontalAlignment(JLabel.CENTER);
        Font fuente = new Font("Arial", Font.ITALIC, 11);
        Color color = javax.swing.UIManager.getColor("Table.gridColor");            
        MatteBorder border = new MatteBorder(1, 1, 0, 0 , color);
        tablaCTotales.setBorder(border);
            
        // The same format as in Totales: whole sums print without decimals, and an empty table
        // shows $ 0.
        DecimalFormat formato = new DecimalFormat("$ #,###.##");
        String valorFormateado = formato.format(ts);
        String monto=formato.format(t);
        th.setFont(fuente);
  
        m = (DefaultTableModel) tablaCTotales.getModel(); 
        th = tablaCTotales.getTableHeader();
        TableColumnModel tableColumnModel = th.getColumnModel();
        TableColumn tableColumn = tableColumnModel.getColumn(3);
        TableColumn tableColumn2 = tableColumnModel.getColumn(4);
        // The values are set directly on the existing TableColumn objects; the repaint below makes
        // the header draw them.
        tableColumn.setHeaderValue(monto);
        tableColumn2.setHeaderValue(valorFormateado);
        th.repaint();
        // Passing the same model does not rebuild the columns, so the header values just written
        // stay. A different model would recreate the columns from the model's names and lose the
        // totals.
        tablaCTotales.setModel(m); 	 

        tablaCTotales.getColumnModel().getColumn(0).setCellRenderer(tablaCTotales  .getTableHeader().getDefaultRenderer());
        tablaCTotales.setDefaultRenderer(Object.class, new ColorTablas());

            
       }catch (Exception e)
       {
            DesktopNotify.showDesktopMessage("ERROR", "Error con el contador "+ e.getLocalizedMessage(), 3,16000L);
        }
    }

    /**
     * Reloads tbDevoluciones from REPORT_DEV_DINERO into its existing model, keeping its columns,
     * widths and sorter, then writes the MONTO total into the strip below.
     */
    private void MostrarDevoluciones(String fecha, int caja)  
    {
        // The rows are cleared first, so a failed query leaves the table empty instead of keeping
        // the previous load.
        try
        {
            ((DefaultTableModel)tbDevoluciones.getModel()).setRowCount(0);
            r=sentencia.executeQuery("SELECT PREF, NUMERO, CLIENTE, MONTO FROM REPORT_DEV_DINERO('"+ fecha +"', "+ caja+")");
            
             
            JTableHeader th = tbDevoluciones.getTableHeader();
            TableCellRenderer rendererFromHeader = tbDevoluciones.getTableHeader().getDefaultRenderer();
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(JLabel.CENTER);
            Font fuente = new Font("Arial", Font.ITALIC, 11);
            Color color = javax.swing.UIManager.getColor("Table.gridColor");            
            MatteBorder border = new MatteBorder(1, 1, 0, 0 , color);
            tbDevoluciones.setBorder(border);
            tbDevoluciones.getShowHorizontalLines();
            th.setBackground(Color.LIGHT_GRAY);
            th.setFont(fuente);
            
            m = (DefaultTableModel) tbDevoluciones.getModel();
            
            Object[] fila = new Object[11];  
            
            while(r.next()) 
            { 
                fila[0] =" ";
                fila[1] = r.getString("PREF");
                fila[2] = r.getString("NUMERO");
                fila[3] = r.getString("CLIENTE");
                // getInt gives 0 for SQL NULL, so every MONTO cell holds a number for the total.
                fila[4] = r.getInt("MONTO");
                fila[5] =false;  
                
                m.addRow(fila); 
            }
            tbDevoluciones.updateUI();
            // The same model is passed back, so the columns are not rebuilt; the editor and
            // renderer are set on the existing column 5.
            tbDevoluciones.setModel(m);
            tbDevoluciones.getColumnModel().getColumn(5).setCellEditor(new Clase_CellEditor());
            tbDevoluciones.getColumnModel().getColumn(5).setCellRenderer(new Clase_CellRender());

            tbDevoluciones.getColumnModel().getColumn(0).setCellRenderer(tbDevoluciones  .getTableHeader().getDefaultRenderer());
            tbDevoluciones.setDefaultRenderer(Object.class, new ColorTablas());


            // Called before r is closed, because TotalesDevoluciones rewinds this result set.
            TotalesDevoluciones(r);
            r.close();
        } catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING", "Error al extraer los datos de la Tabla: TablaDevoluciones - Metodo: REPORT_DEV_DINERO   " + e.getMessage(),  2, 16000L);
        }

    }

    /**
     * Sums only MONTO (column 4) of tbDevoluciones into header 4 of tablaDTotales. Rows of 250 and
     * 1000 give $ 1,250, and with no rows the header shows $ 0.
     */
    public void TotalesDevoluciones(ResultSet r)
    {
        int i=0;
        int cont=0;
        double s=0;
        double ts=0;
        
        try
        {
            // Rewinding needs the scroll-insensitive statement; the loop walks the rows to the end
            // and counts them into cont.
            r.beforeFirst();	            
	while(r.next())
	{
            cont=cont+1;
        }
         if(tbDevoluciones.getRowCount()>0)
        {
            for (i=0; i < tbDevoluciones.getRowCount(); i++) 
            {    
                // Each cell's Integer is parsed through its string form, so 250 is added as 250.0.
                s=Double.parseDouble(tbDevoluciones.getValueAt(i, 4).toString());
                ts=ts+s; 
            } 
        } 
        
        JTableHeader th = tablaDTotales.getTableHeader();
        TableCellRenderer rendererFromHeader = tablaDTotales.getTableHeader().getDefaultRenderer();
        JLabel headerLabel = (JLabel) rendererFromHeader;
        th.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
        headerLabel.setHorizontalAlignment(JLabel.CENTER);
        Font fuente = new Font("Arial", Font.ITALIC, 11);
        Color color = javax.swing.UIManager.getColor("Table.gridColor");            
        MatteBorder border = new MatteBorder(1, 1, 0, 0 , color);
        tablaDTotales.setBorder(border);
            
        DecimalFormat formato = new DecimalFormat("$ #,###.##");
        String valorFormateado = formato.format(ts);
        th.setFont(fuente);
 
        m = (DefaultTableModel) tablaDTotales.getModel(); 
        th = tablaDTotales.getTableHeader();
        TableColumnModel tableColumnModel = th.getColumnModel();
        TableColumn tableColumn2 = tableColumnModel.getColumn(4);
        // Only column 4's header changes; the existing column object keeps the value because the
        // setModel below passes back the same model.
        tableColumn2.setHeaderValue(valorFormateado);
        th.repaint();
        tablaDTotales.setModel(m); 	 

        tablaDTotales.getColumnModel().getColumn(0).setCellRenderer(tablaDTotales  .getTableHeader().getDefaultRenderer());
        tablaDTotales.setDefaultRenderer(Object.class, new ColorTablas());

       }catch (Exception e)
       {

            // Any exception in this method, such as a non-numeric cell or a header renderer that
            // is not a JLabel, ends in this desktop error message, and the totals shown before
            // stay in place.
            DesktopNotify.showDesktopMessage("ERROR", "Error con el contador "+ e.getLocalizedMessage(), 3,16000L);
        }
    }

                


   
}
