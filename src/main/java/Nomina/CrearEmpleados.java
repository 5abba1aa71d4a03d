/*
 * Swing internal frame that registers one employee. The constructor opens its own Firebird
 * connection, fills the contract combo and builds the form. When the frame opens, it starts a
 * DigitalPersona reader whose events are posted to the Swing event thread and logged in txtArea.
 * Each accepted sample feeds an enrollment until a template is ready, and a configuration
 * procedure decides whether the save button waits for that template. Saving reads the form,
 * inserts one REPORT_EMPLEADOS row with the serialized template or a single zero byte, stops the
 * reader and disposes the frame, and the closed event then closes the connection. Escape in the
 * form's fields and buttons offers to close without saving, and verificarHuella and
 * identificarHuella compare the last capture with templates stored in REPORT_HUELLAS.
 */
package Nomina;

import Clases.Contratos;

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

import java.awt.Color;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class CrearEmpleados extends javax.swing.JInternalFrame {

    /**
     * Opened once by prepararBasedatos from the constructor and shared by every query, insert and
     * procedure call in this frame. formInternalFrameClosed closes it, so none of the database
     * methods can run after the frame is closed.
     */
    Connection conexion; //Nos permite realizar la conexión.
    Statement sentencia;  //Guarda en memoria lo que nos pida.
    ResultSet r; // Nos dice si se cumplio la acción sobre la BD
    DefaultTableModel m; // Nos permite cargar la información en la tabla de manera eficiente.
    DefaultTableModel c; // Nos permite cargar la información en la tabla de manera eficiente.
    DefaultTableCellRenderer ren;
    /**
     * Starts null so that the first ConfiguracionReport call has no earlier statement to close.
     */
    CallableStatement cs = null;
    private Object panelInterno;
    /**
     * These fields are assigned only after the constructor has connected, loaded the contracts and
     * built the form. The setters change them but never reopen conexion, which keeps the
     * credentials and path it was opened with.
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

    //Instansiar un lector
    private DPFPCapture Lector = DPFPGlobal.getCaptureFactory().createCapture();
    /**
     * Keeps the feature sets that ProcesarCaptura adds across several samples until it reports a
     * ready or failed template. Only the failed branch of ProcesarCaptura clears it.
     */
    private DPFPEnrollment Reclutador = DPFPGlobal.getEnrollmentFactory().createEnrollment();
    /**
     * Used by verificarHuella and identificarHuella to compare the last verification feature set
     * with a template read from the database.
     */
    private DPFPVerification Verificador = DPFPGlobal.getVerificationFactory().createVerification();
    /**
     * Null until enrollment reaches the ready status. The save handler writes its serialized
     * bytes, or a single zero byte while it is null. identificarHuella also replaces it with
     * stored templates, so after an identification it holds the matched template or null.
     */
    private DPFPTemplate template;
    /**
     * Property name that setTemplate fires, so listeners added to this frame can follow template
     * changes.
     */
    public static String TEMPLATE_PROPERTY = "template";

    /**
     * ProcesarCaptura rebuilds both feature sets from each captured sample. Either one becomes
     * null when extraction rejects that sample's quality.
     */
    public DPFPFeatureSet featuresinscription;
    public DPFPFeatureSet featuresverification;

    /**
     * Creates new form CrearEmpleados
     */
    public CrearEmpleados(String user, String pass, String route, String compania) throws SQLException {
        // Must run first, because PlaceHolder, Contratos and the listener setup all work on
        // components that initComponents creates.
        initComponents();

        // Uses the constructor arguments directly, because the matching fields are assigned only
        // further down.
        prepararBasedatos(user, pass, route, compania);
        Contratos contratos = new Contratos();
        // Receives the combo and the same credentials. The save handler later reads the selected
        // item as a Contratos and calls getCONTRA_ID on it, so the combo must hold Contratos
        // objects.
        contratos.MostrarContratos(ComboContratoEmpleado, user, pass, route, compania);

        //Llamar a la clase para llenar los campos con textos de referencia.
        holder = new PlaceHolder(txtNitEmpleado, Color.LIGHT_GRAY, Color.BLACK, "Nit sin punto o comas.", true, "Arial", 12);
        // Each call builds a new PlaceHolder for a different field. The holder field keeps only
        // the last one, the one for txtCargoEmpleado.
        holder = new PlaceHolder(txtNombreEmpleado, Color.LIGHT_GRAY, Color.BLACK, "Digite el nombre maximo 80 cacateres.", true, "Arial", 12);
        holder = new PlaceHolder(txtCargoEmpleado, Color.LIGHT_GRAY, Color.BLACK, "Digite el cargo maximo 60 caracteres.", true, "Arial", 12);
        //--------------------------------------------------------------------------------------------------------------------        

        this.setLocation(0, 0);

        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;

        // Sizes the frame to its preferred size, the 643 by 480 set in initComponents, which
        // replaces the 592 by 422 bounds given there.
        this.pack();
    }

    /**
     * Attaches the data, status, sensor and error listeners to Lector. Each callback posts its
     * work with invokeLater, so the text area, the image label and the save button are only
     * touched on the Swing event thread. A second call would add a second set of listeners and log
     * every event twice; formInternalFrameOpened is its only caller here.
     */
    protected void Iniciar() {

        Lector.addDataListener(new DPFPDataAdapter() {
            @Override
            public void dataAcquired(final DPFPDataEvent e) {
                // The task takes the sample from the event and calls ProcesarCaptura on the event
                // thread. Enrollment, drawing and the template status switch therefore all run
                // there.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("La Huella Digital ha sido Capturada");
                        ProcesarCaptura(e.getSample());
                    }
                });
            }
        });

        // Reader status events only log a line of text. No connection state is kept, and capture
        // is not stopped or restarted from here.
        Lector.addReaderStatusListener(new DPFPReaderStatusAdapter() {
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

        // Touch and lift events only write log lines. They do not start or affect enrollment; only
        // a completed capture does.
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
     * Returns null instead of throwing when the sample's quality is rejected, so each caller must
     * check the result. A new extractor is created for every call.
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
     * Converts the raw sample into an AWT image for DibujarHuella.
     */
    public Image CrearImagenHuella(DPFPSample sample) {
        return DPFPGlobal.getSampleConversionFactory().createImage(sample);
    }

    /**
     * Scales the image to the label's current width and height, so the drawn fingerprint follows
     * the label's size in the layout rather than the sample's size.
     */
    public void DibujarHuella(Image image) {
        lblImagenHuella.setIcon(new ImageIcon(image.getScaledInstance(lblImagenHuella.getWidth(), lblImagenHuella.getHeight(), Image.SCALE_DEFAULT)));
        repaint();
    }

    /**
     * Logs how many more feature sets the enrollment still needs. ProcesarCaptura calls it after
     * each sample, so the number shown drops as samples are accepted.
     */
    public void EstadoHuellas() {
        EnviarText("Muestar las Huellas Necesarias para Guardar el Template  " + Reclutador.getFeaturesNeeded());
    }

    /**
     * Adds one line per message. txtArea is neither editable nor enabled, so this method is the
     * only way its text changes.
     */
    public void EnviarText(String string) {
        txtArea.append(string + "\n");
    }

    /**
     * Paired with stop. formInternalFrameOpened and the failed-template branch of ProcesarCaptura
     * call it.
     */
    public void start() {
        Lector.startCapture();
        EnviarText("Utilizando el Lector de huella Dactilar");
    }

    /**
     * Called before each dispose in this frame, from formInternalFrameClosing for a title-bar
     * close, and once the template is ready. This keeps the reader from going on capturing for a
     * form that is gone.
     */
    public void stop() {
        Lector.stopCapture();
        EnviarText("No se esta usando el Lector de Huella Dactilar");
    }

    public DPFPTemplate getTemplate() {
        return template;
    }

    /**
     * The old value is read before the assignment so that listeners receive both values.
     * firePropertyChange sends no event when the old and new templates are equal and non-null.
     */
    public void setTemplate(DPFPTemplate template) {
        DPFPTemplate old = this.template;
        this.template = template;
        firePropertyChange(TEMPLATE_PROPERTY, old, template);
    }

    /**
     * This method is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Only creates the components, sets their look and layout, and wires each listener to a
        // named handler. No database or reader work happens here; the constructor does that after
        // this method returns.
        GrBotonesEmpelados = new javax.swing.ButtonGroup();
        PopMenuEmpleados = new javax.swing.JPopupMenu();
        ItemImprimir = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        ItemExportar = new javax.swing.JMenuItem();
        pnlRegistroE = new org.edisoncor.gui.panel.Panel();
        lbNitEmpleado = new javax.swing.JLabel();
        txtNitEmpleado = new javax.swing.JTextField();
        lbNombreEmpleado = new javax.swing.JLabel();
        txtNombreEmpleado = new javax.swing.JTextField();
        lbIngresoEmpleado = new javax.swing.JLabel();
        // The chooser shows and masks dates as yyyy/MM/dd. The save handler formats the chosen
        // Date object itself, so this display pattern does not affect the stored value.
        clFechaEmpleado = new com.toedter.calendar.JDateChooser("yyyy/MM/dd", "####/##/##", '_');
        lbSalarioEmpleado = new javax.swing.JLabel();
        lbJornadaEmpleado = new javax.swing.JLabel();
        txtJornadaEmpleado = new javax.swing.JFormattedTextField();
        lbCargoEmpleado = new javax.swing.JLabel();
        txtCargoEmpleado = new javax.swing.JTextField();
        lbSexoEmpleado = new javax.swing.JLabel();
        ComboSexoEmpleado = new javax.swing.JComboBox<>();
        lbContratoEmpleado = new javax.swing.JLabel();
        ComboContratoEmpleado = new javax.swing.JComboBox<>();
        btRegistrarEmpleado = new javax.swing.JButton();
        btCancelarEmpleado = new javax.swing.JButton();
        PanHue = new javax.swing.JPanel();
        lblImagenHuella = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtArea = new javax.swing.JTextArea();
        txtSalarioEmpelado = new javax.swing.JTextField();

        PopMenuEmpleados.setBorderPainted(false);
        PopMenuEmpleados.setOpaque(false);

        ItemImprimir.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        ItemImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png"))); // NOI18N
        ItemImprimir.setActionCommand("Imprimir");
        ItemImprimir.setContentAreaFilled(false);
        ItemImprimir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        ItemImprimir.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png"))); // NOI18N
        ItemImprimir.setLabel("Imprimir");
        ItemImprimir.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png"))); // NOI18N
        ItemImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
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
        ItemExportar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        ItemExportar.setLabel("Exportar");
        ItemExportar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ItemExportarActionPerformed(evt);
            }
        });
        PopMenuEmpleados.add(ItemExportar);

        setMaximizable(true);
        setResizable(true);
        setTitle("Registro Empleado");
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/empleado.png"))); // NOI18N
        setMinimumSize(new java.awt.Dimension(643, 480));
        setPreferredSize(new java.awt.Dimension(643, 480));
        // Only the opened, closing and closed events do anything: opening starts the reader and
        // checks the save configuration, closing stops the reader, and closed releases the
        // connection.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            @Override
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            @Override
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosed(evt);
            }
            @Override
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            @Override
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            @Override
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            @Override
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            @Override
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });

        pnlRegistroE.setColorPrimario(new java.awt.Color(212, 166, 0));
        pnlRegistroE.setColorSecundario(new java.awt.Color(233, 123, 0));

        lbNitEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbNitEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbNitEmpleado.setText("IDENTIFICACIÓN:");

        // Losing focus on the NIT field runs the duplicate check in txtNitEmpleadoFocusLost, and
        // key events enforce the length limit and the Escape prompt.
        txtNitEmpleado.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNitEmpleadoFocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNitEmpleadoFocusLost(evt);
            }
        });
        txtNitEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtNitEmpleadoKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNitEmpleadoKeyTyped(evt);
            }
        });

        lbNombreEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbNombreEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbNombreEmpleado.setText("NOMBRE:");

        txtNombreEmpleado.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNombreEmpleadoFocusGained(evt);
            }
        });
        txtNombreEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtNombreEmpleadoKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNombreEmpleadoKeyTyped(evt);
            }
        });

        lbIngresoEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbIngresoEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbIngresoEmpleado.setText("INGRESO:");

        clFechaEmpleado.setDateFormatString("yyyy/MM/dd");
        clFechaEmpleado.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        clFechaEmpleado.setOpaque(false);
        clFechaEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                clFechaEmpleadoKeyReleased(evt);
            }
        });

        lbSalarioEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbSalarioEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbSalarioEmpleado.setText("SALARIO");

        lbJornadaEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbJornadaEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbJornadaEmpleado.setText("JORNADA");

        // The integer formatter limits the field to whole numbers. The default text 8 is what the
        // save handler parses if the user leaves the field unchanged.
        txtJornadaEmpleado.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(java.text.NumberFormat.getIntegerInstance())));
        txtJornadaEmpleado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtJornadaEmpleado.setText("8");
        txtJornadaEmpleado.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtJornadaEmpleadoFocusGained(evt);
            }
        });
        txtJornadaEmpleado.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtJornadaEmpleadoActionPerformed(evt);
            }
        });
        txtJornadaEmpleado.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                txtJornadaEmpleadoPropertyChange(evt);
            }
        });
        txtJornadaEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtJornadaEmpleadoKeyReleased(evt);
            }
        });

        lbCargoEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbCargoEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbCargoEmpleado.setText("CARGO:");

        txtCargoEmpleado.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCargoEmpleadoFocusGained(evt);
            }
        });
        txtCargoEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCargoEmpleadoKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCargoEmpleadoKeyTyped(evt);
            }
        });

        lbSexoEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbSexoEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbSexoEmpleado.setText("SEXO:");

        ComboSexoEmpleado.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        // The save handler matches these labels by their text: it stores F for Femenino and M for
        // anything else. Renaming an item therefore changes what is saved.
        ComboSexoEmpleado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Femenino", "Masculino"}));
        ComboSexoEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ComboSexoEmpleadoKeyReleased(evt);
            }
        });

        lbContratoEmpleado.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
        lbContratoEmpleado.setForeground(new java.awt.Color(255, 255, 255));
        lbContratoEmpleado.setText("TIPO CONTRATO:");

        ComboContratoEmpleado.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        ComboContratoEmpleado.setToolTipText("\"Combo de contratos\"");
        ComboContratoEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ComboContratoEmpleadoKeyReleased(evt);
            }
        });

        btRegistrarEmpleado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Registrar.png"))); // NOI18N
        btRegistrarEmpleado.setBorder(null);
        btRegistrarEmpleado.setBorderPainted(false);
        btRegistrarEmpleado.setContentAreaFilled(false);
        btRegistrarEmpleado.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRegistrarEmpleadoActionPerformed(evt);
            }
        });
        btRegistrarEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                btRegistrarEmpleadoKeyReleased(evt);
            }
        });

        btCancelarEmpleado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
        btCancelarEmpleado.setBorder(null);
        btCancelarEmpleado.setBorderPainted(false);
        btCancelarEmpleado.setContentAreaFilled(false);
        btCancelarEmpleado.setFocusPainted(false);
        btCancelarEmpleado.setSelected(true);
        btCancelarEmpleado.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarEmpleadoActionPerformed(evt);
            }
        });
        btCancelarEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                btCancelarEmpleadoKeyReleased(evt);
            }
        });

        // PanHue only frames lblImagenHuella. The label's size at drawing time sets the size of
        // the scaled fingerprint, with a preferred height of 146.
        PanHue.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Huella", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 2, 12), new java.awt.Color(255, 255, 255))); // NOI18N
        PanHue.setOpaque(false);

        javax.swing.GroupLayout PanHueLayout = new javax.swing.GroupLayout(PanHue);
        PanHue.setLayout(PanHueLayout);
        PanHueLayout.setHorizontalGroup(
            PanHueLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lblImagenHuella, javax.swing.GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
        );
        PanHueLayout.setVerticalGroup(
            PanHueLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(PanHueLayout.createSequentialGroup()
                .addComponent(lblImagenHuella, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(9, 9, 9))
        );

        // Holds log output from EnviarText only. It is disabled and not editable, so the user
        // cannot type into it.
        txtArea.setEditable(false);
        txtArea.setColumns(20);
        txtArea.setRows(5);
        txtArea.setEnabled(false);
        jScrollPane1.setViewportView(txtArea);

        // Starts at 0 and has no formatter. The save handler parses its text with
        // Double.parseDouble, so any text goes in here and is only checked on save.
        txtSalarioEmpelado.setText("0");
        txtSalarioEmpelado.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtSalarioEmpeladoFocusGained(evt);
            }
        });
        txtSalarioEmpelado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSalarioEmpeladoKeyReleased(evt);
            }
        });

        javax.swing.GroupLayout pnlRegistroELayout = new javax.swing.GroupLayout(pnlRegistroE);
        pnlRegistroE.setLayout(pnlRegistroELayout);
        pnlRegistroELayout.setHorizontalGroup(
            pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlRegistroELayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlRegistroELayout.createSequentialGroup()
                        .addComponent(lbNitEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtNitEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnlRegistroELayout.createSequentialGroup()
                        .addComponent(lbNombreEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtNombreEmpleado, javax.swing.GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE))
                    .addGroup(pnlRegistroELayout.createSequentialGroup()
                        .addComponent(lbIngresoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(clFechaEmpleado, javax.swing.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lbSalarioEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtSalarioEmpelado, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(lbJornadaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtJornadaEmpleado, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE))
                    .addGroup(pnlRegistroELayout.createSequentialGroup()
                        .addComponent(lbCargoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtCargoEmpleado))
                    .addGroup(pnlRegistroELayout.createSequentialGroup()
                        .addComponent(lbSexoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(ComboSexoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lbContratoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ComboContratoEmpleado, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlRegistroELayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btRegistrarEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btCancelarEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlRegistroELayout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(PanHue, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        pnlRegistroELayout.setVerticalGroup(
            pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlRegistroELayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbNitEmpleado)
                    .addComponent(txtNitEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbNombreEmpleado)
                    .addComponent(txtNombreEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbIngresoEmpleado)
                    .addComponent(clFechaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lbSalarioEmpleado)
                        .addComponent(lbJornadaEmpleado)
                        .addComponent(txtJornadaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtSalarioEmpelado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbCargoEmpleado)
                    .addComponent(txtCargoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbSexoEmpleado)
                    .addComponent(ComboSexoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbContratoEmpleado)
                    .addComponent(ComboContratoEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jScrollPane1)
                    .addComponent(PanHue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRegistroELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btRegistrarEmpleado, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btCancelarEmpleado, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(pnlRegistroE, java.awt.BorderLayout.CENTER);

        setBounds(0, 0, 592, 422);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The order matters: any earlier capture is stopped, listeners are registered before
     * startCapture so the first reader event is handled, and then the needed sample count is
     * logged.
     */
    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
        stop();
        Iniciar();
        start();
        EstadoHuellas();

        try {
            // The configuration procedure decides whether saving waits for a fingerprint. With
            // "SI", the button stays disabled until ProcesarCaptura has built the template. Any
            // other answer enables it, including null, which ConfiguracionReport returns when the
            // procedure call itself fails.
            String respuesta = ConfiguracionReport("NOMINA", "EMPLEADOS", "INACTIVAR BOTON DE GUARDAR PARA VALIDAR HUELLA");
            if ("SI".equals(respuesta)) {
                btRegistrarEmpleado.setEnabled(false);
            } else {
                btRegistrarEmpleado.setEnabled(true);
            }
        } catch (SQLException ex) {
            // A SQLException reaching this catch comes from preparing the procedure call. It is
            // only logged, and the button keeps its current enabled state.
            Logger.getLogger(CrearEmpleados.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formInternalFrameOpened

    private void ItemImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ItemImprimirActionPerformed
    }//GEN-LAST:event_ItemImprimirActionPerformed

    private void ItemExportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ItemExportarActionPerformed
    }//GEN-LAST:event_ItemExportarActionPerformed

    /**
     * Selecting all the text on focus lets typing replace the default 8 in one step.
     */
    private void txtJornadaEmpleadoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoFocusGained
        txtJornadaEmpleado.selectAll();
    }//GEN-LAST:event_txtJornadaEmpleadoFocusGained

    private void txtJornadaEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoActionPerformed
    }//GEN-LAST:event_txtJornadaEmpleadoActionPerformed

    private void txtJornadaEmpleadoPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoPropertyChange
    }//GEN-LAST:event_txtJornadaEmpleadoPropertyChange

    /**
     * Reads every field, turns the sex and contract choices into codes, and inserts one employee
     * row. On success it stops the reader and disposes the frame; a SQLException leaves the form
     * open with its values so the user can try again.
     */
    private void btRegistrarEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRegistrarEmpleadoActionPerformed
        int jornada = 0;
        int tamañoHuella = 0;
        Double salario = 0d;

        // This array is written as EMPL_HUELLA when no template was enrolled: one zero byte with a
        // length of 1, so the column still receives a value.
        byte[] buf = {0};

        ByteArrayInputStream datosHuella;

        if (template == null) {
            datosHuella = new ByteArrayInputStream(buf);
            tamañoHuella = buf.length;
        } else {
            // The stream and the declared length both come from serialize, so setBinaryStream
            // reads exactly the template's bytes.
            datosHuella = new ByteArrayInputStream(template.serialize());
            tamañoHuella = template.serialize().length;
        }
        //Datos obtenidos del formulario.
        //Nombre
        String nombre = txtNombreEmpleado.getText();

        //Nit o cedula
        String identificacion = txtNitEmpleado.getText();

        //Fecha de ingreso.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted with dashes because Date.valueOf below only parses the yyyy-mm-dd form. When
        // no date is picked, getDate returns null and formatting throws before any insert, and
        // that exception is not a SQLException.
        String ingreso = format.format(clFechaEmpleado.getDate());

        //Salario
        salario = Double.parseDouble(txtSalarioEmpelado.getText());

        //Jornada
        jornada = Integer.parseInt(txtJornadaEmpleado.getText());

        //Cargo
        String cargo = txtCargoEmpleado.getText();

        //Sexo empleado
        String sexo = ComboSexoEmpleado.getSelectedItem().toString();

        // Only the exact text Femenino gives F; Masculino, or any other text, gives M.
        if (sexo.equals("Femenino")) {
            sexo = "F";
        } else {
            sexo = "M";
        }

        //Tipo de contrato
        String contrato = ComboContratoEmpleado.getItemAt(ComboContratoEmpleado.getSelectedIndex()).getCONTRA_ID();

        // Salary and workday were parsed before this try. Text such as 1.500.000 or an empty field
        // makes Double.parseDouble or Integer.parseInt throw NumberFormatException, which is not
        // caught here, and nothing is inserted. An empty contract combo also throws above, because
        // index -1 yields no item to call getCONTRA_ID on. Only SQL errors are caught by this
        // block.
        try {

            // The nine ? markers are bound by position in column order, TERC_NIT as 1 through
            // EMPL_HUELLA as 9. A new column needs its own marker and index, and the later indexes
            // must stay in step.
            PreparedStatement guardarStmt = conexion.prepareStatement("INSERT INTO REPORT_EMPLEADOS "
                    + "(TERC_NIT, EMPL_NOMBRE, EMPL_INGRESO, EMPL_SALARIO, EMPL_JORNADA, EMPL_CARGO,"
                    + "EMPL_SEXO, EMPL_TIPOCON, EMPL_HUELLA) "
                    + "VALUES (?,?,?,?,?,?,?,?,?)");

            try {
                guardarStmt.setString(1, identificacion);
                guardarStmt.setString(2, nombre);
                // Date.valueOf accepts only yyyy-[m]m-[d]d text. A string in the chooser's slash
                // pattern would throw IllegalArgumentException here.
                guardarStmt.setDate(3, Date.valueOf(ingreso));
                guardarStmt.setDouble(4, salario);
                guardarStmt.setInt(5, jornada);
                guardarStmt.setString(6, cargo);
                guardarStmt.setString(7, sexo);
                guardarStmt.setString(8, contrato);
                // The declared length must match the stream: 1 for the zero byte, or the length of
                // the serialized template.
                guardarStmt.setBinaryStream(9, datosHuella, tamañoHuella);
                guardarStmt.execute();
            } finally {
                // Closes the statement whether or not execute succeeds. A failure still goes on to
                // the outer catch.
                guardarStmt.close();
            }

            // Capture stops before the frame goes away, as it does on the cancel and Escape paths.
            stop();

            DesktopNotify.showDesktopMessage("WARNING",
                    "Huella Guardada Correctamente.", 2, 16000L);

            dispose();

        } catch (SQLException e) {
            // Any SQLException from preparing or executing the insert ends here. The driver's
            // message is shown and the frame stays open, so the reader keeps capturing and the
            // fields keep their values.
            DesktopNotify.showDesktopMessage("WARNING",
                    "Problema en el codigo.\n" + e.getMessage(), 2, 16000L);
        }
    }//GEN-LAST:event_btRegistrarEmpleadoActionPerformed

    /**
     * Cancel stops the reader and disposes the frame without saving, and unlike Escape it asks for
     * no confirmation.
     */
    private void btCancelarEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarEmpleadoActionPerformed
        stop();
        dispose();
    }//GEN-LAST:event_btCancelarEmpleadoActionPerformed

    private void txtNitEmpleadoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNitEmpleadoFocusGained
        txtNitEmpleado.selectAll();
    }//GEN-LAST:event_txtNitEmpleadoFocusGained

    private void txtNombreEmpleadoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNombreEmpleadoFocusGained
        txtNombreEmpleado.selectAll();
    }//GEN-LAST:event_txtNombreEmpleadoFocusGained

    private void txtCargoEmpleadoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCargoEmpleadoFocusGained
        txtCargoEmpleado.selectAll();
    }//GEN-LAST:event_txtCargoEmpleadoFocusGained

    private void txtNitEmpleadoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNitEmpleadoKeyTyped
        int k = evt.getKeyChar(); // obtiene el caracter desde el evento
        // Requesting focus on the same field keeps the cursor here instead of moving it.
        if (k == KeyEvent.VK_ENTER) {
            // requestFocus on a field that already has focus leaves the cursor where it is, so
            // Enter does not move on to the next field.
            txtNitEmpleado.requestFocus();
        }

        //Validar cantidad de textos en el campo.
        if (txtNitEmpleado.getText().length() >= 20) {
            // Changing the typed character to the VK_CLEAR control character keeps it out of the
            // field, and the beep signals the refusal. The length is read before the key lands, so
            // at 20 characters a 21st is refused, and typing over a selection is refused too.
            evt.setKeyChar((char) KeyEvent.VK_CLEAR);
            getToolkit().beep();
        }
    }//GEN-LAST:event_txtNitEmpleadoKeyTyped

    private void txtNombreEmpleadoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombreEmpleadoKeyTyped
        int k = evt.getKeyChar(); // obtiene el caracter desde el evento
        if (k == KeyEvent.VK_ENTER) {
            txtNombreEmpleado.requestFocus();
        }

        //Validar cantidad de textos en el campo.
        if (txtNombreEmpleado.getText().length() >= 80) {
            // Same rule as the NIT field, with an 80-character limit that matches the hint text
            // set in the constructor.
            evt.setKeyChar((char) KeyEvent.VK_CLEAR);
            getToolkit().beep();
        }
    }//GEN-LAST:event_txtNombreEmpleadoKeyTyped

    private void txtCargoEmpleadoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCargoEmpleadoKeyTyped
        int k = evt.getKeyChar(); // obtiene el caracter desde el evento
        if (k == KeyEvent.VK_ENTER) {
            txtCargoEmpleado.requestFocus();
        }

        //Validar cantidad de textos en el campo.
        if (txtCargoEmpleado.getText().length() >= 60) {
            // Same rule as the NIT field, with a 60-character limit that matches the hint text for
            // the job title.
            evt.setKeyChar((char) KeyEvent.VK_CLEAR);
            getToolkit().beep();
        }
    }//GEN-LAST:event_txtCargoEmpleadoKeyTyped

    /**
     * Selecting all the text on focus lets typing replace the default 0 at once.
     */
    private void txtSalarioEmpeladoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtSalarioEmpeladoFocusGained
        txtSalarioEmpelado.selectAll();
    }//GEN-LAST:event_txtSalarioEmpeladoFocusGained

    /**
     * Runs on every loss of focus, even when the field is unchanged or empty. A count above zero
     * means this NIT is already in REPORT_EMPLEADOS, so the field is cleared and focus is put
     * back, and the duplicate value does not stay in the form. A SQLException is only logged, and
     * the value stays.
     */
    private void txtNitEmpleadoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNitEmpleadoFocusLost
        int existe = 0;
        try {
            //Valida que a existencia de empleado por medio de la cedula.
            existe = CantidadRegistros(txtNitEmpleado.getText());

            if (existe > 0) {
                DesktopNotify.showDesktopMessage("EMPLEADO YA EXISTE",
                        "El empleado con cedula: \n" + txtNitEmpleado.getText() + " existe.",
                        3, 16000L);

                txtNitEmpleado.setText("");
                txtNitEmpleado.requestFocus();
            }
        } catch (SQLException ex) {
            Logger.getLogger(CrearEmpleados.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_txtNitEmpleadoFocusLost

    /**
     * Escape asks for confirmation. YES_OPTION and OK_OPTION share the value 0, so choosing Yes
     * stops the reader and disposes the frame without saving, while No or closing the dialog
     * leaves everything as it was.
     */
    private void txtNitEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNitEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_txtNitEmpleadoKeyReleased

    /**
     * Same Escape confirmation as the NIT field, for the name field.
     */
    private void txtNombreEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombreEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_txtNombreEmpleadoKeyReleased

    /**
     * Same Escape confirmation, attached to the date chooser's own key events.
     */
    private void clFechaEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_clFechaEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_clFechaEmpleadoKeyReleased

    private void txtSalarioEmpeladoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSalarioEmpeladoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_txtSalarioEmpeladoKeyReleased

    private void txtJornadaEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_txtJornadaEmpleadoKeyReleased

    private void txtCargoEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCargoEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_txtCargoEmpleadoKeyReleased

    private void ComboSexoEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ComboSexoEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_ComboSexoEmpleadoKeyReleased

    private void ComboContratoEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ComboContratoEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_ComboContratoEmpleadoKeyReleased

    /**
     * Escape on the save button also offers to close without saving, and a confirmed close writes
     * nothing.
     */
    private void btRegistrarEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btRegistrarEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_btRegistrarEmpleadoKeyReleased

    private void btCancelarEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btCancelarEmpleadoKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            int confirmado = JOptionPane.showConfirmDialog(this, "¿La venta se cerrara y perdera los cambios esta seguro?", "Alerta!",
                    JOptionPane.YES_NO_OPTION);
            if (JOptionPane.OK_OPTION == confirmado) {
                stop();
                dispose();
            }
        }
    }//GEN-LAST:event_btCancelarEmpleadoKeyReleased

    /**
     * A title-bar close does not go through the handlers that call stop themselves, so capture is
     * stopped here.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        stop();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * However the form closes, by save, cancel, escape or the title bar, its connection closes.
     */
    private void formInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
        try {
            // The null check covers a connection that prepararBasedatos never opened.
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(CrearEmpleados.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each of the three steps has its own catch, so a later step still runs after an earlier one
     * fails. If the connection is not made, conexion stays null and creating sentencia throws,
     * which the third catch also reports. Errors only appear as dialogs and are never thrown, so
     * the constructor goes on even with conexion still null.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compania) {
        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";

            // Loading the class by name makes the Firebird driver available to DriverManager.
            // newInstance builds one driver object that is not kept.
            Class.forName(controlador).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage()+ "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // The database file lies under the route at Datos, then the company, then sysplus.fdb.
            // For route R and company X the URL is jdbc:firebirdsql:R\Datos\X\sysplus.fdb; the
            // doubled backslashes are Java escapes for single ones.
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);

        }
        try {
            // Scroll-insensitive and read-only, created once per frame on the shared connection.
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds enrollment and verification features from the same sample. The enrollment set feeds
     * Reclutador, and the verification set is kept for verificarHuella and identificarHuella. If
     * extraction rejects the sample's quality, the whole block is skipped, with no log line and no
     * status check.
     */
    public void ProcesarCaptura(DPFPSample sample) {
        //Procesar codigo de la huella
        featuresinscription = extraerCaracteristicas(sample, DPFPDataPurpose.DATA_PURPOSE_ENROLLMENT);
        featuresverification = extraerCaracteristicas(sample, DPFPDataPurpose.DATA_PURPOSE_VERIFICATION);

        if (featuresinscription != null) {
            try {
                System.out.println("Las Carcaterristicas de la Huella han sido creadas");
                // addFeatures can still reject the set for quality. That case is printed, and the
                // finally block still reports the count and checks the template status.
                Reclutador.addFeatures(featuresinscription);// Agregarr las caracteristicas de la huella a la plantilla a crear
                //Grafica la huella para saber que se capturo solida.
                Image image = CrearImagenHuella(sample);
                DibujarHuella(image);
                // Save is enabled below once the template is complete, not at each good sample.
            } catch (DPFPImageQualityException ex) {
                System.err.println("Error: " + ex.getMessage());
            } finally {
                EstadoHuellas();

                // Only READY and FAILED do anything. While more samples are needed, neither case
                // matches and capture goes on with the next touch.
                switch (Reclutador.getTemplateStatus()) {

                    case TEMPLATE_STATUS_READY: // huellas terminan y finalmente template creado; se detiene captura
                        // Capture stops here, so later touches are ignored until start is called
                        // again. The template is set before the button is enabled, so a save from
                        // this point stores the enrolled bytes even when the configuration had
                        // disabled the button.
                        stop();
                        setTemplate(Reclutador.getTemplate());
                        EnviarText("La plantilla de la huella ha sido creada, ya puede verificar o identificar");
                        btRegistrarEmpleado.setEnabled(true);
                        btRegistrarEmpleado.grabFocus();
                        break;

                    case TEMPLATE_STATUS_FAILED: // huellas terminan, pero el template no se pudo crear
                        // Clearing drops every collected set, so enrollment starts again from
                        // zero. The reader is stopped and then restarted after the dialog, and the
                        // log shows the full needed count again.
                        Reclutador.clear();
                        stop();
                        EstadoHuellas();
                        setTemplate(null);
                        JOptionPane.showMessageDialog(this, "La plantilla e la huella no pudo ser creada"); // mensaje error
                        start();
                        break;

                }
            }
        }
    }
    
      
    /**
     * Looks up the first REPORT_HUELLAS row with the given name and verifies the last captured
     * verification features against it. A name that is not found shows nothing, while a match or a
     * mismatch shows a notification.
     */
    public void verificarHuella(String nombre)
    {

        try {
            PreparedStatement verificarStmt = conexion.prepareStatement("SELECT IMG_HUELLA FROM REPORT_HUELLAS WHERE NOMBRE_HUELLA=?");
            verificarStmt.setString(1, nombre);
            ResultSet rs = verificarStmt.executeQuery();
            // Only the first returned row is checked, even if several rows share the name.
            if(rs.next()){ // registro encontrado
               // Cadenas de bytes
               byte bytes[] = rs.getBytes("IMG_HUELLA");
               // The stored bytes are turned back into a template; the comparison uses
               // featuresverification from the most recent capture on this frame.
               DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(bytes);// nueva plantilla de referencia
                   // The stored template is only compared, so the form keeps the one it enrolled.
                   DPFPVerificationResult result = Verificador.verify(featuresverification, referenceTemplate);
                  
                   if(result.isVerified()) //si huella capturada fue verificada...
                    DesktopNotify.showDesktopMessage("WARNING",
                    "La huella capturada coincide con la de nom.\n" + nombre, 2, 16000L);
                else //si huella no fue verificada
                    DesktopNotify.showDesktopMessage("ERROR",
                    "La huella capturada no coincide con la de nom.\n" + nombre, 3, 16000L);
            }
            verificarStmt.close();
        } 
        catch (SQLException e) {
            // A SQL failure is reported with the name only, without the driver's message.
            DesktopNotify.showDesktopMessage("WARNING",
                    "ERROR SQL.\n" + nombre, 2, 16000L);
        }
    }
    
    /**
     * Compares the last captured verification features with each stored template from
     * REPORT_HUELLAS. On a match it shows the stored name and keeps that template. Otherwise it
     * reports that no fingerprint was found and clears the template.
     */
    public void identificarHuella()throws IOException
    {

        try {
            // Rows come back in whatever order the query returns them, since there is no ORDER BY.
            // If two stored templates would match, the first one returned is the one reported.
            PreparedStatement verificarStmt = conexion.prepareStatement("SELECT NOMBRE_HUELLA,IMG_HUELLA FROM REPORT_HUELLAS");
            ResultSet rs = verificarStmt.executeQuery();
            while(rs.next()) // cada huella guardada
            {
               // Cadenas de bytes
               byte bytes[] = rs.getBytes("IMG_HUELLA");
               String nombre = rs.getString("NOMBRE_HUELLA");
               DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(bytes);// nueva plantilla de referencia
                   // setTemplate runs for each row tried, so listeners on TEMPLATE_PROPERTY see
                   // one change per row. The enrolled template is replaced as soon as the first
                   // row is read.
                   setTemplate(referenceTemplate); 
                   DPFPVerificationResult result = Verificador.verify(featuresverification, getTemplate());
                   //compara template de entrada con plantillas 
                   // compara las caracteristicas de la plantilla atenticada con las capturadas en la BD
                   if(result.isVerified()) 
                   {
                        //si huella capturada fue verificada...
                        DesktopNotify.showDesktopMessage("WARNING",
                        "La huella capturada coincide con la de nom.\n" + nombre, 2, 16000L);
                        verificarStmt.close();
                        return;
                   }
            }
                   verificarStmt.close();
                   DesktopNotify.showDesktopMessage("WARNING",
                   "No se cencontro ninguna huella.\n", 2, 16000L);
                    // Reached only when no row matched, including an empty table. It clears the
                    // last row's template that the loop left behind.
                    setTemplate(null);  
        } 
        catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING",
                    "ERROR SQL.\n", 2, 16000L);
        }
      
    }
    
    
    /**
     * Calls LEE_CONFIGURACION_REPORT with the module, option and question as inputs and reads the
     * fourth parameter as a VARCHAR answer. A failure while binding or executing is shown in a
     * dialog and becomes a null return. A failure from prepareCall or from closing the previous
     * statement is thrown to the caller instead.
     */
    public String ConfiguracionReport(String modulo, String opcion, String resp) throws SQLException {
        String sql = "EXECUTE PROCEDURE LEE_CONFIGURACION_REPORT ( ?, ?, ?, ?)";
        // The cs field keeps the callable statement from the most recent call, and each call
        // closes and replaces it.
        if (cs != null) {
            cs.close();
        }
        cs = conexion.prepareCall(sql);
        String Respuesta = null;
        try {
            cs.setString(1, modulo);
            cs.setString(2, opcion);
            cs.setString(3, resp);
            // The out parameter must be registered before execute, or getString(4) has nothing to
            // read.
            cs.registerOutParameter(4, java.sql.Types.VARCHAR);
            cs.execute();
            Respuesta = cs.getString(4);
        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONFIGURACION NO ENCONTRADA" + ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return Respuesta;
    }
    
    /*
     * @funcion CantidadRegistros
     * @var parametro, parametro se debe involucrar la consulta.
     * @return code
     * vallida empleados existentes en la base de datos
     */
    private int CantidadRegistros(String codigo) throws SQLException {
        // COUNT(*) without GROUP BY always returns exactly one row, so the loop runs once, and
        // code is 0 when no employee has this NIT. The match is on the exact text of TERC_NIT.
        PreparedStatement consulta = conexion.prepareStatement("SELECT COUNT(*) AS "
                + "NUMERO FROM REPORT_EMPLEADOS WHERE TERC_NIT = ?");
        consulta.setString(1, codigo);
        ResultSet r = consulta.executeQuery();
        int code = 0;

        while (r.next()) {
            code = r.getInt("NUMERO");
        }
        consulta.close();
        return code;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JComboBox<Clases.Contratos> ComboContratoEmpleado;
    private javax.swing.JComboBox ComboSexoEmpleado;
    private javax.swing.ButtonGroup GrBotonesEmpelados;
    private javax.swing.JMenuItem ItemExportar;
    private javax.swing.JMenuItem ItemImprimir;
    private javax.swing.JPanel PanHue;
    private javax.swing.JPopupMenu PopMenuEmpleados;
    private javax.swing.JButton btCancelarEmpleado;
    private javax.swing.JButton btRegistrarEmpleado;
    public com.toedter.calendar.JDateChooser clFechaEmpleado;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JLabel lbCargoEmpleado;
    private javax.swing.JLabel lbContratoEmpleado;
    private javax.swing.JLabel lbIngresoEmpleado;
    private javax.swing.JLabel lbJornadaEmpleado;
    private javax.swing.JLabel lbNitEmpleado;
    private javax.swing.JLabel lbNombreEmpleado;
    private javax.swing.JLabel lbSalarioEmpleado;
    private javax.swing.JLabel lbSexoEmpleado;
    public javax.swing.JLabel lblImagenHuella;
    private org.edisoncor.gui.panel.Panel pnlRegistroE;
    private javax.swing.JTextArea txtArea;
    private javax.swing.JTextField txtCargoEmpleado;
    private javax.swing.JFormattedTextField txtJornadaEmpleado;
    public javax.swing.JTextField txtNitEmpleado;
    private javax.swing.JTextField txtNombreEmpleado;
    private javax.swing.JTextField txtSalarioEmpelado;
    // End of variables declaration//GEN-END:variables
}
