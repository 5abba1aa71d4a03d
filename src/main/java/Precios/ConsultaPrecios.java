/*
 * Runs a price lookup inside an internal frame. A code entered in the top field goes to a Firebird
 * stored procedure, whose outputs fill the detail fields, the unit price, the article image and a
 * running total of scanned prices. The same article then drives two more queries, through one
 * shared Statement, that fill the price-scale table and the location table; the scale bounds are
 * read from a configuration procedure first. The constructor builds the widgets, opens the
 * connection and starts a timer that resets the total every minute. Activating the frame starts a
 * slideshow from the Publicidad folder, and closing it stops both timers and releases the
 * connection. Each procedure call replaces the shared CallableStatement field cs, so the price
 * call's outputs must be read before a configuration call runs.
 */
package Precios;

import Clases.ColicoTabla;
import Clases.ColorTablas;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.edisoncor.gui.panel.Panel;

public class ConsultaPrecios extends javax.swing.JInternalFrame {

    ImageIcon[] Imagen = new ImageIcon[10];
    /**
     * Index into the Publicidad listing of the next image the slideshow shows; the slideshow timer
     * advances it and wraps it back to 0.
     */
    int contador = 0;
    ResultSet r;
    /**
     * Rebuilt by REPORT_CONSULTA_ESCALAS on every lookup with six columns, then installed on
     * tablaPreciosEscala.
     */
    DefaultTableModel modeloEscala;
    DefaultTableModel modeloCodigo;
    /**
     * Rebuilt by REPORT_ARTICULO_UBICACION on every lookup with five columns, then installed on
     * tablaUbicaciones.
     */
    DefaultTableModel modeloUbicacion;
    DefaultComboBoxModel modeloCombo;
    DefaultTableCellRenderer renderer;
    /**
     * Opened once by prepararBasedatos from the constructor and closed when the frame closes; it
     * stays null if the connection fails, and every database call in this class goes through it.
     */
    Connection conexion;
    /**
     * Scroll-insensitive, read-only statement shared by both report queries; each executeQuery on
     * it replaces the previous result set of this statement.
     */
    Statement sentencia;
    /**
     * Holds whichever stored-procedure call ran last; Configuracion, ConfiguracionReport and
     * REPORT_CONSULTA_PRECIOS each reassign it.
     */
    CallableStatement cs = null;
    /**
     * The total's reset and the advertising slideshow; both stop when the frame closes.
     */
    Timer timerTotal, timerPublicidad;
    private Object panelInterno;
    /**
     * user, pass, ruta and compañia are copied from the constructor arguments after the connection
     * is opened with the same values.
     */
    private String user;
    private String pass;
    private String ruta;
    private String compañia;
    /**
     * id, pref, nume, nit, fechas, sucursal, tipo and contInicial change only through their
     * setters in this class.
     */
    private String id;
    private String pref;
    private String nume;
    private String nit;
    private String fechas;
    private String sucursal;
    private String tipo;
    private int contInicial;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel lbCodigoInterno;
    private JLabel lbLogoArticulo;
    private JLabel lbMarca;
    private JLabel lbNombreArticulo;
    private JLabel lbPMU;
    private JLabel lbPreciodeVenta;
    private JLabel lbPreciodeVenta1;
    private JLabel lbPreciodeVenta2;
    private JLabel lbTarifaIva;
    private JLabel lbTituloEscaneo;
    private JLabel lbTituloGrupo;
    private JLabel lbUnidadPrincipal;
    private JLabel lblvisor;
    private Panel panel1;
    private JPanel pnPreciosDetalle;
    private JPanel pnPreciosDetalleDere;
    private JPanel pnPreciosEncabezado;
    private JTable tablaPreciosEscala;
    private JTable tablaUbicaciones;
    private JTextField txtBusquedaArticulo;
    private JTextField txtcodigointerno;
    private JTextField txtgruponombre;
    private JTextField txtnombrearticulo;
    private JTextField txtnombremarca;
    private JTextField txtpmuvalor;
    private JTextField txtpreciototal;
    private JTextField txtpreciounitario;
    private JTextField txttarifadeiva;
    private JTextField txtunidadprincipal;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets id exactly as setId does.
     */
    public void String(String id) {
        this.id = id;
    }

    public String getPref() {
        return pref;
    }

    public void setPref(String pref) {
        this.pref = pref;
    }

    public String getNume() {
        return nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getFechas() {
        return fechas;
    }

    public void setFechas(String fechas) {
        this.fechas = fechas;
    }

    public int getContInicial() {
        return contInicial;
    }

    public void setContInicial(int contInicial) {
        this.contInicial = contInicial;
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
     * ruta is the folder that holds Datos, and compania names the subfolder with sysplus.fdb;
     * connection failures show dialogs inside prepararBasedatos rather than leaving the
     * constructor.
     */
    public ConsultaPrecios(String user, String pass, String ruta, String compania) throws SQLException {
        // Widgets come first because the timer's handler writes to txtpreciototal.
        initComponents();
        prepararBasedatos(user, pass, ruta, compania);
        this.user = user;
        this.pass = pass;
        this.ruta = ruta;
        this.compañia = compania;
        // 60000 ms: every minute the running total goes back to 0 in black, whether or not
        // anything was scanned; the period runs from the start and not from the last scan, so a
        // scan made 5 seconds before a tick is cleared 5 seconds later.
        int periodo = 60000;
        timerTotal = new Timer(periodo, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                txtpreciototal.setText("0");
                txtpreciototal.setDisabledTextColor(Color.BLACK);
            }
        });
        // With no initial delay the first tick replaces the initial "$ 0" with "0" as soon as the
        // event queue runs it.
        timerTotal.setInitialDelay(0);
        timerTotal.start();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds the search bar, detail panel and image panel on the gradient panel1 and wires the
        // listeners; the lookup methods later change only the detail fields, labels' icons and
        // tables.
        panel1 = new org.edisoncor.gui.panel.Panel();
        pnPreciosEncabezado = new JPanel();
        lbTituloEscaneo = new JLabel();
        txtBusquedaArticulo = new JTextField();
        pnPreciosDetalle = new JPanel();
        lbNombreArticulo = new JLabel();
        lbCodigoInterno = new JLabel();
        lbUnidadPrincipal = new JLabel();
        lbTituloGrupo = new JLabel();
        lbMarca = new JLabel();
        lbTarifaIva = new JLabel();
        lbPMU = new JLabel();
        lbPreciodeVenta = new JLabel();
        lbPreciodeVenta1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tablaPreciosEscala = new JTable();
        lbPreciodeVenta2 = new JLabel();
        txtcodigointerno = new JTextField();
        txtnombrearticulo = new JTextField();
        txtunidadprincipal = new JTextField();
        txtgruponombre = new JTextField();
        txtpmuvalor = new JTextField();
        txtnombremarca = new JTextField();
        txttarifadeiva = new JTextField();
        txtpreciounitario = new JTextField();
        txtpreciototal = new JTextField();
        pnPreciosDetalleDere = new JPanel();
        lbLogoArticulo = new JLabel();
        lblvisor = new JLabel();
        jScrollPane2 = new JScrollPane();
        tablaUbicaciones = new JTable();
        jLabel3 = new JLabel();

        // Closing the frame and pressing Escape both end in formInternalFrameClosed.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setInheritsPopupMenu(true);
        setPreferredSize(new Dimension(802, 500));
        // If the selection is vetoed, the veto is only printed and the frame carries on
        // unselected.
        try {
            setSelected(true);
        } catch (PropertyVetoException e1) {
            e1.printStackTrace();
        }
        setVisible(true);
        // Only activation and closed are handled: activation starts the slideshow, and closed
        // releases the timers and the connection.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
                formInternalFrameClosed(evt);
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        panel1.setColorPrimario(new Color(72, 255, 179));
        panel1.setColorSecundario(new Color(0, 127, 111));
        panel1.setLayout(new BorderLayout());

        pnPreciosEncabezado.setOpaque(false);
        pnPreciosEncabezado.setPreferredSize(new Dimension(820, 40));

        // Font style 3 is Font.BOLD | Font.ITALIC and 2 is Font.ITALIC, the two styles used
        // throughout the labels and fields.
        lbTituloEscaneo.setFont(new Font("Arial", 3, 12)); // NOI18N
        lbTituloEscaneo.setForeground(new Color(255, 255, 255));
        lbTituloEscaneo.setText("ESCANEE O DIGITÉ EL CÓDIGO DEL ARTÍCULO:");

        txtBusquedaArticulo.setFont(new Font("Arial", 2, 12)); // NOI18N
        txtBusquedaArticulo.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        // Enter in the field runs the lookup; the key listener below handles Escape.
        txtBusquedaArticulo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtBusquedaArticuloActionPerformed(evt);
            }
        });
        txtBusquedaArticulo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtBusquedaArticuloKeyPressed(evt);
            }
        });

        GroupLayout pnPreciosEncabezadoLayout = new GroupLayout(pnPreciosEncabezado);
        pnPreciosEncabezado.setLayout(pnPreciosEncabezadoLayout);
        pnPreciosEncabezadoLayout.setHorizontalGroup(pnPreciosEncabezadoLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosEncabezadoLayout.createSequentialGroup().addContainerGap().addComponent(lbTituloEscaneo).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtBusquedaArticulo, GroupLayout.DEFAULT_SIZE, 1036, Short.MAX_VALUE).addContainerGap()));
        pnPreciosEncabezadoLayout.setVerticalGroup(pnPreciosEncabezadoLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosEncabezadoLayout.createSequentialGroup().addContainerGap().addGroup(pnPreciosEncabezadoLayout.createParallelGroup(Alignment.BASELINE).addComponent(lbTituloEscaneo).addComponent(txtBusquedaArticulo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The search bar spans the top, the details sit at the left and the images fill the rest.
        panel1.add(pnPreciosEncabezado, BorderLayout.PAGE_START);

        pnPreciosDetalle.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        pnPreciosDetalle.setOpaque(false);
        pnPreciosDetalle.setPreferredSize(new Dimension(500, 400));

        lbNombreArticulo.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbNombreArticulo.setForeground(new Color(255, 255, 255));
        lbNombreArticulo.setText("NOMBRE DEL ARTICULO:");

        lbCodigoInterno.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbCodigoInterno.setForeground(new Color(255, 255, 255));
        lbCodigoInterno.setText("CÓDIGO INTERNO:");

        lbUnidadPrincipal.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbUnidadPrincipal.setForeground(new Color(255, 255, 255));
        lbUnidadPrincipal.setText("UNIDAD PRINCIPAL:");

        lbTituloGrupo.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbTituloGrupo.setForeground(new Color(255, 255, 255));
        lbTituloGrupo.setText("GRUPO:");

        lbMarca.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbMarca.setForeground(new Color(255, 255, 255));
        lbMarca.setText("MARCA:");

        lbTarifaIva.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbTarifaIva.setForeground(new Color(255, 255, 255));
        lbTarifaIva.setText("TARIFA DE IVA :");

        lbPMU.setFont(new Font("Arial", 3, 10)); // NOI18N
        lbPMU.setForeground(new Color(255, 255, 255));
        lbPMU.setText("P.M.U:");

        lbPreciodeVenta.setFont(new Font("Arial", 3, 12)); // NOI18N
        lbPreciodeVenta.setForeground(new Color(255, 255, 255));
        lbPreciodeVenta.setHorizontalAlignment(SwingConstants.CENTER);
        lbPreciodeVenta.setText("PRECIO DE VENTA:");

        lbPreciodeVenta1.setFont(new Font("Arial", 3, 12)); // NOI18N
        lbPreciodeVenta1.setForeground(new Color(255, 255, 255));
        lbPreciodeVenta1.setHorizontalAlignment(SwingConstants.CENTER);
        lbPreciodeVenta1.setText("PRECIOS POR ESCALAS");

        tablaPreciosEscala.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        tablaPreciosEscala.setFont(new Font("Arial", 2, 10)); // NOI18N
        // Placeholder model with six empty rows and no columns, replaced by
        // REPORT_CONSULTA_ESCALAS on the first lookup.
        tablaPreciosEscala.setModel(new DefaultTableModel(new Object[][]{{}, {}, {}, {}, {}, {}}, new String[]{

                }));
        tablaPreciosEscala.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                tablaPreciosEscalaMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaPreciosEscala);

        lbPreciodeVenta2.setFont(new Font("Arial", 3, 12)); // NOI18N
        lbPreciodeVenta2.setForeground(new Color(255, 255, 255));
        lbPreciodeVenta2.setHorizontalAlignment(SwingConstants.CENTER);
        lbPreciodeVenta2.setText("TOTAL PRODUCTOS ESCANEADOS");

        // The detail fields are disabled so they can't be edited; disabledTextColor keeps their
        // text black instead of greyed out.
        txtcodigointerno.setFont(new Font("Arial", 3, 10)); // NOI18N
        txtcodigointerno.setDisabledTextColor(new Color(0, 0, 0));
        txtcodigointerno.setEnabled(false);

        txtnombrearticulo.setFont(new Font("Arial", 3, 10)); // NOI18N
        txtnombrearticulo.setDisabledTextColor(new Color(0, 0, 0));
        txtnombrearticulo.setEnabled(false);

        txtunidadprincipal.setFont(new Font("Arial", 3, 10)); // NOI18N
        txtunidadprincipal.setDisabledTextColor(new Color(0, 0, 0));
        txtunidadprincipal.setEnabled(false);

        txtgruponombre.setFont(new Font("Arial", 3, 10)); // NOI18N
        txtgruponombre.setDisabledTextColor(new Color(0, 0, 0));
        txtgruponombre.setEnabled(false);

        txtpmuvalor.setFont(new Font("Arial", 3, 10)); // NOI18N
        txtpmuvalor.setDisabledTextColor(new Color(0, 0, 0));
        txtpmuvalor.setEnabled(false);

        txtnombremarca.setFont(new Font("Arial", 3, 10)); // NOI18N
        txtnombremarca.setDisabledTextColor(new Color(0, 0, 0));
        txtnombremarca.setEnabled(false);

        txttarifadeiva.setFont(new Font("Arial", 3, 10)); // NOI18N
        txttarifadeiva.setDisabledTextColor(new Color(0, 0, 0));
        txttarifadeiva.setEnabled(false);

        // Large read-only field for the last scanned price, written by REPORT_CONSULTA_PRECIOS in
        // the "$ #,###" format.
        txtpreciounitario.setEditable(false);
        txtpreciounitario.setFont(new Font("Arial", 3, 48)); // NOI18N
        txtpreciounitario.setHorizontalAlignment(SwingConstants.CENTER);
        txtpreciounitario.setText("$ 0");
        txtpreciounitario.setAutoscrolls(false);
        txtpreciounitario.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        txtpreciounitario.setDisabledTextColor(new Color(0, 0, 0));
        txtpreciounitario.setDragEnabled(true);
        txtpreciounitario.setEnabled(false);
        txtpreciounitario.setFocusable(false);
        txtpreciounitario.setOpaque(false);

        // Running total: it starts at "$ 0" and is drawn red (204,0,0) while disabled, until the
        // timer first turns it black.
        txtpreciototal.setEditable(false);
        txtpreciototal.setFont(new Font("Arial", 3, 48)); // NOI18N
        txtpreciototal.setHorizontalAlignment(SwingConstants.CENTER);
        txtpreciototal.setText("$ 0");
        txtpreciototal.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        txtpreciototal.setDisabledTextColor(new Color(204, 0, 0));
        txtpreciototal.setEnabled(false);
        txtpreciototal.setOpaque(false);

        GroupLayout pnPreciosDetalleLayout = new GroupLayout(pnPreciosDetalle);
        pnPreciosDetalle.setLayout(pnPreciosDetalleLayout);
        pnPreciosDetalleLayout.setHorizontalGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addContainerGap().addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addComponent(lbTituloGrupo).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtgruponombre, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(lbPMU, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtpmuvalor, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addComponent(lbMarca).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtnombremarca)).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addComponent(lbTarifaIva).addPreferredGap(ComponentPlacement.RELATED).addComponent(txttarifadeiva)).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.TRAILING, false).addComponent(lbUnidadPrincipal, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lbNombreArticulo, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.LEADING).addComponent(txtnombrearticulo).addComponent(txtunidadprincipal))).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addComponent(lbCodigoInterno).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtcodigointerno)).addComponent(txtpreciototal).addComponent(txtpreciounitario).addComponent(jScrollPane1, Alignment.TRAILING).addGroup(Alignment.TRAILING, pnPreciosDetalleLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.LEADING).addComponent(lbPreciodeVenta, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lbPreciodeVenta2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE).addComponent(lbPreciodeVenta1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addContainerGap()));

        // Gives the three section headings one common width.
        pnPreciosDetalleLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{lbPreciodeVenta, lbPreciodeVenta1, lbPreciodeVenta2});

        pnPreciosDetalleLayout.setVerticalGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosDetalleLayout.createSequentialGroup().addContainerGap().addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.BASELINE).addComponent(lbCodigoInterno).addComponent(txtcodigointerno, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.BASELINE).addComponent(lbNombreArticulo).addComponent(txtnombrearticulo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.BASELINE).addComponent(lbUnidadPrincipal).addComponent(txtunidadprincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.BASELINE).addComponent(lbTituloGrupo).addComponent(lbPMU).addComponent(txtgruponombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(txtpmuvalor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.TRAILING).addComponent(lbMarca).addComponent(txtnombremarca, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(pnPreciosDetalleLayout.createParallelGroup(Alignment.TRAILING).addComponent(lbTarifaIva).addComponent(txttarifadeiva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(lbPreciodeVenta).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtpreciounitario, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(lbPreciodeVenta2).addPreferredGap(ComponentPlacement.RELATED).addComponent(txtpreciototal, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(lbPreciodeVenta1, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addContainerGap(49, Short.MAX_VALUE)));

        // All detail labels and fields share one height, so the 13-pixel preferred height given to
        // txtcodigointerno is raised to match the tallest of them.
        pnPreciosDetalleLayout.linkSize(SwingConstants.VERTICAL, new Component[]{lbCodigoInterno, lbMarca, lbNombreArticulo, lbPMU, lbTarifaIva, lbTituloGrupo, lbUnidadPrincipal, txtcodigointerno, txtgruponombre, txtnombrearticulo, txtnombremarca, txtpmuvalor, txttarifadeiva, txtunidadprincipal});

        panel1.add(pnPreciosDetalle, BorderLayout.WEST);

        pnPreciosDetalleDere.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        pnPreciosDetalleDere.setOpaque(false);

        // Fixed 457x245 size; lookup images and the company logo are scaled to the label's current
        // width and height.
        lbLogoArticulo.setBackground(new Color(0, 0, 0));
        lbLogoArticulo.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        lbLogoArticulo.setMaximumSize(new Dimension(457, 245));
        lbLogoArticulo.setMinimumSize(new Dimension(457, 245));
        lbLogoArticulo.setPreferredSize(new Dimension(457, 245));

        // Slideshow area, 457x310 preferred; each slide is scaled to the label's size at the
        // moment it is shown.
        lblvisor.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lblvisor.setMaximumSize(new Dimension(457, 310));
        lblvisor.setMinimumSize(new Dimension(457, 310));
        lblvisor.setPreferredSize(new Dimension(457, 310));

        tablaUbicaciones.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        tablaUbicaciones.setFont(new Font("Arial", 2, 12)); // NOI18N
        // Placeholder model with four empty rows and no columns, replaced by
        // REPORT_ARTICULO_UBICACION on the first lookup.
        tablaUbicaciones.setModel(new DefaultTableModel(new Object[][]{{}, {}, {}, {}}, new String[]{

                }));
        // All columns share any change in width, so the preferred widths from FormatoUbicaciones
        // act as proportions of the viewport.
        tablaUbicaciones.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jScrollPane2.setViewportView(tablaUbicaciones);

        jLabel3.setFont(new Font("Arial", 3, 12)); // NOI18N
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("UBICACION DEL PRODUCTO");

        GroupLayout pnPreciosDetalleDereLayout = new GroupLayout(pnPreciosDetalleDere);
        pnPreciosDetalleDere.setLayout(pnPreciosDetalleDereLayout);
        pnPreciosDetalleDereLayout.setHorizontalGroup(pnPreciosDetalleDereLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosDetalleDereLayout.createSequentialGroup().addContainerGap().addGroup(pnPreciosDetalleDereLayout.createParallelGroup(Alignment.LEADING).addComponent(lbLogoArticulo, GroupLayout.PREFERRED_SIZE, 353, Short.MAX_VALUE).addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(lblvisor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        pnPreciosDetalleDereLayout.setVerticalGroup(pnPreciosDetalleDereLayout.createParallelGroup(Alignment.LEADING).addGroup(pnPreciosDetalleDereLayout.createSequentialGroup().addContainerGap().addGroup(pnPreciosDetalleDereLayout.createParallelGroup(Alignment.LEADING, false).addComponent(lblvisor, GroupLayout.PREFERRED_SIZE, 477, GroupLayout.PREFERRED_SIZE).addGroup(pnPreciosDetalleDereLayout.createSequentialGroup().addComponent(lbLogoArticulo, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel3).addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))).addContainerGap(41, Short.MAX_VALUE)));

        panel1.add(pnPreciosDetalleDere, BorderLayout.CENTER);

        // panel1 fills the whole content pane in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel1, GroupLayout.DEFAULT_SIZE, 1339, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(panel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // pack applies the 802x500 preferred size set above, since an explicitly set preferred
        // size wins over the layout's wider sums.
        pack();
    }// </editor-fold>                        

    /**
     * Escape disposes the frame; dispose fires the closed event, so the timers stop and the
     * connection closes.
     */
    private void txtBusquedaArticuloKeyPressed(KeyEvent evt) {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
    }                                              

    /**
     * Errors that escape the lookup, such as an I/O error while reading the image or a failure
     * closing the call, are only logged under VentanaPrecios' logger name and never shown.
     */
    private void txtBusquedaArticuloActionPerformed(ActionEvent evt) {                                                    
        try {
            String cod = txtBusquedaArticulo.getText();
            REPORT_CONSULTA_PRECIOS(cod);
        } catch (SQLException | IOException ex) {
            Logger.getLogger(VentanaPrecios.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                                   

    /**
     * Every press puts ColicoTabla back as column 0's renderer, replacing the header renderer that
     * REPORT_CONSULTA_ESCALAS set there; the next lookup sets the header renderer again.
     */
    private void tablaPreciosEscalaMousePressed(MouseEvent evt) {                                                
        tablaPreciosEscala.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
    }                                               

    /**
     * Each activation looks for the Publicidad folder relative to the working directory and, if
     * present and no slideshow runs yet, starts the slideshow timer; the folder is listed again on
     * every tick, so images added or removed show up without reopening the window.
     */
    private void formInternalFrameActivated(InternalFrameEvent evt) {                                            
        final String ruta = new File(".").getAbsolutePath();
        // Relative to the working directory, like the company logo that REPORT_CONSULTA_PRECIOS
        // loads.
        final File folder = new File("Publicidad");
        System.err.println("Folder:Publicidad");
        if (folder.exists() && timerPublicidad == null) {
            // 6000 ms shows a new image every 6 seconds; with three files the ticks show files 0,
            // 1 and 2, and then file 0 again.
            int periodo = 6000;//en milisegundos
            timerPublicidad = new Timer(periodo, new ActionListener() {
                //muestra en el visor la siguiente imagen de la carpeta de publicidad
                public void actionPerformed(ActionEvent e) {
                    // Listed in whatever order listFiles returns, which File does not fix, so the
                    // slide order follows the platform.
                    File[] logos = folder.listFiles();
                    if (logos.length > 0) {
                        // After files were removed, the slideshow starts again from the first.
                        if (contador >= logos.length) {
                            contador = 0;
                        }
                        File image = logos[contador];
                        // ruta ends in ".", so cutting at its last "." keeps the working
                        // directory with its trailing separator, onto which the file's relative
                        // "Publicidad" path is appended.
                        ImageIcon logo = new ImageIcon(ruta.substring(0, ruta.lastIndexOf(".")) + image.getPath());
                        // Scaled to the label's size at this tick, so resizing the frame changes
                        // the size of the next slide.
                        ImageIcon icono = new ImageIcon(logo.getImage().getScaledInstance(lblvisor.getWidth(), lblvisor.getHeight(), Image.SCALE_DEFAULT));
                        lblvisor.setIcon(icono);
                        contador++;
                        // Wrapping here as well as at the top keeps contador inside the listing
                        // while the folder stays unchanged.
                        if (contador == logos.length) {
                            contador = 0;
                        }
                    }
                }
            });
            timerPublicidad.setInitialDelay(0);//dejar que se inicie sin esperar el timer
            timerPublicidad.start();
        }
    }                                           

    /**
     * Closing the frame stops its timers and closes its connection, and with it the statements
     * opened on it.
     */
    private void formInternalFrameClosed(InternalFrameEvent evt) {
        // timerTotal is always created in the constructor; the slideshow timer exists only once
        // activation found the Publicidad folder.
        timerTotal.stop();
        if (timerPublicidad != null) {
            timerPublicidad.stop();
        }
        try {
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(ConsultaPrecios.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each of the three steps has its own try, so a failed driver load still attempts the
     * connection. A failed connection leaves conexion null, and the createStatement call then
     * fails and shows the third dialog.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compañia) {
        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";
            // Loads the Firebird driver class so DriverManager can resolve the jdbc:firebirdsql
            // URL.
            Class.forName(controlador).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // For example, ruta D:\App and compañia EMP give
            // jdbc:firebirdsql:D:\App\Datos\EMP\sysplus.fdb, with backslashes as Windows path
            // separators.
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compañia + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }//fin catch
        try {
            // Scroll-insensitive and read-only; both report methods only read their rows forward,
            // once.
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }//fin catch
    }//fin prepara Conexion

    // Duplica las comillas simples para usar el valor dentro de un literal SQL
    private static String textoSql(String valor) {
        // A null value stays null, and string concatenation then writes it into the query as the
        // four letters null.
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Reads one configuration value through LEE_CONFIGURACION and keeps the call in the shared cs
     * field, closing the call it replaces; a failed execution shows a dialog and returns null,
     * while a failure to prepare the call is thrown to the caller.
     */
    public String Configuracion(String modulo, String opcion, String resp) throws SQLException {
        // Three inputs, modulo, opcion and resp, and one VARCHAR output in position 4.
        String sql = "EXECUTE PROCEDURE LEE_CONFIGURACION ( ?, ?, ?, ?)";
        if (cs != null) {
            cs.close();
        }
        cs = conexion.prepareCall(sql);
        String Respuesta = null;
        //enviamos valores
        try {
            cs.setString(1, modulo);
            cs.setString(2, opcion);
            cs.setString(3, resp);
            cs.registerOutParameter(4, Types.VARCHAR);
            cs.execute();
            // Read after execute; a SQL NULL output also returns null here, just as the failure
            // path does.
            Respuesta = cs.getString(4);
        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONFIGURACION NO ENCONTRADA" + ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return Respuesta;
    }

    /**
     * Needs a model with at least six columns, so it is called after REPORT_CONSULTA_ESCALAS
     * installs its model. The widths, 635 pixels in all, set each column's share when the table
     * resizes them.
     */
    public void Formato() {
        //Asignamos el ancho de cada columna
        tablaPreciosEscala.getColumnModel().getColumn(0).setPreferredWidth(10);
        tablaPreciosEscala.getColumnModel().getColumn(1).setPreferredWidth(320);
        tablaPreciosEscala.getColumnModel().getColumn(2).setPreferredWidth(70);
        tablaPreciosEscala.getColumnModel().getColumn(3).setPreferredWidth(50);
        tablaPreciosEscala.getColumnModel().getColumn(4).setPreferredWidth(95);
        tablaPreciosEscala.getColumnModel().getColumn(5).setPreferredWidth(90);
    }

    /**
     * Needs the five-column model from REPORT_ARTICULO_UBICACION; with AUTO_RESIZE_ALL_COLUMNS the
     * 380 pixels in all are scaled to the viewport in about these shares.
     */
    public void FormatoUbicaciones() {
        //Asignamos el ancho de cada columna
        tablaUbicaciones.getColumnModel().getColumn(0).setPreferredWidth(10);
        tablaUbicaciones.getColumnModel().getColumn(1).setPreferredWidth(35);
        tablaUbicaciones.getColumnModel().getColumn(2).setPreferredWidth(70);
        tablaUbicaciones.getColumnModel().getColumn(3).setPreferredWidth(185);
        tablaUbicaciones.getColumnModel().getColumn(4).setPreferredWidth(80);
    }

    /**
     * Fills the scale table for one article: escala is passed as the first argument, codigo names
     * the article, and listaini and listafin bound the price lists, which REPORT_CONSULTA_PRECIOS
     * reads from configuration.
     */
    public void REPORT_CONSULTA_ESCALAS(String escala, String codigo, String listaini, String listafin) {
        try {
            JTableHeader th = tablaPreciosEscala.getTableHeader();//centrar los encabezados de las columnas
            TableCellRenderer rendererFromHeader = tablaPreciosEscala.getTableHeader().getDefaultRenderer();
            // The cast relies on the header's default renderer being a JLabel, as Swing's default
            // header renderer is; if it isn't, the catch below reports the error.
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(SwingConstants.CENTER);//centrado encabezado
            Font fuente = new Font("Arial", Font.ITALIC, 10);//nuevo tipo de letra
            Color color = UIManager.getColor("Table.gridColor");
            // Draws grid lines only on the top and left edges of the table, matching the grid
            // colour of the current look and feel.
            MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
            tablaPreciosEscala.setBorder(border);
            th.setFont(fuente);
            String[] titulos = {" ", "NOMBRE", "UNIDAD", "LISTA", "PRECIO", "CANTIDAD"};//inicializar modelo
            // A fresh model on each call, so the previous article's rows disappear once it is
            // installed.
            modeloEscala = new DefaultTableModel(null, titulos);//almaceno el modelo en el vector
            //variables auxiliares
            Object fila[] = new Object[8];//organiza la estructura de la tabla con un vector de 8 elementos
            //ejecuto el comando del modeloEscala q llena la tabla
            ResultSet r = sentencia.executeQuery("SELECT *FROM REPORT_CONSULTA_ESCALAS('" + textoSql(escala) + "', '" + textoSql(codigo) + "', '" + textoSql(listaini) + "', '" + textoSql(listafin) + "')");
            //imprimo cada uno de los vectores en la tabla
            while (r.next()) {
                // Given an int, the pattern never shows decimals: 12500 becomes "$ 12.500" where
                // the locale groups with a dot, and "$ 12,500" where it groups with a comma.
                DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                fila[0] = " ";
                fila[1] = r.getString("NOMBRE");
                fila[2] = r.getString("UNIDAD");
                fila[3] = r.getString("LISTA");
                fila[4] = formatea.format(r.getInt("PRECIO"));
                // The procedure's FACTOR column fills the column titled CANTIDAD.
                fila[5] = r.getString("FACTOR");
                modeloEscala.addRow(fila);//adicinar fila
            }
            tablaPreciosEscala.updateUI();
            // Installing the model rebuilds the columns from titulos, so the renderers and widths
            // below must be set after this line.
            tablaPreciosEscala.setModel(modeloEscala);
            //centro las columnas de precio y cantidad
            DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
            tcr.setHorizontalAlignment(SwingConstants.CENTER);
            tablaPreciosEscala.getColumnModel().getColumn(5).setCellRenderer(tcr);
            tablaPreciosEscala.getColumnModel().getColumn(4).setCellRenderer(tcr);
            //la primera columna se dibuja como el encabezado
            tablaPreciosEscala.getColumnModel().getColumn(0).setCellRenderer(tablaPreciosEscala.getTableHeader().getDefaultRenderer());
            // Columns 1 to 3 have no renderer of their own, and DefaultTableModel reports Object
            // as every column's class, so those cells are drawn by ColorTablas.
            tablaPreciosEscala.setDefaultRenderer(Object.class, new ColorTablas());
            Formato();
            r.close();
        } catch (Exception e) {
            // A failure before setModel leaves the previous table on screen; the message, prefixed
            // with REC:, goes to VentanaPrecios.lbErrorPrecios.
            VentanaPrecios.lbErrorPrecios.setText("REC:" + e.getMessage());
        }//fin catch
    }

    /**
     * Fills the location table for one article on the given date text, which the caller formats as
     * yyyy/MM/dd; every exception is caught inside, so none of the declared ones leaves this
     * method.
     */
    public void REPORT_ARTICULO_UBICACION(String codigo, String fecha) throws SQLException, IOException {
        try {
            JTableHeader th = tablaUbicaciones.getTableHeader();//centrar los encabezados de las columnas
            TableCellRenderer rendererFromHeader = tablaUbicaciones.getTableHeader().getDefaultRenderer();
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(SwingConstants.CENTER);//centrado encabezado
            Font fuente = new Font("Arial", Font.ITALIC, 10);//nuevo tipo de letra
            Color color = UIManager.getColor("Table.gridColor");
            MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
            tablaUbicaciones.setBorder(border);
            th.setFont(fuente);
            String[] titulos = {" ", "ITEM", "ARTICULO", "UBICACION", "EXISTENCIA"};//inicializar modelo
            modeloUbicacion = new DefaultTableModel(null, titulos);//almaceno el modelo en el vector
            //variables auxiliares
            Object fila[] = new Object[8];//organiza la estructura de la tabla con un vector de 8 elementos
            //ejecuto el comando del modeloUbicacion q llena la tabla
            ResultSet r = sentencia.executeQuery("SELECT ITEM, ARTICULO, UBICACION, EXISTENCIAS FROM REPORT_CONSULTA_UBICACION('" + textoSql(fecha) + "','" + textoSql(codigo) + "')");
            //imprimo cada uno de los vectores en la tabla
            while (r.next()) {
                fila[0] = " ";
                // ITEM is read as an int, and JDBC reads a SQL NULL as 0.
                fila[1] = r.getInt("ITEM");
                fila[2] = r.getString("ARTICULO");
                fila[3] = r.getString("UBICACION");
                fila[4] = r.getString("EXISTENCIAS");
                modeloUbicacion.addRow(fila);//adicinar fila
            }
            tablaUbicaciones.updateUI();
            // As with the scale table, setModel rebuilds the columns, so the renderers and widths
            // are applied only after it.
            tablaUbicaciones.setModel(modeloUbicacion);
            //la primera columna se dibuja como el encabezado
            tablaUbicaciones.getColumnModel().getColumn(0).setCellRenderer(tablaUbicaciones.getTableHeader().getDefaultRenderer());
            tablaUbicaciones.setDefaultRenderer(Object.class, new ColorTablas());
            FormatoUbicaciones();
            r.close();
        } catch (Exception e) {
            // Unlike the scale table, the message carries no prefix.
            VentanaPrecios.lbErrorPrecios.setText(e.getMessage());
        }//fin catch
    }

    /**
     * Looks up one code and updates the whole window. Only SQL errors, such as an unknown code,
     * are handled with a dialog, and whatever was updated before the failure stays on screen.
     */
    public void REPORT_CONSULTA_PRECIOS(String codigo) throws SQLException, IOException {
        try {
            String sql = "EXECUTE PROCEDURE REPORT_CONSULTA_PRECIOS (?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            cs = conexion.prepareCall(sql);
            String articulo = null;
            // Parameter 1 is the code; parameters 2 to 11 are outputs, read back by position after
            // execute.
            cs.setString(1, codigo);
            cs.registerOutParameter(2, Types.VARCHAR);
            cs.registerOutParameter(3, Types.VARCHAR);
            cs.registerOutParameter(4, Types.VARCHAR);
            cs.registerOutParameter(5, Types.INTEGER);
            cs.registerOutParameter(6, Types.VARCHAR);
            cs.registerOutParameter(7, Types.VARCHAR);
            cs.registerOutParameter(8, Types.INTEGER);
            cs.registerOutParameter(9, Types.NUMERIC);
            cs.registerOutParameter(10, Types.BLOB);//enviamos el parametro para que el retorne un valor
            cs.registerOutParameter(11, Types.BLOB);
            cs.execute();
            articulo = cs.getString(2);
            String nombre = cs.getString(3);
            String unidad = cs.getString(4);
            // IVA is registered as INTEGER but read as text for the " %" suffix, so a rate of 19
            // shows as "19 %".
            String iva = cs.getString(5);
            String grupo = cs.getString(6);
            String marca = cs.getString(7);
            // A SQL NULL price reads as 0, which leaves the running total unchanged.
            int precio = cs.getInt(8);
            cs.getString(9);
            // For example, 1500 formats as "$ 1.500" where the locale groups with a dot; the
            // running total below uses the same format.
            DecimalFormat df = new DecimalFormat("$ #,###");
            String s = df.format(precio);
            Blob blob = cs.getBlob(10);
            cs.getString(11);
            Image imagen = null;
            if (blob != null) {
                // null when ImageIO has no reader for the stored format
                imagen = ImageIO.read(blob.getBinaryStream());
            }//fin if
            if (imagen != null) {
                // Scaled to the label's current size, which is 457x245 once laid out.
                ImageIcon image = new ImageIcon(imagen.getScaledInstance(lbLogoArticulo.getWidth(), lbLogoArticulo.getHeight(), Image.SCALE_DEFAULT));
                lbLogoArticulo.setIcon(image);
            }//fin if
            // Articles without a stored image, or with one ImageIO can't read, show the company
            // logo from Logos/LogoCompania.jpg, resolved against the working directory.
            if (imagen == null) {
                File archivoLogo = new File("Logos/LogoCompania.jpg");
                ImageIcon logo = new ImageIcon(archivoLogo.getAbsolutePath());
                ImageIcon icono = new ImageIcon(logo.getImage().getScaledInstance(lbLogoArticulo.getWidth(), lbLogoArticulo.getHeight(), Image.SCALE_DEFAULT));
                lbLogoArticulo.setIcon(icono);
            }//fin if
            txtcodigointerno.setText(articulo);
            txtnombrearticulo.setText(nombre);
            txtunidadprincipal.setText(unidad);
            txttarifadeiva.setText(iva + " %");
            txtgruponombre.setText(grupo);
            txtnombremarca.setText(marca);
            txtpreciounitario.setText(s);
            // Turns the shown total back into a number by stripping "$", dots and spaces, so "$
            // 1.234.567" becomes 1234567 and the timer's "0" stays 0. Text that is still not a
            // plain integer throws NumberFormatException, which the SQLException handler below
            // does not catch.
            int total = Integer.parseInt(txtpreciototal.getText().replace("$", "").replace(".", "").replace(" ", ""));
            // The scanned price is added to the running total; with "$ 12.500" shown and a price
            // of 3000 the field becomes "$ 15.500", drawn in red until the next reset.
            total += precio;
            txtpreciototal.setText(df.format(total));
            txtpreciototal.setDisabledTextColor(Color.red);
            // Cleared and refocused so the next code can be entered at once.
            txtBusquedaArticulo.setText("");
            txtBusquedaArticulo.requestFocus(true);
            // Today's date as yyyy/MM/dd text is what the location query receives.
            Date calendario = new Date();
            SimpleDateFormat formato = new SimpleDateFormat("yyyy/MM/dd");
            // A missing setting shows a dialog and yields null, which then reaches the scale query
            // as null.
            String escalainicial = ConfiguracionReport("PRECIOS", "LISTAS", "ESCALA INICIAL PARA CONSULTA DE PRECIOS");
            String escalafinal = ConfiguracionReport("PRECIOS", "LISTAS", "ESCALA FINAL PARA CONSULTA DE PRECIOS");
            // Escala S is passed as a fixed value; both tables use the internal code the procedure
            // returned, not the text that was entered.
            REPORT_CONSULTA_ESCALAS("S", articulo, escalainicial, escalafinal);
            REPORT_ARTICULO_UBICACION(articulo, formato.format(calendario));
        } catch (SQLException e) {
            // Catches an SQLException from the price call or from preparing a configuration call.
            // The dialog shows the field's current text, which is already empty when the failure
            // comes after a successful price call cleared it.
            JOptionPane.showMessageDialog(null, "CODIGO NO REGISTRADO: " + txtBusquedaArticulo.getText(), "Error", JOptionPane.ERROR_MESSAGE);
            txtBusquedaArticulo.setText("");
            txtBusquedaArticulo.requestFocus(true);
        } finally {
            // The price call, or the configuration call that replaced it, is closed on every path.
            if (cs != null) {
                cs.close();
            }
        }
    }

    /**
     * Same contract as Configuracion, through LEE_CONFIGURACION_REPORT; REPORT_CONSULTA_PRECIOS
     * uses it for the scale bounds, after it has read the price call that this closes.
     */
    public String ConfiguracionReport(String modulo, String opcion, String resp) throws SQLException {
        //llamamos al procedure de la base de datos
        String sql = "EXECUTE PROCEDURE LEE_CONFIGURACION_REPORT ( ?, ?, ?, ?)";//definimos tantos parametros como cargos tiene el procedure
        if (cs != null) {
            cs.close();
        }
        cs = conexion.prepareCall(sql);
        String Respuesta = null;
        //enviamos valores
        try {
            cs.setString(1, modulo);
            cs.setString(2, opcion);
            cs.setString(3, resp);
            cs.registerOutParameter(4, Types.VARCHAR);
            cs.execute();//se ejecuta el procedure
            // Null both when the setting's output is SQL NULL and when execution failed.
            Respuesta = cs.getString(4);
        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONFIGURACION NO ENCONTRADA" + ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return Respuesta;
    }

}
