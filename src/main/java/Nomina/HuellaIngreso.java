/*
 * Drives an internal frame that shows a live clock and the date, opens a Firebird database for one
 * company, and operates a DigitalPersona fingerprint reader. The constructor opens the connection
 * and starts a clock thread. Opening the frame registers the reader listeners and starts capture.
 * Each captured sample becomes an enrollment feature set and a verification feature set.
 * Enrollment sets build up in the enrollment object until a template is ready, and that template
 * is published through setTemplate. verificarHuella and identificarHuella load the stored template
 * for a NIT, compare it with the last verification set and show a desktop message; closing the
 * frame stops capture, ends the clock and closes the connection.
 */
package Nomina;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPErrorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPErrorEvent;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusEvent;
import com.digitalpersona.onetouch.capture.event.DPFPSensorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPSensorEvent;
import com.digitalpersona.onetouch.processing.DPFPEnrollment;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.digitalpersona.onetouch.verification.DPFPVerificationResult;
import com.placeholder.PlaceHolder;

import ds.desktop.notify.DesktopNotify;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.edisoncor.gui.panel.Panel;

/**
 * The frame is its own Runnable: run is the clock loop, started on the thread kept in h1 and
 * stopped by setting h1 to null.
 */
public class HuellaIngreso extends JInternalFrame implements Runnable {

    /**
     * Set by prepararBasedatos and used by every query below; it stays null when the connection
     * attempt fails, and formInternalFrameClosed closes it.
     */
    Connection conexion;
    Statement sentencia;
    ResultSet r;
    DefaultTableModel m;
    DefaultTableModel c;
    DefaultTableCellRenderer ren;
    CallableStatement cs = null;
    private Object panelInterno;
    /**
     * The setters only reassign these fields; they do not reopen the connection, which is built
     * once from the constructor arguments.
     */
    private String user, pass, route, compania;
    PlaceHolder holder;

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
     * Components must exist before the clock thread starts, because run writes to txtHoraFact on
     * its first pass; the connection is opened before the thread starts and before the fields are
     * stored.
     */
    public HuellaIngreso(String user, String pass, String route, String compania) throws SQLException {
        initComponents();
        prepararBasedatos(user, pass, route, compania);
        // The clock starts here, not when the frame opens, so the time label updates even while
        // the frame is hidden.
        h1 = new Thread(this);
        h1.start();
        setLocation(0, 0);
        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;
        // pack sizes the frame to the 750x480 preferred size set in initComponents, which replaces
        // the 700x425 bounds set there.
        pack();
    }

    /**
     * The loop checks that h1 still points to the running thread, so setting h1 to null ends it
     * within about one second; an interrupt only cuts the current sleep short and does not end the
     * loop.
     */
    public void run() {
        Thread ct = Thread.currentThread();
        while (ct == h1) {
            calcula();
            // The label shows the fields calcula just filled in, for example "09:41:07 AM".
            txtHoraFact.setText(hora + ":" + minutos + ":" + segundos + " " + ampm);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * The PM branch takes the 12-hour HOUR and the AM branch HOUR_OF_DAY, with the AM/PM suffix
     * added on top. For example, 3:05:09 in the afternoon shows as "03:05:09 PM", and half past
     * midnight shows as "00:30:00 AM". Each part is padded to two digits: 7 becomes "07" and 10
     * stays "10".
     */
    public void calcula() {
        // Each call reads the current time again and writes the shared hora, minutos, segundos and
        // ampm fields, which run reads right after.
        Calendar calendario = new GregorianCalendar();
        Date fechaHoraActual = new Date();
        calendario.setTime(fechaHoraActual);
        // The AM or PM flag picks the branch below and also becomes the suffix shown after the
        // seconds.
        ampm = calendario.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
        if (ampm.equals("PM")) {
            int h = calendario.get(Calendar.HOUR);
            hora = h > 9 ? "" + h : "0" + h;
        } else {
            hora = calendario.get(Calendar.HOUR_OF_DAY) > 9 ? "" + calendario.get(Calendar.HOUR_OF_DAY) : "0" + calendario.get(Calendar.HOUR_OF_DAY);
        }
        // Minutes and seconds follow the same rule as the hour: 5 becomes "05" and 42 stays "42".
        minutos = calendario.get(Calendar.MINUTE) > 9 ? "" + calendario.get(Calendar.MINUTE) : "0" + calendario.get(Calendar.MINUTE);
        segundos = calendario.get(Calendar.SECOND) > 9 ? "" + calendario.get(Calendar.SECOND) : "0" + calendario.get(Calendar.SECOND);
    }

    /**
     * Indica el proceso de la operacion con la libreria de la huella digital
     */
    protected void Iniciar() {
        // Each callback hands its work to SwingUtilities.invokeLater, so the text area and the
        // image label are updated only on the Swing event thread. Every call adds another set of
        // listeners, so this should run once per frame; formInternalFrameOpened is its only caller
        // here.
        Lector.addDataListener(new DPFPDataAdapter() {
            @Override
            public void dataAcquired(final DPFPDataEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("La Huella Digital ha sido Capturada");
                        // The sample is processed on the event thread, so ProcesarCaptura and the
                        // dialogs it may open run there in order, one capture after another.
                        ProcesarCaptura(e.getSample());
                    }
                });
            }
        });
        // Connect and disconnect events only write a status line; they do not start or stop
        // capture.
        Lector.addReaderStatusListener(new DPFPReaderStatusAdapter() {
            @Override
            public void readerConnect(final DPFPReaderStatusEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("El sensor  de Huella Digital esta Activado o Conectado");
                    }
                });
            }
            @Override
            public void readerDisconnected(final DPFPReaderStatusEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("El sensor  de Huella Digital no esta Activado o no Conectado");
                    }
                });
            }
        });
        // Touch and lift events are only logged; the sample itself arrives through the data
        // listener above.
        Lector.addSensorListener(new DPFPSensorAdapter() {
            @Override
            public void fingerTouched(final DPFPSensorEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("El dedo ha sido colocado sobre el lector");
                    }
                });
            }
            @Override
            public void fingerGone(final DPFPSensorEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("El dedo ha sido quitado del lector");
                    }
                });
            }
        });
        Lector.addErrorListener(new DPFPErrorAdapter() {
            public void errrorReader(final DPFPErrorEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("Error: " + e.getError());
                    }
                });
            }
        });
    }
    /**
     * A new extractor is created on each call. When the library rejects the sample quality it
     * returns null instead of throwing, so every caller must check for null.
     */
    DPFPFeatureSet extraerCaracteristicas(DPFPSample sample, DPFPDataPurpose purpose) {
        DPFPFeatureExtraction extractor = DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction();
        try {
            return extractor.createFeatureSet(sample, purpose);
        } catch (DPFPImageQualityException e) {
            return null;
        }
    }

    /**
     * Turns the raw sample into an AWT image for display only; the feature sets are built from the
     * sample, not from this image.
     */
    public Image CrearImagenHuella(DPFPSample sample) {
        return DPFPGlobal.getSampleConversionFactory().createImage(sample);
    }

    /**
     * The image is scaled to the label's current width and height, so the drawn print follows the
     * size of the Huella panel as it is laid out at that moment.
     */
    public void DibujarHuella(Image image) {
        lblImagenHuellaM.setIcon(new ImageIcon(image.getScaledInstance(lblImagenHuellaM.getWidth(), lblImagenHuellaM.getHeight(), Image.SCALE_DEFAULT)));
        repaint();
    }

    public void EstadoHuellas() {
        // getFeaturesNeeded reports how many more good samples the enrollment needs before its
        // template can be built; it goes down by one with each sample added.
        EnviarText("Muestar las Huellas Necesarias para Guardar el Template  " + Reclutador.getFeaturesNeeded());
    }

    public void EnviarText(String string) {
        // Every message becomes a separate line in the log area, and the area is only written
        // through this method.
        txtAreaM.append(string + "\n");
    }

    /**
     * Capture is started before the message is logged, so the log line confirms a call that has
     * already been made.
     */
    public void start() {
        Lector.startCapture();
        EnviarText("Utilizando el Lector de huella Dactilar");
    }

    /**
     * Stopping capture keeps further finger touches from reaching ProcesarCaptura until start is
     * called again.
     */
    public void stop() {
        Lector.stopCapture();
        EnviarText("No se esta usando el Lector de Huella Dactilar");
    }
    /**
     * Written by calcula and read by run on the clock thread to build the time label.
     */
    String hora, minutos, segundos, ampm;
    Calendar calendario;
    /**
     * volatile makes the null written by formInternalFrameClosed visible to the clock thread,
     * which ends its loop on the next check.
     */
    volatile Thread h1;
    /**
     * Enrollment-purpose features from the latest sample; ProcesarCaptura adds them to Reclutador,
     * and they are null when extraction failed.
     */
    public DPFPFeatureSet featuresinscription;
    /**
     * Verification-purpose features from the latest sample. verificarHuella and identificarHuella
     * compare against them, so a capture must happen before either is called.
     */
    public DPFPFeatureSet featuresverification;
    private ButtonGroup GrBotonesEmpelados;
    private JMenuItem ItemExportar;
    private JMenuItem ItemImprimir;
    private JPanel PanHueM;
    private JPopupMenu PopMenuEmpleados;
    public JTable TablaEmpleados;
    private JButton btCancelarEmpleadoM;
    private JButton btRegistrarEmpleadoM1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane4;
    private JPopupMenu.Separator jSeparator1;
    private JLabel lbFechadia;
    private JLabel lbNombreEmpleadoM;
    public JLabel lblImagenHuellaM;
    private Panel pnlModificaE;
    public JTextArea txtAreaM;
    private JLabel txtHoraFact;
    public JTextField txtNombreEmpleadoM;

    /**
     * Capture, enrollment and verification objects come from the library's global factories and
     * live as long as the frame.
     */
    private DPFPCapture Lector = DPFPGlobal.getCaptureFactory().createCapture();
    /**
     * Collects enrollment features across samples until its status becomes ready or failed; clear
     * empties it for a fresh attempt.
     */
    private DPFPEnrollment Reclutador = DPFPGlobal.getEnrollmentFactory().createEnrollment();
    private DPFPVerification Verificador = DPFPGlobal.getVerificationFactory().createVerification();
    /**
     * Holds either the template built by enrollment or one loaded from the database; getTemplate
     * returns whichever was set last.
     */
    private DPFPTemplate template;
    public static String TEMPLATE_PROPERTY = "template";

    public DPFPTemplate getTemplate() {
        return template;
    }

    /**
     * The change is published under TEMPLATE_PROPERTY with the old and new values.
     * Component.firePropertyChange sends nothing when both values are equal and not null, so
     * setting the same template twice notifies listeners only once.
     */
    public void setTemplate(DPFPTemplate template) {
        DPFPTemplate old = this.template;
        this.template = template;
        firePropertyChange(TEMPLATE_PROPERTY, old, template);
    }

    /**
     * Builds every widget and its layout, so it must run before any other method touches a
     * component; the constructor calls it first.
     */
    private void initComponents() {

        GrBotonesEmpelados = new ButtonGroup();
        PopMenuEmpleados = new JPopupMenu();
        ItemImprimir = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        ItemExportar = new JMenuItem();
        pnlModificaE = new Panel();
        lbNombreEmpleadoM = new JLabel();
        txtNombreEmpleadoM = new JTextField();
        btCancelarEmpleadoM = new JButton();
        PanHueM = new JPanel();
        lblImagenHuellaM = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtAreaM = new JTextArea();
        btRegistrarEmpleadoM1 = new JButton();
        jLabel2 = new JLabel();
        txtHoraFact = new JLabel();
        lbFechadia = new JLabel();
        jScrollPane4 = new JScrollPane();
        // The table is read-only. A selection aimed at column 0 is moved to column 1, so clicking
        // row 2 in the "*" column selects row 2 under "ID".
        TablaEmpleados = new JTable() {
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
            public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
                if (columnIndex == 0) {
                    super.changeSelection(rowIndex, columnIndex + 1, toggle, extend);
                } else {
                    super.changeSelection(rowIndex, columnIndex, toggle, extend);
                }
            }
        };

        PopMenuEmpleados.setBorderPainted(false);
        PopMenuEmpleados.setOpaque(false);

        ItemImprimir.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        ItemImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png"))); // NOI18N
        ItemImprimir.setActionCommand("Imprimir");
        ItemImprimir.setContentAreaFilled(false);
        ItemImprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ItemImprimir.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png"))); // NOI18N
        ItemImprimir.setLabel("Imprimir");
        ItemImprimir.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png"))); // NOI18N
        ItemImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ItemImprimirActionPerformed(evt);
            }
        });
        PopMenuEmpleados.add(ItemImprimir);

        jSeparator1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jSeparator1.setNextFocusableComponent(ItemExportar);
        PopMenuEmpleados.add(jSeparator1);

        ItemExportar.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        ItemExportar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/sobresalir.png"))); // NOI18N
        ItemExportar.setActionCommand("Exportar");
        ItemExportar.setContentAreaFilled(false);
        ItemExportar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ItemExportar.setLabel("Exportar");
        ItemExportar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ItemExportarActionPerformed(evt);
            }
        });
        PopMenuEmpleados.add(ItemExportar);

        setMaximizable(true);
        setResizable(true);
        setTitle("Registro de entreda de empleados.");
        setFrameIcon(new ImageIcon(getClass().getResource("/Botones/empleado.png")));
        setMinimumSize(new Dimension(750, 480));
        setPreferredSize(new Dimension(750, 480));
        // Only the opened and closed events do work: opening starts the reader and closing
        // releases the reader, the clock and the connection.
        addInternalFrameListener(new InternalFrameListener() {
            @Override
            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent evt) {
                formInternalFrameClosed(evt);
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            @Override
            public void internalFrameOpened(InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });

        pnlModificaE.setToolTipText("");
        pnlModificaE.setColorPrimario(new java.awt.Color(212, 166, 0));
        pnlModificaE.setColorSecundario(new java.awt.Color(233, 123, 0));

        lbNombreEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbNombreEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
        lbNombreEmpleadoM.setText("EMPLEADO:");

        // Users cannot edit the name field, though it still receives focus and key events for the
        // handlers below.
        txtNombreEmpleadoM.setEditable(false);
        txtNombreEmpleadoM.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtNombreEmpleadoMFocusGained(evt);
            }
        });
        txtNombreEmpleadoM.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                txtNombreEmpleadoMKeyTyped(evt);
            }
        });

        btCancelarEmpleadoM.setIcon(new ImageIcon(getClass().getResource("/Botones/Cancelar.png")));
        btCancelarEmpleadoM.setBorder(null);
        btCancelarEmpleadoM.setBorderPainted(false);
        btCancelarEmpleadoM.setContentAreaFilled(false);
        btCancelarEmpleadoM.setFocusPainted(false);
        btCancelarEmpleadoM.setSelected(true);
        btCancelarEmpleadoM.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btCancelarEmpleadoMActionPerformed(evt);
            }
        });

        PanHueM.setBorder(BorderFactory.createTitledBorder(null, "Huella", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 2, 12), new Color(255, 255, 255)));
        PanHueM.setOpaque(false);

        GroupLayout PanHueMLayout = new GroupLayout(PanHueM);
        PanHueM.setLayout(PanHueMLayout);
        PanHueMLayout.setHorizontalGroup(
                PanHueMLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lblImagenHuellaM, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
        );
        PanHueMLayout.setVerticalGroup(
                PanHueMLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(PanHueMLayout.createSequentialGroup()
                .addComponent(lblImagenHuellaM, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Read-only and disabled, so the log area can only change through EnviarText.
        txtAreaM.setEditable(false);
        txtAreaM.setColumns(20);
        txtAreaM.setRows(5);
        txtAreaM.setEnabled(false);
        jScrollPane1.setViewportView(txtAreaM);

        btRegistrarEmpleadoM1.setIcon(new ImageIcon(getClass().getResource("/Botones/Seleccionar.png")));
        btRegistrarEmpleadoM1.setBorder(null);
        btRegistrarEmpleadoM1.setBorderPainted(false);
        btRegistrarEmpleadoM1.setContentAreaFilled(false);
        btRegistrarEmpleadoM1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btRegistrarEmpleadoM1ActionPerformed(evt);
            }
        });

        jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagenes/TituloReportHuella.png")));

        txtHoraFact.setFont(new Font("Arial", 3, 48));
        txtHoraFact.setHorizontalAlignment(SwingConstants.CENTER);
        txtHoraFact.setText("HORA");
        txtHoraFact.setToolTipText("");

        lbFechadia.setFont(new Font("Arial", 3, 24));
        lbFechadia.setHorizontalAlignment(SwingConstants.CENTER);
        lbFechadia.setText("jLabel1");

        TablaEmpleados.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 2, 12)));
        TablaEmpleados.setFont(new Font("Arial", 0, 12));
        // Six columns, and the class array below is indexed by the same positions: NIT at index 3
        // is declared Integer, so the table renders it as a number, while the others fall back to
        // Object.
        TablaEmpleados.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"*", "ID", "MARCAJE", "NIT", "HORA", "FECHA"}) {
            Class[] types = new Class[]{Object.class,
                Object.class,
                Object.class, Integer.class,
                Object.class,
                Object.class};

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });
        // Auto-resize is off, so the fixed column widths below hold, and the scroll pane scrolls
        // horizontally when the table is wider than the view.
        TablaEmpleados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TablaEmpleados.setCursor(new Cursor(Cursor.HAND_CURSOR));
        TablaEmpleados.setFillsViewportHeight(true);
        TablaEmpleados.setName("Tabla Empleados");
        TablaEmpleados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TablaEmpleados.setSurrendersFocusOnKeystroke(true);
        TablaEmpleados.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                TablaEmpleadosMousePressed(evt);
            }
        });
        jScrollPane4.setViewportView(TablaEmpleados);
        // The check always passes with the six-column model set above; the preferred widths add up
        // to 310 pixels.
        if (TablaEmpleados.getColumnModel().getColumnCount() > 0) {
            TablaEmpleados.getColumnModel().getColumn(0).setPreferredWidth(30);
            TablaEmpleados.getColumnModel().getColumn(1).setPreferredWidth(60);
            TablaEmpleados.getColumnModel().getColumn(2).setPreferredWidth(50);
            TablaEmpleados.getColumnModel().getColumn(3).setPreferredWidth(70);
            TablaEmpleados.getColumnModel().getColumn(4).setPreferredWidth(50);
            TablaEmpleados.getColumnModel().getColumn(5).setPreferredWidth(50);
        }

        GroupLayout pnlModificaELayout = new GroupLayout(pnlModificaE);
        pnlModificaE.setLayout(pnlModificaELayout);
        pnlModificaELayout.setHorizontalGroup(
                pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnlModificaELayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, pnlModificaELayout.createSequentialGroup()
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(txtHoraFact, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addComponent(lbFechadia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(GroupLayout.Alignment.LEADING, pnlModificaELayout.createSequentialGroup()
                .addComponent(lbNombreEmpleadoM, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txtNombreEmpleadoM))
                .addGroup(pnlModificaELayout.createSequentialGroup()
                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(PanHueM, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING))
                .addGroup(GroupLayout.Alignment.TRAILING, pnlModificaELayout.createSequentialGroup()
                .addComponent(btRegistrarEmpleadoM1, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btCancelarEmpleadoM, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        pnlModificaELayout.setVerticalGroup(
                pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnlModificaELayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnlModificaELayout.createSequentialGroup()
                .addComponent(lbFechadia)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtHoraFact, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lbNombreEmpleadoM)
                .addComponent(txtNombreEmpleadoM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pnlModificaELayout.createSequentialGroup()
                .addComponent(PanHueM, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlModificaELayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(btRegistrarEmpleadoM1)
                .addComponent(btCancelarEmpleadoM, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The gradient panel fills the center of the content pane and holds every other component.
        getContentPane().add(pnlModificaE, BorderLayout.CENTER);

        // These bounds are replaced when the constructor calls pack.
        setBounds(0, 0, 700, 425);
    }

    /**
     * The pattern uses the frame's locale and gives the full weekday, the day number without
     * padding, the full month name and a four-digit year. Listeners are registered before capture
     * starts so the first reader events are logged, and then the number of samples still needed is
     * shown.
     */
    private void formInternalFrameOpened(InternalFrameEvent evt) {
        Date calendario = new Date();
        SimpleDateFormat formato = new SimpleDateFormat("EEEEEE d MMMMMM yyyy", this.getLocale());
        lbFechadia.setText(formato.format(calendario));
        Iniciar();
        start();
        EstadoHuellas();
    }

    private void ItemImprimirActionPerformed(ActionEvent evt) {
    }

    private void ItemExportarActionPerformed(ActionEvent evt) {
    }

    /**
     * dispose closes the frame, which fires internalFrameClosed, so formInternalFrameClosed then
     * ends the clock and closes the connection.
     */
    private void btCancelarEmpleadoMActionPerformed(ActionEvent evt) {
        stop();
        dispose();
    }

    /**
     * Selecting the whole text on focus means the next keystroke replaces the current value.
     */
    private void txtNombreEmpleadoMFocusGained(FocusEvent evt) {
        txtNombreEmpleadoM.selectAll();
    }

    /**
     * Enter only keeps the focus in the field.
     */
    private void txtNombreEmpleadoMKeyTyped(KeyEvent evt) {
        // getKeyChar for Enter is the newline character, which equals VK_ENTER (10), so this
        // compares the typed character with that code.
        int k = evt.getKeyChar();
        if (k == KeyEvent.VK_ENTER) {
            txtNombreEmpleadoM.requestFocus();
        }
        // Once the text holds 80 or more characters, the typed character is replaced with a
        // control character, which the Swing text field does not insert, and a beep sounds; this
        // caps the field at 80 characters.
        if (txtNombreEmpleadoM.getText().length() >= 80) {
            evt.setKeyChar('\f');
            getToolkit().beep();
        }
    }

    /**
     * Closing the frame stops the capture and the clock, and closes the connection.
     */
    private void formInternalFrameClosed(InternalFrameEvent evt) {
        // Capture stops first so no new sample reaches the frame. Nulling h1 then ends the clock
        // loop, and the connection is closed last, only when one was opened.
        stop();
        h1 = null;
        try {
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    private void btRegistrarEmpleadoM1ActionPerformed(ActionEvent evt) {
    }

    private void TablaEmpleadosMousePressed(MouseEvent evt) {
    }

    /**
     * Each of the three steps has its own try, so a failure shows an error dialog and the next
     * step still runs. When the connection fails, conexion stays null, the statement step then
     * fails too, and a second dialog appears.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compania) {
        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";
            // Loading the driver class registers it with DriverManager so the jdbc:firebirdsql URL
            // below can be resolved.
            Class.forName(controlador).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        try {
            // The database file sits under the route in a Datos folder named for the company:
            // route "C:\Sys" and company "EMP01" give
            // "jdbc:firebirdsql:C:\Sys\Datos\EMP01\sysplus.fdb".
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        try {
            // A scrollable, read-only statement is kept in sentencia; the queries below use their
            // own prepared statements instead.
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Both feature sets come from the same sample. Only the enrollment set decides whether
     * anything else happens, and when it is null the sample is dropped without a message beyond
     * the capture notice.
     */
    public void ProcesarCaptura(DPFPSample sample) {
        // Procesar la muestra de la huella y crear un conjunto de características con el propósito de inscripción.
        featuresinscription = extraerCaracteristicas(sample, DPFPDataPurpose.DATA_PURPOSE_ENROLLMENT);

        // Procesar la muestra de la huella y crear un conjunto de características con el propósito de verificacion
        featuresverification = extraerCaracteristicas(sample, DPFPDataPurpose.DATA_PURPOSE_VERIFICATION);

        // Comprobar la calidad de la muestra de la huella y lo añade a su reclutador si es bueno
        if (featuresinscription != null) {
            try {
                System.out.println("Las Carcaterristicas de la Huella han sido creadas");
                Reclutador.addFeatures(featuresinscription);// Agregar las caracteristicas de la huella a la plantilla a crear

                // Dibujar la huella dactilar capturada.
                Image image = CrearImagenHuella(sample);
                // The print is drawn only after addFeatures succeeds, so a rejected sample leaves
                // the previous image on screen.
                DibujarHuella(image);
            } catch (DPFPImageQualityException ex) {
                System.err.println("Error: " + ex.getMessage());
            } finally {
                // The finally block reports progress and checks the status even when addFeatures
                // rejected the sample. Statuses other than ready and failed leave capture running
                // for the next sample.
                EstadoHuellas();
                // Comprueba si la plantilla se ha creado.
                switch (Reclutador.getTemplateStatus()) {
                    case TEMPLATE_STATUS_READY:	// informe de éxito y detiene  la captura de huellas
                        // Capture stops before the template is published, so no further sample can
                        // add features to the finished enrollment.
                        stop();
                        setTemplate(Reclutador.getTemplate());
                        EnviarText("La plantilla de la huella ha sido creada, ya puede verificar o identificar");
                        break;

                    case TEMPLATE_STATUS_FAILED: // informe de fallas y reiniciar la captura de huellas
                        // The enrollment is emptied and the template cleared before capture
                        // restarts, so the next attempt starts from the full number of samples.
                        Reclutador.clear();
                        stop();
                        EstadoHuellas();
                        setTemplate(null);
                        // The dialog is modal and blocks the event thread, so capture restarts
                        // only after the user closes it.
                        JOptionPane.showMessageDialog(HuellaIngreso.this, "La plantilla e la huella no pudo ser creada");
                        start();
                        break;
                }
            }
        }
    }

    /**
     * The argument is matched against TERC_NIT. When no row matches, nothing is
     * shown and the template stays unchanged. When a row is found, the stored template replaces
     * any enrolled one, and TEMPLATE_PROPERTY listeners are notified.
     */
    public void verificarHuella(String nit) {
        // The comparison uses featuresverification from the last capture, so a sample must have
        // been processed first. Only the first matching row is read, and the match result is shown
        // as a desktop message.
        try {
            //Busca el nit coincidente con el indicado
            PreparedStatement verificarStmt = conexion.prepareStatement("select TERC_NIT, EMPL_NOMBRE, EMPL_INGRESO, EMPL_SALARIO, EMPL_JORNADA, EMPL_CARGO, EMPL_RETIRO, EMPL_SEXO,\n"
                    + "  EMPL_TIPOCON, EMPL_HUELLA from REPORT_EMPLEADOS WHERE TERC_NIT = ? ");

            // The NIT is bound as a parameter, so its text is matched as a value and never becomes
            // part of the SQL.
            verificarStmt.setString(1, nit);

            ResultSet rs = verificarStmt.executeQuery();

            // Only the first row is used, even when more than one row shares the NIT.
            if (rs.next()) {
                //Si el nit se encuentra entonces extraemos la huella
                byte[] templateBuffer = rs.getBytes("EMPL_HUELLA");

                //Creamos un nuevo template a partir de la huella guardada en la base de datos
                DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(templateBuffer);

                //Enviamos la plantilla creada al objeto contendor de Template del componente de huella digital
                setTemplate(referenceTemplate);

                // Compara las caracteristicas de la huella recientemente capturda con la
                // alguna plantilla guardada en la base de datos que coincide con ese nit
                DPFPVerificationResult result = Verificador.verify(featuresverification, getTemplate());

                //compara las plantilas (actual vs bd)
                if (result.isVerified()) {
                    // The notice shows the NIT that was looked up, not the employee's name.
                    DesktopNotify.showDesktopMessage("WARNING", "La huella capturada coincide con la de nom.\n" + nit, 2, 16000L);
                } else {
                    DesktopNotify.showDesktopMessage("ERROR", "La huella capturada no coincide con la de nom.\n" + nit, 3, 16000L);
                }
            }
            // Closing the statement also closes the result set it produced, under the JDBC rules.
            verificarStmt.close();

        } catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING", "ERROR SQL.\n" + nit, 2, 16000L);
        }
    }

    /**
     * Looks up the employee by NIT, loads the stored template and compares it with the last
     * verification features. A match shows the employee's name and keeps that template; no row, or
     * a row that does not match, shows the not-found message and clears the template.
     */
    public void identificarHuella(String nit) throws IOException {
        try {
            //Buscamos todas las huellas que coincidan con el nit indicado
            //(debería ser una sola)
            PreparedStatement verificarStmt = conexion.prepareStatement("select * from REPORT_EMPLEADOS WHERE TERC_NIT = ?");
            verificarStmt.setString(1, nit);

            ResultSet rs = verificarStmt.executeQuery();

            //Si se encuentra el nit en la base de datos
            if (rs.next()) {
                //Leemos la huella extraida de la base de datos
                byte[] templateBuffer = rs.getBytes("EMPL_HUELLA");
                // The name is read before the comparison so the success message can show it
                // instead of the NIT.
                String nombre = rs.getString("EMPL_NOMBRE");

                //Creamos un nuevo template a partir de la guella guardada en la base de datos
                DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(templateBuffer);

                //Enviamos la plantilla creada al objeto contendor de Template del componente de huella digital
                setTemplate(referenceTemplate);

                // Compara las caracteristicas de la huella recientemente capturada con la
                // plantilla guardada en la base de datos que coincide con ese nit
                DPFPVerificationResult result = Verificador.verify(featuresverification, getTemplate());

                // compara las plantilas (actual vs bd)
                if (result.isVerified()) {
                    // On a match the method returns here, so the loaded template stays set and the
                    // not-found message below is skipped.
                    DesktopNotify.showDesktopMessage("WARNING", "La huella capturada coincide con la de nit.\n" + nombre, 2, 16000L);
                    verificarStmt.close();
                    return;
                }
            }
            // Reached both when no row exists and when the stored print does not match; either way
            // the template is then cleared.
            verificarStmt.close();
            DesktopNotify.showDesktopMessage("WARNING", "No se cencontro ninguna huella.\n", 2, 16000L);
            // Clearing the template fires a property change from the loaded template to null, so
            // listeners see that no match was kept.
            setTemplate(null);
        } catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING", "ERROR SQL.\n" + e.getMessage(), 2, 16000L);
        }
    }

    /**
     * Returns the contract type name for a contract id, or an empty string when no row matches;
     * any SQLException is passed on to the caller.
     */
    public String Contrato(String contrato) throws SQLException {
        PreparedStatement contratoStmt = conexion.prepareStatement("SELECT * FROM REPORT_TIPOCONTRA WHERE CONTRA_ID = ?");
        contratoStmt.setString(1, contrato);
        ResultSet r = contratoStmt.executeQuery();
        String nombrec = "";
        // Each row overwrites nombrec, so with several matching rows the last one read wins: rows
        // "Fijo" then "Temporal" return "Temporal".
        while (r.next()) {
            nombrec = r.getString("CONTRA_TIPO");
        }
        contratoStmt.close();
        return nombrec;
    }
}
