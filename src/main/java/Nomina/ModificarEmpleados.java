/*
 * Edits one employee row of REPORT_EMPLEADOS in a Firebird database, and enrolls or checks that
 * employee's fingerprint with the DPFP reader library, inside one Swing internal frame. The
 * constructor builds the form and opens the frame's own JDBC connection. Opening the frame
 * registers the reader listeners and starts capture; closing it stops the reader and closes the
 * connection. Each sample reaches ProcesarCaptura on the Swing thread, which feeds the enrollment
 * engine until it yields a template. The save button updates the employee columns first and then,
 * if the user agrees, writes that template keyed by the identification field.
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
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The internal frame holds the connection, the reader objects and the current template as instance
 * state, and every handler below reads or changes them. The expected sequence is constructor,
 * frame opened (reader started), some captures, then save, verify or cancel. Each of those paths
 * ends in dispose, which fires the closed event.
 */
public class ModificarEmpleados extends javax.swing.JInternalFrame {
 //  INICIALIZACION DE CONTROLES
 //  ----------------------------------------------------------------------------
    
 Connection conexion;
 Statement sentencia;
 ResultSet r;
 DefaultTableModel m;
 DefaultTableModel c;
 DefaultTableCellRenderer ren;
 CallableStatement cs = null;
 private Object panelInterno;
 /**
  * These four values are passed again to Contratos.MostrarContratos when the contract combo
  * reloads. The constructor stores them after the connection has already been opened from its own
  * parameters.
  */
 private String user;
 private String pass;
 private String route;
 private String compania;
 /**
  * Attached in the constructor once initComponents has created the identification field, since it
  * needs that field to exist.
  */
 PlaceHolder holder;
 
// VARIABLES PARA EL LECTOR DE HUELLA
//----------------------------------------------------

private DPFPCapture Lector = DPFPGlobal.getCaptureFactory().createCapture();
/**
 * Accumulates enrollment feature sets across captures until getTemplateStatus reports ready or
 * failed. It is cleared on failure and after every press of the verify button, so enrollment then
 * counts up again from the start.
 */
private DPFPEnrollment Reclutador = DPFPGlobal.getEnrollmentFactory().createEnrollment();
/**
 * Compares featuresverification from the latest capture against a template read from the database
 * in verificarHuella and identificarHuella.
 */
private DPFPVerification Verificador = DPFPGlobal.getVerificationFactory().createVerification();
/**
 * The template a save serializes into EMPL_HUELLA. It is set when enrollment reaches ready and by
 * identificarHuella. It is set to null on enrollment failure and when identificarHuella finds no
 * match. It is only changed through setTemplate.
 */
private DPFPTemplate template;
/**
 * Property name passed to firePropertyChange by setTemplate, so listeners on this frame can follow
 * template changes by this key.
 */
public static String TEMPLATE_PROPERTY = "template";
/**
 * Overwritten on every capture. It is null when extraction rejected the sample's quality, and in
 * that case ProcesarCaptura skips enrollment for that sample.
 */
public DPFPFeatureSet featuresinscription;
/**
 * Also overwritten on every capture, so the verify button always compares the most recent sample.
 * Once enrollment completes and capture stops, it keeps the sample that completed the template.
 */
public DPFPFeatureSet featuresverification;


//--------------------------------------------------------------
    public String getCompania() {
        return compania;
    }

    public void setCompania(String compania) {
        this.compania = compania;
    }

    public String getRoute() {
        return route;
    }

    /**
     * The folder that prepararBasedatos puts in front of \Datos\<compania>\sysplus.fdb to build
     * the database path.
     */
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
     * initComponents must run first, because the placeholder and every handler work on the
     * components it creates. prepararBasedatos reports its own failures in dialogs instead of
     * throwing, so the frame is still built when the database cannot be reached.
     */
    public ModificarEmpleados(String user, String pass, String route, String compania) throws SQLException {
        
        initComponents(); 
        // Receives the arguments directly, so it does not depend on the field assignments made a
        // few lines below.
        prepararBasedatos(user, pass, route, compania);
        // Shows the hint text on the identification field, using the two colours and the Arial 12
        // font passed here.
        holder = new PlaceHolder(txtNitEmpleadoM, Color.LIGHT_GRAY, Color.BLACK, "Nit sin punto o comas.", true, "Arial", 12);
        this.setLocation(0, 0);
        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;
        // pack sizes the frame to the 643x480 preferred size set in initComponents, which replaces
        // the 592x422 bounds set there. setLocation keeps the frame at the top-left corner.
        this.pack();
        
    }

    /**
     * Registers data, reader-status, sensor and error listeners on Lector. formInternalFrameOpened
     * calls this before start so that no event is missed. A second call would register every
     * listener again, and each message would then be appended twice.
     */
    protected void Iniciar()
    {
        // Every callback wraps its work in invokeLater, so the text area and ProcesarCaptura run
        // on the Swing event thread whichever thread the reader reports from.
        Lector.addDataListener(new DPFPDataAdapter() {
            public void dataAcquired(final DPFPDataEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("La Huella Digital ha sido Capturada");
                        // The event parameter is final so that the Runnable can read its sample
                        // later. Each sample runs through the whole enrollment step in
                        // ProcesarCaptura.
                        ProcesarCaptura(e.getSample());
                        
                    }
                });
        }
        
        });
        
        // Connect and disconnect only write status lines to the log area. They do not start or
        // stop capture.
        Lector.addReaderStatusListener(new DPFPReaderStatusAdapter() {
            public void readerConnect(final DPFPReaderStatusEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("El sensor  de Huella Digital esta Activado o Conectado");
                    }
                });
            }
            
        public void readerDisconnected(final DPFPReaderStatusEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    EnviarText("El sensor  de Huella Digital no esta Activado o no Conectado");
                }
            });
        }
        });
        
        // Touch and lift events only write to the log area. The actual sample arrives separately
        // through dataAcquired.
        Lector.addSensorListener(new DPFPSensorAdapter() {
            public void fingerTouched(final DPFPSensorEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EnviarText("El dedo ha sido colocado sobre el lector");
                    }
                });
            }
            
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
                        EnviarText("Error: "+e.getError());
                    }
                });
            }
        });
    }
        
    /**
     * A new extractor is created on each call. ProcesarCaptura calls this twice per sample, once
     * for the enrollment purpose and once for the verification purpose.
     */
    DPFPFeatureSet extraerCaracteristicas(DPFPSample sample, DPFPDataPurpose purpose)
    {
       DPFPFeatureExtraction extractor = DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction();
       try {
           // The purpose argument decides which kind of feature set is built from the same sample.
           return extractor.createFeatureSet(sample, purpose);
       } catch (DPFPImageQualityException e) {
           // A low-quality sample gives null instead of an exception, so every caller has to check
           // for null before using the result.
           return null;
       }
    }
    
    /**
     * Converts the raw sample into an AWT Image for display only. Nothing here stores or compares
     * that image.
     */
    public Image CrearImagenHuella(DPFPSample sample)
    {
            return DPFPGlobal.getSampleConversionFactory().createImage(sample);
    }

    public void DibujarHuella(Image image)
    {

            // The image is scaled to the label's size at the moment of capture without keeping its
            // aspect ratio, so it always fills the fingerprint panel.
            lblImagenHuellaM.setIcon(new ImageIcon(image.getScaledInstance(lblImagenHuellaM.getWidth(), lblImagenHuellaM.getHeight(), Image.SCALE_DEFAULT)));
            repaint();
    }
    
    public void EstadoHuellas()
    {
            // getFeaturesNeeded falls by one for each feature set the enrollment engine accepts.
            // For example, if four are needed at first, two accepted captures leave 2 in this
            // message.
            EnviarText("Muestar las Huellas Necesarias para Guardar el Template  " +Reclutador.getFeaturesNeeded());
    }

    public void EnviarText(String string)
    {
            // The log area is disabled and not editable, so lines reach it only through this
            // method, each one ending with a newline.
            txtAreaM.append(string +"\n");
    }

    /**
     * Begins delivering samples to the listeners from Iniciar. It is called when the frame opens
     * and again after a failed template once the user has dismissed the dialog.
     */
    public void start()
    {
            Lector.startCapture();
            EnviarText("Utilizando el Lector de huella Dactilar");
    }

    /**
     * Called when the template is ready, on failure before the restart, on cancel, on close and in
     * guardaHuella. A cancel therefore stops the reader twice, once directly and once through the
     * closed event that dispose fires.
     */
    public void stop()
    {
            Lector.stopCapture();
            EnviarText("No se esta usando el Lector de Huella Dactilar");
    }



         public DPFPTemplate getTemplate()
    {
            return template;
    }

    /**
     * The old value is kept so that listeners receive both values.
     */
    public void setTemplate(DPFPTemplate template)
    {
            DPFPTemplate old = this.template;
            this.template = template;
            // Following the Component rules, no event fires when the old and new templates are
            // equal and non-null. Replacing null with null does fire one.
            firePropertyChange(TEMPLATE_PROPERTY, old, template);
    }
    
    
 //  ----------------------------------------------------------------------------                
    
    
    
   
    
    
    
 /** This method is called from within the constructor to
 * initialize the form.
 */
 @SuppressWarnings("unchecked")
 // <editor-fold defaultstate="collapsed" desc="Generated Code">
 private void initComponents() {

 GrBotonesEmpelados = new javax.swing.ButtonGroup();
 PopMenuEmpleados = new javax.swing.JPopupMenu();
 ItemImprimir = new javax.swing.JMenuItem();
 jSeparator1 = new javax.swing.JPopupMenu.Separator();
 ItemExportar = new javax.swing.JMenuItem();
 pnlModificaE = new org.edisoncor.gui.panel.Panel();
 lbNitEmpleadoM = new javax.swing.JLabel();
 txtNitEmpleadoM = new javax.swing.JTextField();
 lbNombreEmpleadoM = new javax.swing.JLabel();
 txtNombreEmpleadoM = new javax.swing.JTextField();
 lbIngresoEmpleadoM = new javax.swing.JLabel();
 // Uses the same yyyy/MM/dd pattern that the save formats into EMPL_INGRESO, plus an input mask of
 // four, two and two digits.
 clFechaEmpleadoM = new com.toedter.calendar.JDateChooser("yyyy/MM/dd","####/##/##",'_');
 lbSalarioEmpleadoM = new javax.swing.JLabel();
 lbJornadaEmpleadoM = new javax.swing.JLabel();
 txtJornadaEmpleadoM = new javax.swing.JFormattedTextField();
 lbCargoEmpleadoM = new javax.swing.JLabel();
 txtCargoEmpleadoM = new javax.swing.JTextField();
 lbSexoEmpleadoM = new javax.swing.JLabel();
 // These three labels are the only values the save maps to a one-letter EMPL_SEXO code.
 ComboSexoEmpleadoM = new javax.swing.JComboBox<>();
 lbContratoEmpleadoM = new javax.swing.JLabel();
 // Holds Contratos objects instead of strings. The save reads getCONTRA_ID from the selected one,
 // and the mouse-enter handler reloads the list.
 ComboContratoEmpleadoM = new javax.swing.JComboBox<Contratos>();
 btRegistrarEmpleadoM = new javax.swing.JButton();
 btCancelarEmpleadoM = new javax.swing.JButton();
 PanHueM = new javax.swing.JPanel();
 lblImagenHuellaM = new javax.swing.JLabel();
 jScrollPane1 = new javax.swing.JScrollPane();
 txtAreaM = new javax.swing.JTextArea();
 txtSalarioEmpeladoM = new javax.swing.JTextField();
 btRegistrarEmpleadoM1 = new javax.swing.JButton();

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
 public void actionPerformed(java.awt.event.ActionEvent evt) {
 ItemExportarActionPerformed(evt);
 }
 });
 PopMenuEmpleados.add(ItemExportar);

 setMaximizable(true);
 setResizable(true);
 setTitle("Modifica Empleado");
 setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/empleado.png"))); // NOI18N
 setMinimumSize(new java.awt.Dimension(643, 480));
 setPreferredSize(new java.awt.Dimension(643, 480));
 // Only the opened and closed events do anything. Opening starts the reader. Closing, which
 // dispose also triggers, stops the reader and closes the connection.
 addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
 public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
 }
 public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
 formInternalFrameClosed(evt);
 }
 public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
 }
 public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
 }
 public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
 }
 public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
 }
 public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
 formInternalFrameOpened(evt);
 }
 });

 pnlModificaE.setColorPrimario(new java.awt.Color(212, 166, 0));
 pnlModificaE.setColorSecundario(new java.awt.Color(233, 123, 0));

 lbNitEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbNitEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbNitEmpleadoM.setText("IDENTIFICACIÓN:");

 // The field cannot be edited here, so its text stays whatever was put into it programmatically.
 // That text is the TERC_NIT key for every update and lookup.
 txtNitEmpleadoM.setEditable(false);
 txtNitEmpleadoM.addFocusListener(new java.awt.event.FocusAdapter() {
 public void focusGained(java.awt.event.FocusEvent evt) {
 txtNitEmpleadoMFocusGained(evt);
 }
 });
 txtNitEmpleadoM.addKeyListener(new java.awt.event.KeyAdapter() {
 public void keyTyped(java.awt.event.KeyEvent evt) {
 txtNitEmpleadoMKeyTyped(evt);
 }
 });

 lbNombreEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbNombreEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbNombreEmpleadoM.setText("NOMBRE:");

 txtNombreEmpleadoM.addFocusListener(new java.awt.event.FocusAdapter() {
 public void focusGained(java.awt.event.FocusEvent evt) {
 txtNombreEmpleadoMFocusGained(evt);
 }
 });
 txtNombreEmpleadoM.addKeyListener(new java.awt.event.KeyAdapter() {
 public void keyTyped(java.awt.event.KeyEvent evt) {
 txtNombreEmpleadoMKeyTyped(evt);
 }
 });

 lbIngresoEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbIngresoEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbIngresoEmpleadoM.setText("INGRESO:");

 clFechaEmpleadoM.setDateFormatString("yyyy/MM/dd");
 clFechaEmpleadoM.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
 clFechaEmpleadoM.setOpaque(false);

 lbSalarioEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbSalarioEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbSalarioEmpleadoM.setText("SALARIO");

 lbJornadaEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbJornadaEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbJornadaEmpleadoM.setText("JORNADA");

 // The integer formatter governs editing. The save, however, reads getText and parses it with
 // Integer.parseInt, so the text must be plain digits without grouping.
 txtJornadaEmpleadoM.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(NumberFormat.getIntegerInstance())));
 txtJornadaEmpleadoM.setHorizontalAlignment(javax.swing.JTextField.CENTER);
 // A value of 8 is preset as the default for a new edit.
 txtJornadaEmpleadoM.setText("8");
 txtJornadaEmpleadoM.addFocusListener(new java.awt.event.FocusAdapter() {
 public void focusGained(java.awt.event.FocusEvent evt) {
 txtJornadaEmpleadoMFocusGained(evt);
 }
 });
 txtJornadaEmpleadoM.addActionListener(new java.awt.event.ActionListener() {
 public void actionPerformed(java.awt.event.ActionEvent evt) {
 txtJornadaEmpleadoMActionPerformed(evt);
 }
 });
 txtJornadaEmpleadoM.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
 public void propertyChange(java.beans.PropertyChangeEvent evt) {
 txtJornadaEmpleadoMPropertyChange(evt);
 }
 });

 lbCargoEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbCargoEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbCargoEmpleadoM.setText("CARGO:");

 txtCargoEmpleadoM.addFocusListener(new java.awt.event.FocusAdapter() {
 public void focusGained(java.awt.event.FocusEvent evt) {
 txtCargoEmpleadoMFocusGained(evt);
 }
 });
 txtCargoEmpleadoM.addKeyListener(new java.awt.event.KeyAdapter() {
 public void keyTyped(java.awt.event.KeyEvent evt) {
 txtCargoEmpleadoMKeyTyped(evt);
 }
 });

 lbSexoEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbSexoEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbSexoEmpleadoM.setText("SEXO:");

 ComboSexoEmpleadoM.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
 // Save maps Femenino to F and Otro to O. Every other selection is stored as M.
 ComboSexoEmpleadoM.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Femenino", "Masculino", "Otro" }));

 lbContratoEmpleadoM.setFont(new java.awt.Font("Arial", 2, 11)); // NOI18N
 lbContratoEmpleadoM.setForeground(new java.awt.Color(255, 255, 255));
 lbContratoEmpleadoM.setText("TIPO CONTRATO:");

 ComboContratoEmpleadoM.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
 ComboContratoEmpleadoM.setToolTipText("\"Combo de contratos\"");
 // The contract list is not loaded when the form is built. It is loaded the first time the pointer
 // enters the combo while the combo holds at most one item.
 ComboContratoEmpleadoM.addMouseListener(new java.awt.event.MouseAdapter() {
 public void mouseEntered(java.awt.event.MouseEvent evt) {
 ComboContratoEmpleadoMMouseEntered(evt);
 }
 });

 btRegistrarEmpleadoM.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Registrar.png"))); // NOI18N
 btRegistrarEmpleadoM.setBorder(null);
 btRegistrarEmpleadoM.setBorderPainted(false);
 btRegistrarEmpleadoM.setContentAreaFilled(false);
 btRegistrarEmpleadoM.addActionListener(new java.awt.event.ActionListener() {
 public void actionPerformed(java.awt.event.ActionEvent evt) {
 btRegistrarEmpleadoMActionPerformed(evt);
 }
 });

 btCancelarEmpleadoM.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
 btCancelarEmpleadoM.setBorder(null);
 btCancelarEmpleadoM.setBorderPainted(false);
 btCancelarEmpleadoM.setContentAreaFilled(false);
 btCancelarEmpleadoM.setFocusPainted(false);
 btCancelarEmpleadoM.setSelected(true);
 btCancelarEmpleadoM.addActionListener(new java.awt.event.ActionListener() {
 public void actionPerformed(java.awt.event.ActionEvent evt) {
 btCancelarEmpleadoMActionPerformed(evt);
 }
 });

 PanHueM.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Huella", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 2, 12), new java.awt.Color(255, 255, 255))); // NOI18N
 PanHueM.setOpaque(false);

 javax.swing.GroupLayout PanHueMLayout = new javax.swing.GroupLayout(PanHueM);
 PanHueM.setLayout(PanHueMLayout);
 PanHueMLayout.setHorizontalGroup(
 PanHueMLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addComponent(lblImagenHuellaM, javax.swing.GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
 );
 PanHueMLayout.setVerticalGroup(
 PanHueMLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addGroup(PanHueMLayout.createSequentialGroup()
 .addComponent(lblImagenHuellaM, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addGap(9, 9, 9))
 );

 txtAreaM.setEditable(false);
 txtAreaM.setColumns(20);
 txtAreaM.setRows(5);
 // The log area is both disabled and not editable, so the user cannot select or change its lines.
 txtAreaM.setEnabled(false);
 jScrollPane1.setViewportView(txtAreaM);

 // Starts at 0 so that Double.parseDouble in the save has a number even when the user leaves the
 // field untouched.
 txtSalarioEmpeladoM.setText("0");
 txtSalarioEmpeladoM.addFocusListener(new java.awt.event.FocusAdapter() {
 public void focusGained(java.awt.event.FocusEvent evt) {
 txtSalarioEmpeladoMFocusGained(evt);
 }
 });

 // The button with the select icon runs verificarHuella against the stored fingerprint. It does
 // not save anything.
 btRegistrarEmpleadoM1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Seleccionar.png"))); // NOI18N
 btRegistrarEmpleadoM1.setBorder(null);
 btRegistrarEmpleadoM1.setBorderPainted(false);
 btRegistrarEmpleadoM1.setContentAreaFilled(false);
 btRegistrarEmpleadoM1.addActionListener(new java.awt.event.ActionListener() {
 public void actionPerformed(java.awt.event.ActionEvent evt) {
 btRegistrarEmpleadoM1ActionPerformed(evt);
 }
 });

 javax.swing.GroupLayout pnlModificaELayout = new javax.swing.GroupLayout(pnlModificaE);
 pnlModificaE.setLayout(pnlModificaELayout);
 pnlModificaELayout.setHorizontalGroup(
 pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addContainerGap()
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addComponent(lbNitEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(txtNitEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addComponent(lbNombreEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(txtNombreEmpleadoM, javax.swing.GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE))
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addComponent(lbIngresoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(clFechaEmpleadoM, javax.swing.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(lbSalarioEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(txtSalarioEmpeladoM, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addGap(7, 7, 7)
 .addComponent(lbJornadaEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(txtJornadaEmpleadoM, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE))
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addComponent(lbCargoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(txtCargoEmpleadoM))
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addComponent(lbSexoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(ComboSexoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(lbContratoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addComponent(ComboContratoEmpleadoM, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
 .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlModificaELayout.createSequentialGroup()
 .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addGap(6, 6, 6)
 .addComponent(btRegistrarEmpleadoM1, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addComponent(btRegistrarEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addComponent(btCancelarEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE))
 .addComponent(PanHueM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
 )
 .addContainerGap())
 );
 pnlModificaELayout.setVerticalGroup(
 pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addGroup(pnlModificaELayout.createSequentialGroup()
 .addContainerGap()
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
 .addComponent(lbNitEmpleadoM)
 .addComponent(txtNitEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
 .addComponent(lbNombreEmpleadoM)
 .addComponent(txtNombreEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
 .addComponent(lbIngresoEmpleadoM)
 .addComponent(clFechaEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
 .addComponent(lbSalarioEmpleadoM)
 .addComponent(lbJornadaEmpleadoM)
 .addComponent(txtJornadaEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addComponent(txtSalarioEmpeladoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
 .addComponent(lbCargoEmpleadoM)
 .addComponent(txtCargoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
 .addComponent(lbSexoEmpleadoM)
 .addComponent(ComboSexoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
 .addComponent(lbContratoEmpleadoM)
 .addComponent(ComboContratoEmpleadoM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
 .addComponent(jScrollPane1)
 .addComponent(PanHueM, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
 .addGroup(pnlModificaELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
 .addComponent(btRegistrarEmpleadoM, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
 .addComponent(btCancelarEmpleadoM, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
 .addComponent(btRegistrarEmpleadoM1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
 .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
 );

 getContentPane().add(pnlModificaE, java.awt.BorderLayout.CENTER);

 // These bounds do not last, because the constructor calls pack afterwards and that applies the
 // 643x480 preferred size.
 setBounds(0, 0, 592, 422);
 }
// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
 // The listeners have to be registered before start, so that the first samples and status changes
 // are handled. The status line then shows how many samples enrollment still needs.
 Iniciar();
 start();
 EstadoHuellas();
 }//GEN-LAST:event_formInternalFrameOpened

    private void ItemImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ItemImprimirActionPerformed
 }//GEN-LAST:event_ItemImprimirActionPerformed

    private void ItemExportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ItemExportarActionPerformed
 }//GEN-LAST:event_ItemExportarActionPerformed

    private void txtJornadaEmpleadoMFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoMFocusGained
 // Selecting everything on focus makes the next keystroke replace the old value instead of adding
 // to it.
 txtJornadaEmpleadoM.selectAll();
 
 }//GEN-LAST:event_txtJornadaEmpleadoMFocusGained

    
    
    
    private void txtJornadaEmpleadoMActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoMActionPerformed
 }//GEN-LAST:event_txtJornadaEmpleadoMActionPerformed

    private void txtJornadaEmpleadoMPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_txtJornadaEmpleadoMPropertyChange
 }//GEN-LAST:event_txtJornadaEmpleadoMPropertyChange

    /**
     * Preconditions for this handler: a date must be chosen, salary must parse as a double,
     * jornada must be plain integer text, and a contract must be selected. Otherwise one of the
     * reads below throws before anything is written. The employee columns are written first, and
     * the fingerprint write is a separate second update.
     */
    private void btRegistrarEmpleadoMActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRegistrarEmpleadoMActionPerformed
        
        int jornada = 0;
        int tamañoHuella = 0;
        Double salario = 0.0;
        String identificacion = txtNitEmpleadoM.getText();
        String nombre = txtNombreEmpleadoM.getText();
        SimpleDateFormat Formato = new SimpleDateFormat("yyyy/MM/dd");
        // Produces a four-digit year, two-digit month and two-digit day separated by slashes,
        // matching the chooser's pattern.
        String ingreso = Formato.format(clFechaEmpleadoM.getDate());
        // Double.toString is what reaches the SQL text later. For example, 1200000 is written as
        // 1200000.0, and 25000000 is written as 2.5E7.
        salario = Double.parseDouble(txtSalarioEmpeladoM.getText());
        // Parses the text itself, not the formatter's value, so "8" gives 8.
        jornada = Integer.parseInt(txtJornadaEmpleadoM.getText());
        String cargo = txtCargoEmpleadoM.getText();
        String sexo = ComboSexoEmpleadoM.getSelectedItem().toString();
        // "Femenino" is stored as F, "Otro" as O, and "Masculino" as M.
        if (sexo.equals("Femenino")) {
            
            sexo = "F";
            
        } else if (sexo.equals("Otro")) {
            
            sexo = "O";
            
        } else {
            
            sexo = "M";
            
        }
        // Reads the item at the selected index. The stored value is the CONTRA_ID, not the text
        // the combo displays.
        String contrato = ComboContratoEmpleadoM.getItemAt(ComboContratoEmpleadoM.getSelectedIndex()).getCONTRA_ID();
            
         try {
            // Parameters 1 to 4 bind nombre, cargo, contrato and identificacion, in the same order
            // as the question marks. Ingreso, salario, jornada and sexo are placed directly into
            // the statement text.
            String sql = "UPDATE REPORT_EMPLEADOS SET EMPL_NOMBRE = ?, EMPL_INGRESO = '" + ingreso + "',EMPL_SALARIO = " + salario + ", EMPL_JORNADA = " + jornada + ",EMPL_CARGO = ?,EMPL_SEXO = '"+ sexo + "',EMPL_TIPOCON = ? where TERC_NIT = ?";
            PreparedStatement actualizarStmt = conexion.prepareStatement(sql);
            try {
                actualizarStmt.setString(1, nombre);
                actualizarStmt.setString(2, cargo);
                actualizarStmt.setString(3, contrato);
                actualizarStmt.setString(4, identificacion);
                // The update count is not checked. If no row has that TERC_NIT, nothing changes
                // and the handler still continues to the fingerprint question.
                actualizarStmt.executeUpdate();
            } finally {
                // The finally block closes the statement even when executeUpdate throws. The
                // exception still reaches the outer catch.
                actualizarStmt.close();
            }
            // An SQLException raised here also lands in the catch below, and that ends the handler
            // even though the employee row was already updated.
            sentencia.close();
            
        } catch (SQLException e) {
            
           DesktopNotify.showDesktopMessage("ERROR","Problema en el codigo.\n" + e.getMessage(),3,16000L);     
           // Nothing was saved: the form stays open with what was typed.
           return;
            
        }
         
        
        // This question is asked only once the employee update above has succeeded.
        int dialogResult = JOptionPane.showConfirmDialog (null, "Desea actualizar la huella?","INFO",JOptionPane.YES_NO_OPTION);
        
        // Only YES writes the fingerprint. NO, or closing the dialog, goes to the else branch,
        // which reports success without touching EMPL_HUELLA.
        if(dialogResult == JOptionPane.YES_OPTION){
            
            try {

           
            // The template written here is the one built by enrollment in ProcesarCaptura;
            // verificarHuella only compares the stored one and leaves it unset.
            ByteArrayInputStream datosHuella = new ByteArrayInputStream(template.serialize());
            // serialize is called twice, once for the stream contents and once for the length. If
            // no template exists, the NullPointerException is caught below as a generic Exception
            // and the frame stays open.
            tamañoHuella = template.serialize().length;
            
            String nit = txtNitEmpleadoM.getText();
            
            PreparedStatement pstmt = conexion.prepareStatement("update REPORT_EMPLEADOS set EMPL_HUELLA = ? where TERC_NIT = ?");
            // Passing the exact byte length makes the driver read the whole serialized template
            // from the stream into the blob column.
            pstmt.setBinaryStream(1, datosHuella, tamañoHuella);
            pstmt.setString(2, nit);
            pstmt.executeUpdate();

            // JDBC connections start in auto-commit mode and nothing in this class turns it off.
            // Each executeUpdate is therefore committed when it returns, and this call keeps that
            // mode.
            conexion.setAutoCommit(true);
            pstmt.close();
           
            DesktopNotify.showDesktopMessage("EMPLEADO MODIFICADO","Empleado Guardado Correctamente.",7,16000L);
            
             
       
                // dispose fires the internal-frame closed event, which stops the reader and closes
                // the connection.
                dispose();

          } catch (Exception e) {
            // When this runs, the employee columns were already saved by the first update. Only
            // the fingerprint write failed, and the frame stays open so the user can retry.
            DesktopNotify.showDesktopMessage("ERROR","Problema en el codigo.\n" + e.getMessage(),3,16000L);     
            
        }
         
            
            
         
        }else{
            
            DesktopNotify.showDesktopMessage("EMPLEADO MODIFICADO","Empleado Guardado Correctamente.",7,16000L);
            
            // No fingerprint is written on this path. EMPL_HUELLA keeps its earlier value.
            dispose();
            
        }
          
           
        
 }//GEN-LAST:event_btRegistrarEmpleadoMActionPerformed

    /**
     * Writes nothing. The explicit stop runs before dispose, and dispose then triggers the closed
     * handler, which stops the reader again and closes the connection.
     */
    private void btCancelarEmpleadoMActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarEmpleadoMActionPerformed
        
        stop();
        // Besides hiding the frame, dispose fires the closed event that ends this frame's use of
        // the connection.
        dispose();
        
 }//GEN-LAST:event_btCancelarEmpleadoMActionPerformed

    private void txtNitEmpleadoMFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNitEmpleadoMFocusGained
        txtNitEmpleadoM.selectAll();
        
 }//GEN-LAST:event_txtNitEmpleadoMFocusGained

    private void txtNombreEmpleadoMFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNombreEmpleadoMFocusGained
 txtNombreEmpleadoM.selectAll();
 }//GEN-LAST:event_txtNombreEmpleadoMFocusGained

    private void txtCargoEmpleadoMFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCargoEmpleadoMFocusGained
 txtCargoEmpleadoM.selectAll();
 }//GEN-LAST:event_txtCargoEmpleadoMFocusGained

    /**
     * On Enter, focus is requested on this same field, so Enter does not move to
     * another field.
     */
    private void txtNitEmpleadoMKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNitEmpleadoMKeyTyped
        // The typed character is compared as an int. VK_ENTER is 10, the same code as '\n', which
        // Swing delivers for Enter in keyTyped.
        int k = evt.getKeyChar();
        
        if (k == KeyEvent.VK_ENTER) {
            
            txtNitEmpleadoM.requestFocus();
            
        }
        
        // The check looks at the length before the keystroke is applied. With 20 characters
        // present, the next typed character is replaced by control code 12, which the text
        // component does not insert, and the toolkit beeps.
        if (txtNitEmpleadoM.getText().length()>= 20) {
            
            // Backspace and delete are separate editing actions, so they still work when the field
            // is full.
            evt.setKeyChar((char) KeyEvent.VK_CLEAR);
            getToolkit().beep();
            
        }
        
 }//GEN-LAST:event_txtNitEmpleadoMKeyTyped

    private void txtNombreEmpleadoMKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombreEmpleadoMKeyTyped
        int k = evt.getKeyChar();
        
        if (k == KeyEvent.VK_ENTER) {
            
            txtNombreEmpleadoM.requestFocus();
            
        }
        
        // Same scheme as the identification field, with a limit of 80. With 80 characters present,
        // any further typed character is blocked and the toolkit beeps.
        if (txtNombreEmpleadoM.getText().length()>= 80) {
            
            evt.setKeyChar((char) KeyEvent.VK_CLEAR);
            getToolkit().beep();
            
        }
        
 }//GEN-LAST:event_txtNombreEmpleadoMKeyTyped

    private void txtCargoEmpleadoMKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCargoEmpleadoMKeyTyped
        int k = evt.getKeyChar();
        
        if (k == KeyEvent.VK_ENTER) {
            
            txtCargoEmpleadoM.requestFocus();
            
        }
        
        // Same scheme with a limit of 60 characters for the position field.
        if (txtCargoEmpleadoM.getText().length()>= 60) {
            
            evt.setKeyChar((char) KeyEvent.VK_CLEAR);
            getToolkit().beep();
            
        }
        
 }//GEN-LAST:event_txtCargoEmpleadoMKeyTyped

    private void txtSalarioEmpeladoMFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtSalarioEmpeladoMFocusGained
 txtSalarioEmpeladoM.selectAll();
 }//GEN-LAST:event_txtSalarioEmpeladoMFocusGained

    /**
     * Runs both on a user close and after every dispose in this class. It is the single place
     * where the connection closes.
     */
    private void formInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosed
 
 stop();
 // The frame's connection closes with it.
 try {
     if (conexion != null) {
         conexion.close();
     }
 } catch (SQLException ex) {
     // A failed close is only printed to standard error. The frame is already closed at this
     // point.
     ex.printStackTrace();
 }

    }//GEN-LAST:event_formInternalFrameClosed

    /**
     * A combo holding zero or one item is cleared and refilled with every contract, and the
     * employee's contract stays selected. Once it has two or more items, later hovers do not
     * reload it.
     */
    private void ComboContratoEmpleadoMMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_ComboContratoEmpleadoMMouseEntered
 // An empty combo and one holding a single preset item are both treated as not loaded yet.
 int size = ComboContratoEmpleadoM.getItemCount();
 if(size ==1 || size==0){
 // Saved before removeAllItems, because clearing the combo loses the current selection.
 Contratos actual = (Contratos) ComboContratoEmpleadoM.getSelectedItem();
 ComboContratoEmpleadoM.removeAllItems();
 Contratos contratos = new Contratos();
 // Fills the combo using the credentials and company stored by the constructor, not through this
 // frame's own connection.
 contratos.MostrarContratos(ComboContratoEmpleadoM,user,pass,route,compania);
 // The loop stops at once when nothing was selected before the reload. Otherwise it scans every
 // item, so if two items share the same id the last one stays selected.
 for (int i = 0; actual != null && i < ComboContratoEmpleadoM.getItemCount(); i++) {
 // Matching by CONTRA_ID does not depend on the reloaded items being the same objects as the one
 // saved earlier.
 if (ComboContratoEmpleadoM.getItemAt(i).getCONTRA_ID().equals(actual.getCONTRA_ID())) {
 ComboContratoEmpleadoM.setSelectedIndex(i);
 }
 }
 
 
 }
    }//GEN-LAST:event_ComboContratoEmpleadoMMouseEntered

    /**
     * Compares the latest captured sample with the template stored for the identification in the
     * field. The result is only shown as a notification.
     */
    private void btRegistrarEmpleadoM1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRegistrarEmpleadoM1ActionPerformed
 
        String nit = txtNitEmpleadoM.getText();
        verificarHuella(nit);
        // Clearing discards every enrollment sample collected so far. A template already placed in
        // the template field stays there.
        Reclutador.clear();
        
        
        
 }//GEN-LAST:event_btRegistrarEmpleadoM1ActionPerformed
 
 /**
  * Runs three independent steps: load the driver, connect, and create the statement. Each failure
  * shows its own dialog and execution goes on to the next step, so a failed connection also
  * produces the statement error.
  */
 private void prepararBasedatos(String user, String pass, String ruta, String compania)
 
 {
 
 try {
 
 String controlador = "org.firebirdsql.jdbc.FBDriver";
 
 // Cargamos el Driver o controlador Firebird
 
 Class.forName(controlador).newInstance();
 
 } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
 
 // The dialog text includes the exception message and the user name.
 JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
 
 }
 
 try {
 
 // Nos conectamos a la base de datos
 
 String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
 
 // For example, a route of R and a company of 01 give the URL
 // jdbc:firebirdsql:R\Datos\01\sysplus.fdb.
 conexion = DriverManager.getConnection(DSN, user, pass);
 
 } catch (Exception e) {
 
 JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
 
 }
 
 // If the connection failed, conexion is null here, and the NullPointerException is caught by the
 // generic catch and reported as a statement error.
 try {
 
 // Creamos el objeto sentencia
 
 sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
 
 } catch (Exception e) {
 
 JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
 
 }
 
 }
 
 
    /**
     * Both feature sets are built from every sample. Only the enrollment set decides whether
     * anything more happens: when it is null, the method shows nothing and checks no status. An
     * accepted set is added, drawn and logged. The finally block then reports what is still needed
     * and acts on a ready or failed template. Any other status falls out of the switch, and
     * capture continues.
     */
    public void ProcesarCaptura(DPFPSample sample)
    {

            {
                    // Procesar la muestra de la huella y crear un conjunto de caracteristicas con el propósito de inscripcion.
                    featuresinscription = extraerCaracteristicas(sample, DPFPDataPurpose.DATA_PURPOSE_ENROLLMENT);

                    // Procesar la muestra de la huella y crear un conjunto de caracteristicas con el propósito de verificacion.
                    featuresverification = extraerCaracteristicas(sample, DPFPDataPurpose.DATA_PURPOSE_VERIFICATION);

                    // Comprobar la calidad de la muestra de la huella y lo añade a su reclutador si es bueno
                    if (featuresinscription != null)

                                    try
                                    {
                                                    // Goes to standard output, not to the log area.
                                                    System.out.println("Las Carcaterristicas de la Huella han sido creadas");
                                                    // addFeatures can throw DPFPImageQualityException.
                                                    // When it does, the image is not drawn, but the
                                                    // finally block still reports and checks the status.
                                                    Reclutador.addFeatures(featuresinscription);// Agregar las caracteristicas de la huella a la plantilla a crear
                                        // Dibuja la huella dactilar capturada.
                                                    Image image = CrearImagenHuella(sample);
                                                    // The drawn image is the sample just added, so the
                                                    // panel always shows the latest accepted capture.
                                                    DibujarHuella(image);
                                                    // The save button is enabled after each accepted
                                                    // sample, even before a template exists.
                                                    btRegistrarEmpleadoM.setEnabled(true);

                                    } catch (DPFPImageQualityException ex) 
                                                        {
                                                                        // The rejected set is dropped. The enrollment count
                                                                        // does not change, so the next capture is needed
                                                                        // anyway.
                                                                        System.err.println("Error: "+ex.getMessage());
                                                        }
                                                    finally 
                                                    {
                                                        // Runs whether or not addFeatures succeeded, so the
                                                        // count shown always matches the enrollment engine.
                                                        EstadoHuellas();
                                                                        // Comprueba si la plantilla se ha creado.
                                                                        switch(Reclutador.getTemplateStatus())
                                                                        {
                                                                                        // Capture stops before the template is stored, so no
                                                                                        // later sample can replace featuresverification
                                                                                        // after enrollment completes.
                                                                                        case TEMPLATE_STATUS_READY:	// informe de éxito y detiene  la captura de huellas
                                                                                                                                                                        stop();
                                                                                                                                        // setTemplate fires the template property change for
                                                                                                                                        // listeners. This is the value the save serializes.
                                                                                                                                        setTemplate(Reclutador.getTemplate());
                                                                                                                                                                        EnviarText("La plantilla de la huella ha sido creada, ya puede verificar o identificar");
                                                                    btRegistrarEmpleadoM.setEnabled(true);
                                                                                                                                         btRegistrarEmpleadoM.grabFocus();
                                        break;
                                                                                                                                                       
                                                                                        // Failure resets everything and starts over, so the
                                                                                        // user repeats the full set of samples.
                                                                                        case TEMPLATE_STATUS_FAILED:    // informe de fallas y reiniciar la captura de huellas
                                                                                                                                        // Clearing before EstadoHuellas makes the message
                                                                                                                                        // show the full number of samples needed again.
                                                                                                                                        Reclutador.clear();
                                                                                                                                        stop();
                                                            EstadoHuellas();
                                                                        setTemplate(null);
                                                                        // The dialog is modal and owned by this frame, so
                                                                        // capture resumes only after the user closes it.
                                                                        JOptionPane.showMessageDialog(this, "La plantilla e la huella no pudo ser creada");
                                                                                                                                        // Restarts the reader that stop halted a few lines
                                                                                                                                        // above, using the same listeners.
                                                                                                                                        start();
                                                break;
                                                                        }
                                                    }
            }

    }
   
    /**
     * The argument is matched against TERC_NIT. If no row is found, nothing is shown. The stored
     * template is only compared; this.template, which a save in btRegistrarEmpleadoMActionPerformed
     * writes, stays the one that enrollment built.
     */
    public void verificarHuella(String nit) 
    {
        
        
     
            // An SQLException from prepare, execute or read is caught below. Only the
            // identification, not the database message, appears in the notification.
            try {



                // Several columns are selected, but only EMPL_HUELLA is read from the row.
                PreparedStatement verificarStmt = conexion.prepareStatement("select TERC_NIT, EMPL_NOMBRE, EMPL_INGRESO, EMPL_SALARIO, EMPL_JORNADA, EMPL_CARGO, EMPL_RETIRO, EMPL_SEXO,\n" +
"  EMPL_TIPOCON, EMPL_HUELLA from REPORT_EMPLEADOS WHERE TERC_NIT = ? ");
                
                verificarStmt.setString(1, nit);
                
                

                // TERC_NIT is used as the key, so at most the first matching row is checked.
                ResultSet rs = verificarStmt.executeQuery();



                // With no row found, only the statement is closed and no message appears.
                if (rs.next()) {



                    //Si se encuentra la huella durante la busqueda entonces lee los datos
                    byte[] templateBuffer = rs.getBytes("EMPL_HUELLA");



                    //Crea un template a partir de los datos obtenidos de la consulta rs

                    DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(templateBuffer);

                    // The stored template is only compared, so a template just built by
                    // enrollment stays the one a save writes.

                    // Compara las caracteristicas de la nueva huella con lo alamacenado en la BD

                    DPFPVerificationResult result = Verificador.verify(featuresverification, referenceTemplate);

                    // compara las caracteristicas de la huella recientemente capturda con las alguna plantilla guardada en la base de datos que coincide con ese tipo

                    if (result.isVerified()) {

                        // A match is shown with the WARNING title at level 2, and the
                        // identification is added after the line break.
                        DesktopNotify.showDesktopMessage("WARNING","La huella capturada coincide con la de nom.\n" + nit,2,16000L);   

                    } else {

                        // A mismatch is shown with the ERROR title at level 3. Neither outcome
                        // changes the template or the database.
                        DesktopNotify.showDesktopMessage("ERROR","La huella capturada no coincide con la de nom.\n" + nit,3,16000L);                      

                    }

                }
                // Closing the statement also closes its ResultSet, as JDBC requires.
                verificarStmt.close();


            } catch (SQLException e) {

                // The notification shows the identification that was searched for, not the SQL
                // error text.
                DesktopNotify.showDesktopMessage("WARNING","ERROR SQL.\n" + nit,2,16000L);      

                

            }

 

    }
    
    /**
     * Unlike verificarHuella, this method stores the template read from the database through
     * setTemplate. A later save would therefore write back the stored template unless enrollment
     * replaces it. When the row is missing or the comparison fails, the template becomes null, and
     * any template built by enrollment is lost.
     */
    public void identificarHuella(String nit) throws IOException {




            try {



                // select * returns every column, and EMPL_HUELLA and EMPL_NOMBRE are read from it
                // by name.
                PreparedStatement verificarStmt = conexion.prepareStatement("select * from REPORT_EMPLEADOS WHERE TERC_NIT = ?");
                verificarStmt.setString(1, nit);



                ResultSet rs = verificarStmt.executeQuery();



                if (rs.next()) {



                    //Si se encuentra la huella durante la busqueda entonces lee los datos
                    byte[] templateBuffer = rs.getBytes("EMPL_HUELLA");

                    // The name is read only so that it can appear in the match notification.
                    String nombre = rs.getString("EMPL_NOMBRE");



                    //Crea un template a partir de los datos obtenidos de la consulta rs

                    DPFPTemplate referenceTemplate = DPFPGlobal.getTemplateFactory().createTemplate(templateBuffer);

                    // Replaces this.template, so getTemplate on the next line returns the template
                    // just read.
                    setTemplate(referenceTemplate);


                    // Compara las caracteristicas de la nueva huella con lo alamacenado en la BD

                    DPFPVerificationResult result = Verificador.verify(featuresverification, getTemplate());

                    // compara las caracteristicas de la huella recientemente capturda con las alguna plantilla guardada en la base de datos que coincide con ese tipo

                    if (result.isVerified()){

                        // On a match the notification shows the employee name, not the
                        // identification.
                        DesktopNotify.showDesktopMessage("WARNING","La huella capturada coincide con la de nit.\n" + nombre,2,16000L);  

                         verificarStmt.close();
                         // The early return skips the no-match message and the template reset
                         // below, so the stored template stays in place.
                         return;

                    } 

                    
                }DesktopNotify.showDesktopMessage("WARNING","No se cencontro ninguna huella.\n",2,16000L);  

                // Reached both when no row exists and when the fingerprint does not match, and in
                // both cases the template is cleared.
                setTemplate(null);
                verificarStmt.close();


            } catch (SQLException e) {

                // Unlike verificarHuella, this notification includes the driver's error message.
                DesktopNotify.showDesktopMessage("WARNING","ERROR SQL.\n" + e.getMessage(),2,16000L);

            }

    }
    
    /**
     * Looks up the contract type text for a CONTRA_ID. An SQLException is not caught here and goes
     * to the caller.
     */
    public String Contrato(String contrato) throws SQLException {
        PreparedStatement contratoStmt = conexion.prepareStatement("SELECT * FROM REPORT_TIPOCONTRA WHERE CONTRA_ID = ?");
        contratoStmt.setString(1, contrato);
        ResultSet r = contratoStmt.executeQuery();
        String nombrec = "";
        // With several rows, the last CONTRA_TIPO read is the one returned.
        while (r.next()) {
            nombrec = r.getString("CONTRA_TIPO");
            
        }
        contratoStmt.close();
        // When no row matches, the initial empty string is returned.
        return nombrec;
    }
    
    
    /**
     * Writes only EMPL_HUELLA, for the identification in the field, and leaves the other employee
     * columns unchanged. On success it stops the reader and closes the frame.
     */
    public void guardaHuella()
    {  
                        int tamañoHuella = 0;
                        // The template is serialized before the try block, so a null template
                        // throws out of this method instead of reaching the catch.
                        ByteArrayInputStream datosHuella = new ByteArrayInputStream(template.serialize());
                        tamañoHuella = template.serialize().length;
                        // Despite its name, this local variable holds the identification text,
                        // which is the value bound to TERC_NIT.
                        String nombre = txtNitEmpleadoM.getText();
                        
                                        try {

                                                        PreparedStatement guardarStmt = conexion.prepareStatement("UPDATE REPORT_EMPLEADOS SET EMPL_HUELLA = ? WHERE TERC_NIT = ?");
                                                        guardarStmt.setBinaryStream(1, datosHuella, tamañoHuella);
                                                        guardarStmt.setString(2, nombre);
                                                        guardarStmt.executeUpdate();

                                                        // Same as in the save handler: auto-commit is
                                                        // already on, so the update above is committed when
                                                        // it returns.
                                                        conexion.setAutoCommit(true);
                                                        guardarStmt.close();
                                                        // The notification appears before stop and dispose,
                                                        // so it remains visible after the frame closes.
                                                        DesktopNotify.showDesktopMessage("WARNING","Huella Guardada Correctamente.",2,16000L);
                                                        stop();
                                                        // dispose triggers the closed handler, which stops
                                                        // the reader a second time and closes the
                                                        // connection.
                                                        dispose();

                                        } catch (SQLException e) {

                                                        // On failure the reader keeps running and the frame
                                                        // stays open, so the user can try again.
                                                        DesktopNotify.showDesktopMessage("WARNING","Problema en el codigo.\n" + e.getMessage(),2,16000L);

                                        }
                
                                }

    
 // Variables Generadas
 public javax.swing.JComboBox<Contratos> ComboContratoEmpleadoM;
 /**
  * The items are the three plain strings set in initComponents. The save turns the selected one
  * into a single letter.
  */
 public javax.swing.JComboBox ComboSexoEmpleadoM;
 private javax.swing.ButtonGroup GrBotonesEmpelados;
 private javax.swing.JMenuItem ItemExportar;
 private javax.swing.JMenuItem ItemImprimir;
 private javax.swing.JPanel PanHueM;
 private javax.swing.JPopupMenu PopMenuEmpleados;
 /**
  * Cancels without writing and closes the frame.
  */
 private javax.swing.JButton btCancelarEmpleadoM;
 /**
  * Saves the employee columns and then, if the user confirms, the fingerprint template.
  */
 private javax.swing.JButton btRegistrarEmpleadoM;
 /**
  * Runs verificarHuella on the current identification and then clears the enrollment engine.
  */
 private javax.swing.JButton btRegistrarEmpleadoM1;
 public com.toedter.calendar.JDateChooser clFechaEmpleadoM;
 private javax.swing.JScrollPane jScrollPane1;
 private javax.swing.JPopupMenu.Separator jSeparator1;
 private javax.swing.JLabel lbCargoEmpleadoM;
 private javax.swing.JLabel lbContratoEmpleadoM;
 private javax.swing.JLabel lbIngresoEmpleadoM;
 private javax.swing.JLabel lbJornadaEmpleadoM;
 private javax.swing.JLabel lbNitEmpleadoM;
 private javax.swing.JLabel lbNombreEmpleadoM;
 private javax.swing.JLabel lbSalarioEmpleadoM;
 private javax.swing.JLabel lbSexoEmpleadoM;
 public javax.swing.JLabel lblImagenHuellaM;
 private org.edisoncor.gui.panel.Panel pnlModificaE;
 /**
  * Receives the reader's status lines through EnviarText, one per line.
  */
 public javax.swing.JTextArea txtAreaM;
 public javax.swing.JTextField txtCargoEmpleadoM;
 /**
  * Holds the working day as integer text, 8 by default, which the save parses with
  * Integer.parseInt.
  */
 public javax.swing.JFormattedTextField txtJornadaEmpleadoM;
 /**
  * Each open instance holds its own field and uses it as its WHERE key.
  */
 public javax.swing.JTextField txtNitEmpleadoM;
 /**
  * The name is bound as a parameter in the save, and typing is blocked at 80 characters.
  */
 public javax.swing.JTextField txtNombreEmpleadoM;
 /**
  * The save parses this text with Double.parseDouble, so it must be a plain decimal number such as
  * 1500000.50.
  */
 public javax.swing.JTextField txtSalarioEmpeladoM;
 // End of variables declaration//GEN-END:variables
}
