/*
 * Shows the payroll employees stored in one company's Firebird database inside an internal window,
 * and lets the user search, add, modify, delete, print and export them. The constructor opens one
 * connection and one scrollable Statement, and every plain query here runs on that shared
 * Statement. MostrarEmpleados or CONSULTA_EMPLEADOS_NOMINA fill TablaEmpleados, then Totales
 * writes the row count into the header of tablaTotales and reapplies column widths. The search
 * handlers turn the selected radio button into S and N flags that pick one of eight queries, and
 * the include-retired box chooses between active-only and all employees. The add and modify
 * handlers open separate internal frames in the same desktop, passing on the credentials, route
 * and company kept in this frame's fields.
 */
package Nomina;

import Clases.ColicoTabla;
import Clases.Contratos;
import Clases.InactivosEmpleados;

import com.placeholder.PlaceHolder;

import ds.desktop.notify.DesktopNotify;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.print.PrinterException;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class RegistroEmpleados extends javax.swing.JInternalFrame {

    /**
     * Opened once by prepararBasedatos and closed by the frame-closed handler. It stays null if
     * the connection attempt failed, and then every query and stored-procedure method in this
     * class fails.
     */
    Connection conexion;
    
    /**
     * Created scroll-insensitive and read-only so Totales can rewind a result with beforeFirst.
     * All plain queries share this one Statement. Running any query on it closes the ResultSet it
     * produced before, so a result must be fully read before another query such as CanEmpleado or
     * Contrato runs.
     */
    Statement sentencia;
    /**
     * Holds the current result of the list queries. MostrarEmpleados and CONSULTA_EMPLEADOS_NOMINA
     * overwrite it and close it when they finish. CanEmpleado and Contrato declare their own local
     * ResultSet, which hides this field inside them.
     */
    ResultSet r;
    /**
     * Points at whichever model was built last. After a load it is briefly the employee model, but
     * Totales then reassigns it to the totals model. Code that needs employee rows therefore
     * fetches TablaEmpleados.getModel() again first.
     */
    DefaultTableModel m;
    DefaultTableModel c;
    DefaultTableCellRenderer ren;
    /**
     * Reused by each stored-procedure call, so every call closes and replaces the previous one.
     */
    CallableStatement cs = null;//para llamar nuestros procedimientos almacenados en la bse de dato firebird

    private Object panelInterno;
    /**
     * The credentials, route and company are kept only to pass on to the add and modify windows
     * and to Contratos. The connection itself is opened from the constructor arguments directly.
     */
    private String user;
    private String pass;
    private String route;
    private String compania;

    /**
     * Metodo para retornar el valor de una variable de tipo String
     *
     * @return el nombre de la compañia actual en uso
     */
    public String getCompania() {
        return compania;
    }

    /**
     * Metodo para guardar el valor de una variable de tipo String
     *
     * @param compania
     */
    public void setCompania(String compania) {
        // A new company name reaches only windows opened afterwards and the contract loader. The
        // open connection keeps pointing at the database file chosen when the frame was built.
        this.compania = compania;
    }

    /**
     * Metodo para retornar el valor de una variable de tipo String
     *
     * @return la ruta de las bases de dato Firebird
     */
    public String getRoute() {
        return route;
    }

    /**
     * Metodo para guardar el valor de una variable de tipo String
     *
     * @param route
     */
    public void setRoute(String route) {
        // Changing the route affects only the add and modify windows opened later. The existing
        // connection keeps its original database path.
        this.route = route;
    }

    /**
     * Metodo para retornar el valor de una variable de tipo String
     *
     * @return el nombre del usuario actual
     */
    public String getUser() {
        return user;
    }

    /**
     * Metodo para guardar el valor de una variable de tipo String
     *
     * @param user
     */
    public void setUser(String user) {
        // A new user name is used only when another window is opened. The connection already open
        // keeps the constructor's credentials.
        this.user = user;
    }

    /**
     * Metodo para retornar el valor clave de una variable de tipo String
     *
     * @return la clave del usuario actual
     */
    public String getPass() {
        return pass;
    }

    /**
     * Metodo para guardar el valor de una variable de tipo String
     *
     * @param pass
     */
    public void setPass(String pass) {
        // Like the user name, a new password only reaches windows opened afterwards, never the
        // open connection.
        this.pass = pass;
    }


   
    /**
     * The order of steps matters. The components must exist before the placeholder and Formato
     * touch them, and prepararBasedatos must run before MostrarEmpleados, which needs the shared
     * Statement. If the database can't be reached, the frame is still built: error dialogs appear,
     * the load ends in its notification, and the table stays empty.
     */
    public RegistroEmpleados(String user, String pass, String route, String compania) throws SQLException {
        initComponents();
       
        // The placeholder shows a gray hint in the empty search field until the user types.
        // rbNitActionPerformed later swaps it for a NIT-specific hint.
        holder = new PlaceHolder(txtBusquedaEmpleado, Color.LIGHT_GRAY, Color.BLACK, "Seleccione un parametro y digite el dato a buscar", true, "Arial", 12);
        Formato();
        prepararBasedatos(user, pass, route, compania);
        // The ButtonGroup makes the four search radios mutually exclusive. rbNombreEmpleado starts
        // selected in initComponents, so a search before any choice matches against the employee
        // name.
        GrBotonesEmpelados.add(rbNit);
        GrBotonesEmpelados.add(rbCargo);
        GrBotonesEmpelados.add(rbNombreEmpleado);
        GrBotonesEmpelados.add(rbSalarioEmpleado);
        // The first list holds only active employees, matching the include-retired box, which
        // starts unchecked.
        MostrarEmpleados("A");
        setLocation(0, 0);
        //Seteamos la clase con el valor del Contructor
        this.user = user;
        this.pass = pass;
        this.route = route;
        this.compania = compania;
        // pack sizes the frame to its preferred size of 800 by 575 set in initComponents,
        // replacing the 800 by 595 bounds set at the end of that method.
        pack();
    }

    /**
     * Renders numeric cells with exactly two decimals using the pattern #.00. For example, 1500
     * shows as 1500.00 and 0.5 as .50, because # allows no leading zero. The cell value must be a
     * Number; any other object, including null, makes the format call throw.
     */
    static class DecimalFormatRenderer extends DefaultTableCellRenderer {

        private static final DecimalFormat formatter = new DecimalFormat("#.00");

        /**
         * The formatted String replaces value before the parent class renders it, so the cell
         * label shows the two-decimal text instead of the Number's own toString.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // First format the cell value as required

            value = formatter.format((Number) value);

            // And pass it on to parent class

            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this
     * method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        GrBotonesEmpelados = new javax.swing.ButtonGroup();
        PopMenuEmpleados = new javax.swing.JPopupMenu();
        ItemImprimir = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        ItemExportar = new javax.swing.JMenuItem();
        pnlBotones = new org.edisoncor.gui.panel.Panel();
        btAgregarEmpleado = new javax.swing.JButton();
        btSalirEmpleados = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        tablaTotales = new javax.swing.JTable();
        jScrollPane4 = new javax.swing.JScrollPane();
        // TablaEmpleados is an anonymous JTable subclass for two reasons: none of its cells can be
        // edited, and column 0, the row-marker column, can't hold the selection.
        TablaEmpleados = new javax.swing.JTable(){
            @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false; //Disallow the editing of any cell
        }
           
            // Any selection change aimed at column 0, from a click, a key move or code, is
            // redirected to column 1 of the same row. The lead cell therefore stays on a data
            // column, including when the load methods call changeSelection(0, 0, ...).
            public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
            if(columnIndex == 0){
            super.changeSelection(rowIndex, columnIndex + 1, toggle, extend);
        }else{
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
        }
    }
        };
        btModificarEmpleado = new javax.swing.JButton();
        btEliminarEmpleado = new javax.swing.JButton();
        rbNit = new javax.swing.JRadioButton();
        rbNombreEmpleado = new javax.swing.JRadioButton();
        rbCargo = new javax.swing.JRadioButton();
        rbSalarioEmpleado = new javax.swing.JRadioButton();
        lbBusquedaEmpleado = new javax.swing.JLabel();
        txtBusquedaEmpleado = new javax.swing.JTextField();
        btBusquedaFiltro = new javax.swing.JButton();
        ckIncluirRetirados = new javax.swing.JCheckBox();

        PopMenuEmpleados.setBorderPainted(false);
        PopMenuEmpleados.setOpaque(false);


        ItemImprimir.setFont(new java.awt.Font("Arial", 0, 12));
        ItemImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/impresora.png")));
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
        // Both menu items live in a popup attached to TablaEmpleados. Print and export therefore
        // act on the employee table only, never on the totals table.
        PopMenuEmpleados.add(ItemImprimir);

        jSeparator1.setFont(new java.awt.Font("Arial", 0, 12));
        jSeparator1.setNextFocusableComponent(ItemExportar);
        PopMenuEmpleados.add(jSeparator1);

        ItemExportar.setFont(new java.awt.Font("Arial", 0, 12));
        ItemExportar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/sobresalir.png")));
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
        setTitle("Empleados");
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/empleado.png"))); // NOI18N
        setMinimumSize(new java.awt.Dimension(800, 575));
        setPreferredSize(new java.awt.Dimension(800, 575));
        // Only the opened and closed events are forwarded. The closed event is where the database
        // connection is released, and it also fires when the exit button calls dispose.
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

        pnlBotones.setColorPrimario(new java.awt.Color(212, 166, 0));
        pnlBotones.setColorSecundario(new java.awt.Color(233, 123, 0));
        

        btAgregarEmpleado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Registrar.png")));
        btAgregarEmpleado.setBorder(null);
        btAgregarEmpleado.setBorderPainted(false);
        btAgregarEmpleado.setContentAreaFilled(false);
        btAgregarEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgregarEmpleadoActionPerformed(evt);
            }
        });

        btSalirEmpleados.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png")));
        btSalirEmpleados.setBorder(null);
        btSalirEmpleados.setBorderPainted(false);
        btSalirEmpleados.setContentAreaFilled(false);
        btSalirEmpleados.setFocusPainted(false);
        btSalirEmpleados.setSelected(true);
        btSalirEmpleados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalirEmpleadosActionPerformed(evt);
            }
        });

        // initComponents gives tablaTotales nine empty columns. Totales replaces this with a
        // ten-column model whose header text carries the row count. FormatoT touches column 9, so
        // it can only run after that replacement.
        tablaTotales.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "", "0", "", "", "", "", "", "", ""
            }
        ));
        tablaTotales.setAutoscrolls(false);
        tablaTotales.setOpaque(false);
        tablaTotales.setRowSelectionAllowed(false);
        tablaTotales.getTableHeader().setResizingAllowed(false);
        tablaTotales.getTableHeader().setReorderingAllowed(false);
        jScrollPane3.setViewportView(tablaTotales);

        TablaEmpleados.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 2, 12)));
        TablaEmpleados.setFont(new java.awt.Font("Arial", 0, 12));
        // This initial model orders the later columns RETIRO, SEXO, CONTRATO, INGRESO and declares
        // column 3 as Integer. Every successful load installs a new DefaultTableModel with another
        // order and Object-typed columns, so these settings last only until the first load.
        TablaEmpleados.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "*", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "RETIRO", "SEXO", "CONTRATO", "INGRESO"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Integer.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        TablaEmpleados.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Right-clicking anywhere on the employee table opens PopMenuEmpleados with the print and
        // export items.
        TablaEmpleados.setComponentPopupMenu(PopMenuEmpleados);
        TablaEmpleados.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        TablaEmpleados.setFillsViewportHeight(true);
        TablaEmpleados.setName("Tabla Empleados");
        // Single selection means getSelectedRow names one employee, or -1, for the modify and
        // delete handlers.
        TablaEmpleados.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        TablaEmpleados.setSurrendersFocusOnKeystroke(true);
        TablaEmpleados.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                TablaEmpleadosMousePressed(evt);
            }
        });
        jScrollPane4.setViewportView(TablaEmpleados);
        // These widths apply to the columns of the initial model. Each load's setModel recreates
        // the columns, after which Formato sets the widths again from Totales.
        if (TablaEmpleados.getColumnModel().getColumnCount() > 0) {
            TablaEmpleados.getColumnModel().getColumn(0).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(0).setPreferredWidth(10);
            TablaEmpleados.getColumnModel().getColumn(1).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(1).setPreferredWidth(50);
            TablaEmpleados.getColumnModel().getColumn(2).setPreferredWidth(200);
            TablaEmpleados.getColumnModel().getColumn(3).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(4).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(5).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(5).setPreferredWidth(130);
            TablaEmpleados.getColumnModel().getColumn(6).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(7).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(8).setPreferredWidth(100);
            TablaEmpleados.getColumnModel().getColumn(9).setPreferredWidth(100);
        }

        btModificarEmpleado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/ModificarB.png")));
        btModificarEmpleado.setBorder(null);
        btModificarEmpleado.setBorderPainted(false);
        btModificarEmpleado.setContentAreaFilled(false);
        btModificarEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btModificarEmpleadoActionPerformed(evt);
            }
        });

        btEliminarEmpleado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Eliminar.png")));
        btEliminarEmpleado.setBorder(null);
        btEliminarEmpleado.setBorderPainted(false);
        btEliminarEmpleado.setContentAreaFilled(false);
        btEliminarEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btEliminarEmpleadoActionPerformed(evt);
            }
        });

        rbNit.setFont(new java.awt.Font("Arial", 2, 12));
        rbNit.setText("Nit");
        rbNit.setContentAreaFilled(false);
        rbNit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbNitActionPerformed(evt);
            }
        });

        rbNombreEmpleado.setFont(new java.awt.Font("Arial", 2, 12));
        rbNombreEmpleado.setSelected(true);
        rbNombreEmpleado.setText("Nombre");
        rbNombreEmpleado.setContentAreaFilled(false);
        

        rbCargo.setFont(new java.awt.Font("Arial", 2, 12));
        rbCargo.setText("Cargo");
        rbCargo.setContentAreaFilled(false);
        

        rbSalarioEmpleado.setFont(new java.awt.Font("Arial", 2, 12));
        rbSalarioEmpleado.setText("Salario");
        rbSalarioEmpleado.setContentAreaFilled(false);
        

        lbBusquedaEmpleado.setFont(new java.awt.Font("Arial", 2, 12));
        lbBusquedaEmpleado.setText("Busqueda:");

        txtBusquedaEmpleado.setFont(new java.awt.Font("Arial", 2, 12));
        txtBusquedaEmpleado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBusquedaEmpleadoKeyReleased(evt);
            }
        });

        btBusquedaFiltro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/carpeta.png")));
        btBusquedaFiltro.setContentAreaFilled(false);
        btBusquedaFiltro.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/carpeta.png")));
        btBusquedaFiltro.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/carpeta.png")));
        btBusquedaFiltro.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/carpeta.png")));
        btBusquedaFiltro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btBusquedaFiltroActionPerformed(evt);
            }
        });

        ckIncluirRetirados.setFont(new java.awt.Font("Arial", 2, 12));
        ckIncluirRetirados.setText("Incluir empleados retirados");
        ckIncluirRetirados.setContentAreaFilled(false);
        ckIncluirRetirados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckIncluirRetiradosActionPerformed(evt);
            }
        });

        // The search radios, label, text field and filter button sit on top. Below them, the
        // employee table and the 25-pixel totals table are stacked with no gap, so the totals
        // header sits under the employee columns. The four action buttons are pushed to the right
        // edge at the bottom.
        javax.swing.GroupLayout pnlBotonesLayout = new javax.swing.GroupLayout(pnlBotones);
        pnlBotones.setLayout(pnlBotonesLayout);
        pnlBotonesLayout.setHorizontalGroup(
            pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlBotonesLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btAgregarEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btModificarEmpleado)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btEliminarEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSalirEmpleados, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane4)
                    .addComponent(jScrollPane3)
                    .addGroup(pnlBotonesLayout.createSequentialGroup()
                        .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(rbNombreEmpleado, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(rbNit, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(rbSalarioEmpleado, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(rbCargo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(44, 44, 44)
                        .addComponent(lbBusquedaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlBotonesLayout.createSequentialGroup()
                                .addComponent(txtBusquedaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 471, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btBusquedaFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(ckIncluirRetirados))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pnlBotonesLayout.setVerticalGroup(
            pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBotonesLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btBusquedaFiltro, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(rbNit)
                        .addComponent(rbCargo)
                        .addComponent(lbBusquedaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtBusquedaEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rbNombreEmpleado)
                    .addComponent(rbSalarioEmpleado)
                    .addComponent(ckIncluirRetirados))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 391, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btEliminarEmpleado)
                    .addComponent(btAgregarEmpleado, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btModificarEmpleado)
                    .addComponent(btSalirEmpleados, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37))
        );

        getContentPane().add(pnlBotones, java.awt.BorderLayout.CENTER);

        setBounds(0, 0, 800, 595);
    }// </editor-fold>//GEN-END:initComponents

    private void btSalirEmpleadosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSalirEmpleadosActionPerformed
        // dispose fires the internal-frame closed event, so leaving through this button also
        // closes the connection.
        dispose();
    }//GEN-LAST:event_btSalirEmpleadosActionPerformed

    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened

    }//GEN-LAST:event_formInternalFrameOpened

    /**
     * Closing the frame closes its connection, and with it the statements opened on it.
     */
    private void formInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
        try {
            // conexion is null here when getConnection failed in prepararBasedatos, and then there
            // is nothing to close.
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(RegistroEmpleados.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void TablaEmpleadosMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_TablaEmpleadosMousePressed

    }//GEN-LAST:event_TablaEmpleadosMousePressed

    /**
     * Reads the NIT of the selected row and hands it to cargarEmpleadoModificar, which runs the
     * stored procedure and opens the modify window. Any failure in that chain ends in the desktop
     * notification below instead of propagating: SQL errors, a vetoed frame change, or a null
     * desktop pane.
     */
    private void btModificarEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btModificarEmpleadoActionPerformed
        try {
            int filsel = TablaEmpleados.getSelectedRow();
            if (filsel == -1) {
                // With no row selected, only this dialog appears and nothing is queried.
                JOptionPane.showMessageDialog(null, "Debes seleccionar el empleado a modificar");
            } else {
                // The model is fetched from the table because the field m may hold the totals
                // model after Totales ran.
                m = (DefaultTableModel) TablaEmpleados.getModel();
                // Column 1 holds the NIT, which cargarEmpleadoModificar passes to the stored
                // procedure to load the full record.
                String nit = (String) m.getValueAt(filsel, 1);
                cargarEmpleadoModificar(nit);

            }
        } catch (Exception e) {
            DesktopNotify.showDesktopMessage("MODIFICA EMPELADO",
                    "No se puedo modificar el empleado. " + e.getMessage(), 3, 16000l);
        }
    }//GEN-LAST:event_btModificarEmpleadoActionPerformed

    private void btEliminarEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEliminarEmpleadoActionPerformed
        try {
            int filsel = TablaEmpleados.getSelectedRow();
            if (filsel == -1) {
                JOptionPane.showMessageDialog(null, "Debes seleccionar el empleado a eliminar");
            } else {
                m = (DefaultTableModel) TablaEmpleados.getModel();
                // Column 1 holds the NIT and column 2 the name, following the titles array used by
                // every load.
                String nit = (String) m.getValueAt(filsel, 1);
                String nombre = (String) m.getValueAt(filsel, 2);

                // The prompt joins NIT and name with a dash. For NIT N and name X it asks about
                // 'N-X'. Only the YES answer leads to the delete.
                int resp = JOptionPane.showConfirmDialog(null, "¿Desea eliminar al empleado: '" + nit + "-" + nombre + "'?", "Eliminar: ",
                        JOptionPane.YES_NO_OPTION);
                if (resp == JOptionPane.YES_OPTION) {
                    m = (DefaultTableModel) TablaEmpleados.getModel();
                    nit = (String) m.getValueAt(filsel, 1);

                    // Deletes every REPORT_EMPLEADOS row with that TERC_NIT. escaparSql doubles
                    // any apostrophe in the NIT so the value stays inside the quoted literal.
                    sentencia.executeUpdate("DELETE FROM REPORT_EMPLEADOS WHERE TERC_NIT = '" + escaparSql(nit) + "'");

                }
                // The list is reloaded as the "incluir retirados" box says, whether or not the
                // deletion was confirmed.
                MostrarEmpleados(ckIncluirRetirados.isSelected() ? "T" : "A");
            }
        } catch (Exception e) {
            DesktopNotify.showDesktopMessage("ELIMINAR EMPLEADO",
                    "No se puedo eliminar el empelado. " + e.getMessage(), 3, 16000l);
        }
    }//GEN-LAST:event_btEliminarEmpleadoActionPerformed

    private void ItemImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ItemImprimirActionPerformed
        // MessageFormat fills {0} in the footer with the page number, so the third page prints
        // Pagina 3. The header text has no placeholder and prints as given.
        ImpresionTable(TablaEmpleados, "Empleados Nomina", "Pagina {0}", true);
    }//GEN-LAST:event_ItemImprimirActionPerformed

    private void ItemExportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ItemExportarActionPerformed
        try {
            // The workbook goes to excelJTable.xls, a relative path resolved against the process
            // working directory. FileOutputStream truncates any file already there, so each export
            // replaces the previous one. ExportarExcel reports its own IOExceptions, so this catch
            // only logs what escapes that method.
            ExportarExcel(TablaEmpleados, new File("excelJTable.xls"), "Tabla Empleados", "Empleados");
        } catch (IOException ex) {
            Logger.getLogger(RegistroEmpleados.class.getName()).log(Level.SEVERE, null, ex);
        }

    }//GEN-LAST:event_ItemExportarActionPerformed

    /**
     * Opens a CrearEmpleados frame with this frame's credentials, route and company, then presets
     * its date and focuses its NIT field. This frame must be inside a JDesktopPane. Otherwise
     * getDesktopPane returns null and adding the new frame throws an exception that neither catch
     * handles.
     */
    private void btAgregarEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAgregarEmpleadoActionPerformed
        try {
            CrearEmpleados a = new CrearEmpleados(getUser(), getPass(), getRoute(), getCompania());
            a.setVisible(true);
            a.setResizable(true);
            a.setMaximizable(true);
            a.setIconifiable(true);
            a.setClosable(true);
            getDesktopPane().add(a);
            a.setMaximum(false);
            a.setVisible(true);
            // setMaximum and setSelected can be vetoed by a listener, which lands in the first
            // catch. By then the new frame has already been added and made visible.
            a.setSelected(true);
            a.show();
            a.toFront();

            // The date chooser starts at the current moment, and the user edits it from there.
            Date calendario = new Date();
            a.clFechaEmpleado.setDate(calendario);
            a.txtNitEmpleado.requestFocus();

        } catch (PropertyVetoException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).
                    log(Level.SEVERE, null, ex);

        } catch (SQLException ex) {
            Logger.getLogger(VentanaNomina.class.getName()).
                    log(Level.SEVERE, null, ex);
           }
    }//GEN-LAST:event_btAgregarEmpleadoActionPerformed

    /**
     * Toggling the box reloads the full list through MostrarEmpleados. Any text left in the search
     * field stops filtering until the next search or keystroke.
     */
    private void ckIncluirRetiradosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckIncluirRetiradosActionPerformed
        if (ckIncluirRetirados.isSelected()) {
            MostrarEmpleados("T");
        } else {
            MostrarEmpleados("A");
        }
    }//GEN-LAST:event_ckIncluirRetiradosActionPerformed

    /**
     * The ButtonGroup keeps at most one radio selected, so at most one of these blocks runs per
     * press. Each block sets exactly one flag to S and passes S and N as string literals, which
     * CONSULTA_EMPLEADOS_NOMINA compares by reference.
     */
    private void btBusquedaFiltroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btBusquedaFiltroActionPerformed
        String bnit = null;
        String bnombre = null;
        String bcargo = null;
        String bsalario = null;
        String btexto = null;
        if (rbNit.isSelected()) {
            bnit = "S";
            bnombre = "N";
            bcargo = "N";
            bsalario = "N";
            // The typed text is upper-cased before matching, so abc is sent as ABC. A match then
            // depends on the stored column holding upper-case text, unless the database compares
            // without regard to case.
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
        if (rbNombreEmpleado.isSelected()) {
            bnit = "N";
            bnombre = "S";
            bcargo ="N";
            bsalario ="N";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
        if (rbCargo.isSelected()) {
            bnit = "N";
            bnombre = "N";
            bcargo ="S";
            bsalario ="N";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
        if (rbSalarioEmpleado.isSelected()) {
            bnit = "N";
            bnombre = "N";
            bcargo ="N";
            bsalario ="S";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
    }//GEN-LAST:event_btBusquedaFiltroActionPerformed

    /**
     * keyReleased arrives after the text field has inserted the typed character, so getText()
     * returns the text as it stands, and a query runs on every keystroke.
     */
    private void txtBusquedaEmpleadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBusquedaEmpleadoKeyReleased
        String bnit = null;
        String bnombre = null;
        String bcargo = null;
        String bsalario = null;
        String btexto = null;
        // This is the same dispatch as the filter button, but it runs on every key release.
        // Deleting all text sends LIKE '%%', which matches every non-null value in the chosen
        // column. That brings back the full list for the current include-retired setting.
        if (rbNit.isSelected()) {
            bnit = "S";
            bnombre = "N";
            bcargo = "N";
            bsalario = "N";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
        if (rbNombreEmpleado.isSelected()) {
            bnit = "N";
            bnombre = "S";
            bcargo ="N";
            bsalario ="N";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
        if (rbCargo.isSelected()) {
            bnit = "N";
            bnombre = "N";
            bcargo ="S";
            bsalario ="N";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
        if (rbSalarioEmpleado.isSelected()) {
            bnit = "N";
            bnombre = "N";
            bcargo ="N";
            bsalario ="S";
            btexto = txtBusquedaEmpleado.getText().toUpperCase();
            CONSULTA_EMPLEADOS_NOMINA(btexto, bnit, bnombre, bcargo, bsalario);
        }
    }//GEN-LAST:event_txtBusquedaEmpleadoKeyReleased

    /**
     * Only rbNit has an action listener. Choosing one of the other radios leaves whichever hint
     * was set last on the search field.
     */
    private void rbNitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbNitActionPerformed
        if (rbNit.isSelected()) {
            holder = new PlaceHolder(txtBusquedaEmpleado, Color.LIGHT_GRAY, Color.BLACK, "Digite el nit a buscar", true, "Arial", 12);
        } else {
            holder = new PlaceHolder(txtBusquedaEmpleado, Color.LIGHT_GRAY, Color.BLACK, "Seleccione un parametro y digite el dato a buscar", true, "Arial", 12);
        }
    }//GEN-LAST:event_rbNitActionPerformed

    /**
     * Three independent steps run, each with its own catch: load the Firebird driver, open the
     * connection, then create the shared Statement. A failure in one does not stop the next. A
     * failed connection leaves conexion null, so createStatement throws and a third dialog appears
     * as well.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compania) {
        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";
            // Loading the class registers the Firebird JDBC driver with DriverManager, so
            // getConnection below can resolve the jdbc:firebirdsql URL.
            Class.forName(controlador).newInstance();

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // With ruta R and compania X, the URL becomes jdbc:firebirdsql:R\Datos\X\sysplus.fdb.
            // Each doubled backslash in the literal yields one backslash in the path.
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
           }
        try {
            // The scroll-insensitive type lets Totales call beforeFirst on a result it counts
            // again. Read-only concurrency suffices because the results are only displayed.
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);
         }
    }

    /**
     * Duplica las comillas simples para que el texto no rompa el literal SQL.
     */
    private static String escaparSql(String texto) {
        // For example, it''s comes out of it's, which SQL reads back as it's inside quotes. Null
        // passes through unchanged, and string concatenation then inserts the text null into the
        // query.
        return texto == null ? null : texto.replace("'", "''");
    }

    /**
     * Metodo para aplicar formato a la tabla de empleados
     */
    public void Formato() {
        // This runs from the constructor and from Totales after every load, because setModel
        // rebuilds the columns and drops earlier widths. The column-count guard skips the sizing
        // on a table without columns. Column 9 is not adjusted and keeps its default width.
        TablaEmpleados.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        if (TablaEmpleados.getColumnModel().getColumnCount() > 0) {
            TablaEmpleados.getColumnModel().getColumn(0).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(0).setPreferredWidth(10);
            TablaEmpleados.getColumnModel().getColumn(1).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(1).setPreferredWidth(80);
            TablaEmpleados.getColumnModel().getColumn(2).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(2).setPreferredWidth(325);
            TablaEmpleados.getColumnModel().getColumn(3).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(3).setPreferredWidth(100);
            TablaEmpleados.getColumnModel().getColumn(4).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(4).setPreferredWidth(90);
            TablaEmpleados.getColumnModel().getColumn(5).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(5).setPreferredWidth(200);
            TablaEmpleados.getColumnModel().getColumn(6).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(6).setPreferredWidth(100);
            TablaEmpleados.getColumnModel().getColumn(7).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(7).setPreferredWidth(75);
            TablaEmpleados.getColumnModel().getColumn(8).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(8).setPreferredWidth(90);
            TablaEmpleados.getColumnModel().getColumn(8).setResizable(false);
            TablaEmpleados.getColumnModel().getColumn(8).setPreferredWidth(90);
        }
    }

    /**
     * Expects the ten-column model installed by Totales; on the nine-column model from
     * initComponents, getColumn(9) would throw. The widths follow Formato's for columns 0, 1 and 3
     * to 8, while column 2 is narrower at 250 against 325.
     */
    public void FormatoT() {
        tablaTotales.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tablaTotales.getColumnModel().getColumn(0).setResizable(false);
        tablaTotales.getColumnModel().getColumn(0).setPreferredWidth(10);
        tablaTotales.getColumnModel().getColumn(1).setResizable(false);
        tablaTotales.getColumnModel().getColumn(1).setPreferredWidth(80);
        tablaTotales.getColumnModel().getColumn(2).setResizable(false);
        tablaTotales.getColumnModel().getColumn(2).setPreferredWidth(250);
        tablaTotales.getColumnModel().getColumn(3).setResizable(false);
        tablaTotales.getColumnModel().getColumn(3).setPreferredWidth(100);
        tablaTotales.getColumnModel().getColumn(4).setResizable(false);
        tablaTotales.getColumnModel().getColumn(4).setPreferredWidth(90);
        tablaTotales.getColumnModel().getColumn(5).setResizable(false);
        tablaTotales.getColumnModel().getColumn(5).setPreferredWidth(200);
        tablaTotales.getColumnModel().getColumn(6).setResizable(false);
        tablaTotales.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaTotales.getColumnModel().getColumn(7).setResizable(false);
        tablaTotales.getColumnModel().getColumn(7).setPreferredWidth(75);
        tablaTotales.getColumnModel().getColumn(8).setResizable(false);
        tablaTotales.getColumnModel().getColumn(8).setPreferredWidth(90);
        tablaTotales.getColumnModel().getColumn(9).setResizable(false);
        tablaTotales.getColumnModel().getColumn(9).setPreferredWidth(90);

    }

    /**
     * Metodo para mostrar la lista de empleados en la tabla
     *
     * @param busqueda "A" para mostrar solo los empleados activos, "T" para incluir los retirados
     */    
    private void MostrarEmpleados(String busqueda) {
        try {
            // busqueda is placed straight into the procedure argument. Every call in this class
            // passes only the constants A or T.
            r = sentencia.executeQuery("SELECT NIT, NOMBRE, SALARIO, RETIRO , CARGO , SEXO,  INGRESO, JORNADA, CONTRATO FROM REPORT_EMPLEADOSBUS ('" + busqueda + "')");
            JTableHeader th = TablaEmpleados.getTableHeader();
            TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
            // The cast assumes the header's default renderer is a JLabel, as
            // DefaultTableCellRenderer-based renderers are. A renderer of another type makes the
            // cast throw, and the load ends in the catch below.
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(JLabel.CENTER);
            Font fuente = new Font("Arial", Font.ITALIC, 11);
            Color color = UIManager.getColor("Table.gridColor");
            // The matte border draws one-pixel lines on the top and left edges only, in the look
            // and feel's grid color.
            MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
            TablaEmpleados.setBorder(border);
            th.setBackground(Color.LIGHT_GRAY);
            th.setFont(fuente);
            
            // This column order differs from the SELECT list and from the model set in
            // initComponents. The array indices below, not the query order, decide where each
            // value appears.
            String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
            m = new DefaultTableModel(null, titulos);
            // addRow copies the array into a new row sized to the ten columns. The two spare slots
            // are dropped, and reusing fila on the next pass does not change rows already added.
            Object[] fila = new Object[12];
            DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
            while (r.next()) {
                fila[0] = " ";
                fila[1] = r.getString("NIT");
                fila[2] = r.getString("NOMBRE");
                // SALARIO is read as an int, so there is no fraction for the .## part to print. In
                // a locale with comma grouping, 1500000 appears as $ 1,500,000, and the cell holds
                // that text rather than a number.
                fila[3] = formatea.format(r.getInt("SALARIO"));
                fila[4] = r.getString("JORNADA");
                fila[5] = r.getString("CARGO");
                fila[6] = r.getString("INGRESO");
                fila[7] = r.getString("SEXO");
                fila[8] = r.getString("CONTRATO");
                fila[9] = r.getString("RETIRO");
              
                m.addRow(fila);
            }
            // updateUI reinstalls the table's UI delegate from the current look and feel before
            // the new model is set.
            TablaEmpleados.updateUI();
            TablaEmpleados.setModel(m);
            // Totales must run while r is still open, because it rewinds r to count rows. It also
            // reassigns m and reapplies Formato to the columns setModel just created.
            Totales(r);
            // This header-style renderer for column 0 is replaced by ColicoTabla a few lines
            // below, so ColicoTabla is what finally draws the marker column.
            TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

            // After setModel every column reports Object, so InactivosEmpleados draws all cells
            // except column 0, which has its own column-level renderer.
            TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
            // Because of the override, the target column 0 becomes column 1. With toggle false and
            // extend true, the selection is extended from the anchor to row 0.
            TablaEmpleados.changeSelection(0, 0, false, true);
            TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
            TablaEmpleados.setShowHorizontalLines(true);
            TablaEmpleados.setShowVerticalLines(true);
            // If an exception occurs earlier, this close is skipped, and the next executeQuery on
            // the shared Statement closes r instead.
            r.close();
        } 
        catch (Exception e) {
            DesktopNotify.showDesktopMessage("WARNING",
                    "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
            }
    }
    
    /**
     * Metodo que cuenta los registros de la consulta y muestra el total en la JTable tablaTotales
     *
     * @param r objeto de tipo ResulSet con el cual se realizo la sentencia SQL
     */
 

    public void Totales(ResultSet r) {
        int cont = 0;
        double t = 0;
        double p = 0;
        try {
            // The caller's loop left r after its last row. beforeFirst rewinds it, which requires
            // the scroll-insensitive Statement, so counting again gives the same number as the
            // rows just added to the table.
            r.beforeFirst();
            while (r.next()) {
                cont++;
            }

            if (TablaEmpleados.getRowCount() > 0) {
                for (int i = 0; i < TablaEmpleados.getRowCount(); i++) {
                    p = Double.parseDouble(TablaEmpleados.getValueAt(i, 1).toString());
                    t += p;
                }
            }
            String dato = Integer.toString(cont);
            JTableHeader th = tablaTotales.getTableHeader();
            TableCellRenderer rendererFromHeader = tablaTotales.getTableHeader().getDefaultRenderer();
            JLabel headerLabel = (JLabel) rendererFromHeader;
            th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            headerLabel.setHorizontalAlignment(JLabel.CENTER);
            Font fuente = new Font("Arial", Font.ITALIC, 11);
            Color color = UIManager.getColor("Table.gridColor");
            MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
            tablaTotales.setBorder(border);

            th.setFont(fuente);
            // The count goes into a header title, not a cell. For 25 rows, tablaTotales shows
            // TOTAL and 25 in its second and third header cells, with no data rows below.
            String[] titulos = {"", "TOTAL", dato, "", "", "", "", "", "",""};
            // From here on, m refers to the totals model, not the employee rows.
            m = new DefaultTableModel(null, titulos);
            tablaTotales.setModel(m);
            tablaTotales.getColumnModel().getColumn(0).setCellRenderer(tablaTotales.getTableHeader().getDefaultRenderer());
            // Formato runs here, after the caller's setModel, because the new employee columns
            // start with default widths. FormatoT then sizes the ten totals columns created by the
            // line above.
            Formato();
            FormatoT();
        } 
        catch (Exception e) {
            // A failure here is reported on its own; the employee rows already set on
            // TablaEmpleados stay loaded.
            DesktopNotify.showDesktopMessage("ERROR", "Error con el contador " + e.getMessage(), 3, 16000l);
            }
            
    }

    //#########################################
    //######### METODOS PARA IMPRIMIR #########
    //#########################################
    public void ImpresionTable(JTable jTable, String header, String footer, boolean showPrintDialog) {
        boolean fitWidth = true;
        boolean interactive = true;
        // fitWidth and interactive are fixed to true, so the table is always scaled to the page
        // width and a progress dialog is shown. Only showPrintDialog comes from the caller.
        JTable.PrintMode mode = fitWidth ? JTable.PrintMode.FIT_WIDTH : JTable.PrintMode.NORMAL;
        try {
            // print blocks until printing finishes. It returns false when the user cancels, which
            // selects the cancelled notification below.
            boolean complete = jTable.print(mode, new MessageFormat(header),
                    new MessageFormat(footer), showPrintDialog, null, interactive);
            if (complete) {
                /* El resultado fue satisfactorio */
                DesktopNotify.showDesktopMessage("IMPRESION COMPLETA",
                        "Impresion de la tabla Exitosa.\n Resultado de l aimpresión.", 1, 16000l);
            } else {
                /* El usuario cancelo la impresion */
                DesktopNotify.showDesktopMessage("IMPRESION CANCELADA",
                        "Impresion de la tabla Cancelada.\n Resultado de l aimpresión.", 2, 16000l);
            }
        } catch (PrinterException pe) {
            /* No se pudo imprimir */
            DesktopNotify.showDesktopMessage("FALLO IMPRESION",
                    "Impresion de la tabla Fallida.\n Resultado de l aimpresión.\n " + pe.getMessage(), 3, 16000l);
        }
    }

    //###########################################
    //######### METODO PARA EXPORTAR #########
    //###########################################
    public void ExportarExcel(JTable jTable, File excelNewFile, String title, String sheetName) throws IOException {

        // The sheet layout is the title in B2, the column names in the fifth spreadsheet row, and
        // table rows from the sixth row down, one row per table row.
        OutputStream excelNewOutputStream = null;
        try {

            // The file is opened before the workbook is built. A path that can't be opened for
            // writing fails at once with FileNotFoundException, and the catch below reports it.
            excelNewOutputStream = new FileOutputStream(excelNewFile);
            HSSFWorkbook hssfWorkbookNew = new HSSFWorkbook();
            HSSFSheet hssfSheetNew = hssfWorkbookNew.createSheet(sheetName);
            HSSFRow hssfRowNew;
            HSSFCell cellNew;
            // Agregamos el titulo de la tabla en B2          
            hssfRowNew = hssfSheetNew.createRow(1);
            // Rows and cells are zero-based, so row 1 and cell 1 address B2.
            cellNew = hssfRowNew.createCell(1);
            cellNew.setCellType(HSSFCell.CELL_TYPE_STRING);
            cellNew.setCellValue(title);  //agregamos el titulo.  
            //asignamos los titulos de las columnas en la fila 5 
            hssfRowNew = hssfSheetNew.createRow(4);
            // Row index 4 is spreadsheet row 5. Each table column name goes into the cell with the
            // same index, from column A on.
            for (int column = 0; column < jTable.getColumnCount(); column++) {
                cellNew = hssfRowNew.createCell(column);
                cellNew.setCellType(HSSFCell.CELL_TYPE_STRING);
                cellNew.setCellValue(jTable.getColumnName(column)); //Encabezados
            }

            // Recorremos el JTable y vamos rellenando el excel con los registros
            for (int row = 0; row < jTable.getRowCount(); row++) {
                // columnas y registros  
                hssfRowNew = hssfSheetNew.createRow(row + 5);
                // recorrer cada fila de la tabla
                for (int column = 0; column < jTable.getColumnCount(); column++) {
                    // Asignar los datos a cada celda
                    cellNew = hssfRowNew.createCell(column);

                    // The cell type follows getColumnClass from the model. Table row 0 lands in
                    // zero-based sheet row 5, right under the headers. The DefaultTableModel
                    // installed by each load reports Object for every column, so those cells take
                    // the String branch at the end.
                    if (jTable.getColumnClass(column).equals(Boolean.class)) { //Para cuando sea true o false
                        cellNew.setCellValue(((Boolean) jTable.getValueAt(row,
                                column)).booleanValue());

                    } else if (jTable.getColumnClass(column).equals(Date.class)) { //Para cuando sea fecha
                        cellNew.setCellValue((Date) jTable.getValueAt(row, column));

                    } else if (jTable.getColumnClass(column).equals(Integer.class) || jTable.getColumnClass(column).equals(Float.class) || jTable.getColumnClass(column).equals(Double.class)) {

                        //Para cuando sea un numero
                        cellNew.setCellType(HSSFCell.CELL_TYPE_NUMERIC);

                        cellNew.setCellValue(((Double) jTable.getValueAt(row,
                                column)).doubleValue());

                    } else { //Para cuando sea String 

                        // Each value is cast to String. In the loaded model, every cell holds a
                        // String or null, including the formatted salary text.
                        cellNew.setCellType(HSSFCell.CELL_TYPE_STRING);
                        cellNew.setCellValue((String) jTable.getValueAt(row,
                                column));
                    }
                }
            }
            // The stream is closed only after a successful write, and the success dialog follows.
            hssfWorkbookNew.write(excelNewOutputStream);
            excelNewOutputStream.close();
            JOptionPane.showMessageDialog(this,
                    "Your excel file has been generated!(¡Se ha generado tu hoja excel!", "RESULTADO",
                    JOptionPane.INFORMATION_MESSAGE);
        } catch (FileNotFoundException fileNotFoundException) {
            // FileOutputStream throws this when the file cannot be created or opened for writing,
            // for example when a directory already has that name.
            JOptionPane.showMessageDialog(this, "The file not exists (No se encontró el fichero): " + fileNotFoundException,
                    "ERROR",
                    JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, "Error in file procesing (Error al procesar el fichero): " + ex, "ERROR",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Metodo para buscar empleados segun el parametro seleccionado y mostrarlos en la tabla
     *
     * @param busqueda Dato a buscar en la base de datos
     * @param nit "S" si se busca por nit
     * @param nombre "S" si se busca por nombre
     * @param cargo "S" si se busca por cargo
     * @param salario "S" si se busca por salario
     */
    public void CONSULTA_EMPLEADOS_NOMINA(String busqueda, String nit, String nombre, String cargo, String salario) {
        // Flags are compared with ==, which works for the S and N string literals the search
        // handlers pass, because equal literals are the same interned object. A flag built at
        // runtime would match no block and leave the table unchanged. For a call with one S,
        // exactly one of the four blocks runs. Inside it, the include-retired box picks the query
        // with or without the EMPL_RETIRO IS NULL filter.
        if (nit == "S" && nombre == "N" && cargo == "N" && salario == "N") {
            if (ckIncluirRetirados.isSelected()) {
                try {
                    // The query selects straight from REPORT_EMPLEADOS, with aliases equal to the
                    // names read below, so the row-building code matches MostrarEmpleados. The NIT
                    // is matched as a substring: typing 45 matches any NIT containing 45.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO, EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE E.terc_nit like '%" + escaparSql(busqueda) + "%'");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO");
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO");
                        fila[9] = r.getString("RETIRO");
  
                        m.addRow(fila);
                    }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    // As in MostrarEmpleados, Totales counts the rows, replaces the totals header
                    // and resets the widths before r is closed.
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                    
                        }
            } 
            
            else {
                try {
                    // This is the active-only NIT search. A row with any non-null EMPL_RETIRO is
                    // excluded however well its NIT matches.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO , EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE E.EMPL_RETIRO IS NULL AND E.terc_nit like '%" + escaparSql(busqueda) + "%'");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO");
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO");
                        fila[9] = r.getString("RETIRO");
                        
                        m.addRow(fila);
                    }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                    
                        }
            }

        }
        
        // This is the name search, reached from the default radio. It has the same two-query split
        // on the include-retired box.
        if (nit == "N" && nombre == "S" && cargo == "N" && salario == "N") {
            if (ckIncluirRetirados.isSelected()) {
                try {
                    // EMPL_NOMBRE is matched as a substring of the upper-cased text, so ANA finds
                    // any name containing ANA at any position.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO , EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE  E.EMPL_NOMBRE like '%" + escaparSql(busqueda) + "%'");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO");
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO");
                        fila[9] = r.getString("RETIRO");
                 
                        m.addRow(fila);
                    }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                    
                        }
            } 
            
            else {
                try {
                    // This is the active-only name search; retired employees, those with a
                    // non-null EMPL_RETIRO, are left out.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO , EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE E.EMPL_RETIRO IS NULL AND E.EMPL_NOMBRE like '%" + escaparSql(busqueda) + "%'");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO");
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO");
                        fila[9] = r.getString("RETIRO");
                  
                        m.addRow(fila);
                    }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                    
                        }
            }

        }
        
        // This is the position search on EMPL_CARGO.
        if (nit == "N" && nombre == "N" && cargo == "S" && salario == "N") {
            if (ckIncluirRetirados.isSelected()) {
                try {
                    // Unquoted SQL identifiers are case-insensitive, so the lower-case
                    // e.empl_nombre here refers to the same column, and the NOMBRE alias read
                    // below still resolves.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, e.empl_nombre AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO, EMPL_TIPOCON AS CONTRATO FROM REPORT_EMPLEADOS E WHERE E.EMPL_CARGO LIKE '%" + escaparSql(busqueda) + "%' ");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO");
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO");
                        fila[9] = r.getString("RETIRO");
                    
                        m.addRow(fila);
                    }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } 
                catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                }
            } 
            
            else {
                try {
                    // This is the active-only position search, using the same substring match on
                    // EMPL_CARGO plus the null-retirement filter.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO, EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE E.EMPL_RETIRO IS NULL AND E.EMPL_CARGO LIKE '%" + escaparSql(busqueda) + "%' ");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO");
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO");
                        fila[9] = r.getString("RETIRO");
                        
                        m.addRow(fila);
                    }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } 
                catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                     }
            }

        }
        
        // This is the salary search.
        if (nit == "N" && nombre == "N" && cargo == "N" && salario == "S") {
            if (ckIncluirRetirados.isSelected()) {
                try {
                    // EMPL_SALARIO is compared with LIKE, which relies on the database turning the
                    // number into text first. Typing 150 then matches salaries whose digits
                    // contain 150, such as 1500000 or 2150000.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO, EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE  E.EMPL_SALARIO like '%" + escaparSql(busqueda) + "%' ");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO"); 
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO"); 
                        fila[9] = r.getString("RETIRO");
                      
                        m.addRow(fila);
                     }
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } 
                
                catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                            }
            } 
            
            else {
                try {
                    // This is the active-only salary search, with the same digit-substring match.
                    r = sentencia.executeQuery("SELECT E.TERC_NIT AS NIT, E.EMPL_NOMBRE AS NOMBRE, E.EMPL_SALARIO AS SALARIO, E.EMPL_RETIRO AS RETIRO, E.EMPL_CARGO AS CARGO, E.EMPL_SEXO AS SEXO, EMPL_JORNADA AS JORNADA, EMPL_INGRESO AS INGRESO, EMPL_TIPOCON AS CONTRATO "
                            + "FROM REPORT_EMPLEADOS E WHERE  E.EMPL_RETIRO IS NULL AND E.EMPL_SALARIO like '%" + escaparSql(busqueda) + "%' ");

                    JTableHeader th = TablaEmpleados.getTableHeader();
                    TableCellRenderer rendererFromHeader = TablaEmpleados.getTableHeader().getDefaultRenderer();
                    JLabel headerLabel = (JLabel) rendererFromHeader;
                    th.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    headerLabel.setHorizontalAlignment(JLabel.CENTER);
                    Font fuente = new Font("Arial", Font.ITALIC, 11);
                    Color color = UIManager.getColor("Table.gridColor");
                    MatteBorder border = new MatteBorder(1, 1, 0, 0, color);
                    TablaEmpleados.setBorder(border);
                    th.setFont(fuente);
                    String[] titulos = {" ", "NIT", "NOMBRE", "SALARIO", "JORNADA", "CARGO", "INGRESO", "SEXO", "CONTRATO", "RETIRO"};
                    m = new DefaultTableModel(null, titulos);
                    Object[] fila = new Object[12];
                    DecimalFormat formatea = new DecimalFormat("$ ###,###.##");
                    while (r.next()) {
                        fila[0] = " ";
                        fila[1] = r.getString("NIT");
                        fila[2] = r.getString("NOMBRE");
                        fila[3] = formatea.format(r.getInt("SALARIO"));
                        fila[4] = r.getString("JORNADA");
                        fila[5] = r.getString("CARGO");
                        fila[6] = r.getString("INGRESO"); 
                        fila[7] = r.getString("SEXO");
                        fila[8] = r.getString("CONTRATO"); 
                        fila[9] = r.getString("RETIRO");
        
                        m.addRow(fila);
                    }
                    
                    TablaEmpleados.updateUI();
                    TablaEmpleados.setModel(m);
                    Totales(r);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(TablaEmpleados.getTableHeader().getDefaultRenderer());

                    TablaEmpleados.setDefaultRenderer(Object.class, new InactivosEmpleados());
                    TablaEmpleados.changeSelection(0, 0, false, true);
                    TablaEmpleados.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
                    TablaEmpleados.setShowHorizontalLines(true);
                    TablaEmpleados.setShowVerticalLines(true);
                    r.close();
                } 
                
                catch (Exception e) {
                    DesktopNotify.showDesktopMessage("WARNING",
                            "Error al extraer los datos de la Tabla: REPORT_EMPLEADOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000l);
                           }
            }

        }
        
        
        
        
    }

 /**
  * Counts the REPORT_EMPLEADOS rows with exactly this NIT. COUNT yields one row, so the loop reads
  * it once, and the result is 0 when nothing matches. It runs on the shared Statement, so it
  * closes the field r if a list query is still reading it.
  */
 public int CanEmpleado(String nit) throws SQLException {
        ResultSet r = sentencia.executeQuery("SELECT COUNT(TERC_NIT) AS CANT FROM REPORT_EMPLEADOS WHERE TERC_NIT = '" + escaparSql(nit) + "' ");
        int code = 0;
        while (r.next()) {
            code = r.getInt("CANT");
        }
        return code;
    }

 /**
     * Metodo para recibir los datos de la configuracion asignada a un usuario para el uso del programa y cargarla.
     *
     * @param modulo Texto con el cual se indica el modulo correspondiente para obtener el dato de confuracion.
     * @param opcion Texto indicador dependiendo del modulo en que se requiere aplicar el dato.
     * @param resp Texto de respuesta enviado al procedimiento.
     * @return ConfiguracionReport Dato que contiene la configuracion asignada.
     * @throws SQLException
     */
        public String ConfiguracionReport(String modulo, String opcion, String resp) throws SQLException {
        // The call has four placeholders. modulo, opcion and resp go in as positions 1 to 3, and
        // position 4 is the VARCHAR output read back as the result.
        String sql = "EXECUTE PROCEDURE LEE_CONFIGURACION_REPORT ( ?, ?, ?, ?)";
        if (cs != null) {
            cs.close();
        }
        // prepareCall sits outside the try. A failure while preparing the call propagates to the
        // caller. A failure while setting or executing it shows the dialog and makes the method
        // return null.
        cs = conexion.prepareCall(sql);
        String Respuesta = null;
        try {
            cs.setString(1, modulo);
            cs.setString(2, opcion);
            cs.setString(3, resp);
            cs.registerOutParameter(4, java.sql.Types.VARCHAR);
            cs.execute();
            Respuesta = cs.getString(4);

        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONFIGURACION NO ENCONTRADA" + ex, "Error", JOptionPane.ERROR_MESSAGE);

        }
        return Respuesta;
    }
        
        //###########################################
    //######### METODO PARA CARGAR EL EMPLEADO A MODIFICAR #########
    //###########################################
        public void cargarEmpleadoModificar(String documento) throws SQLException, PropertyVetoException, IOException {
          // The NIT is the single input, followed by ten registered outputs in the procedure's
          // order. The getters below must use the same positions with compatible types.
          String sql = "EXECUTE PROCEDURE REPORT_CONSULTA_EMPLEADOST(?,?,?,?,?,?,?,?,?,?,?)";
        if (cs != null) {
            cs.close();
        }
        cs = conexion.prepareCall(sql);
        cs.setString (1, documento);
        cs.registerOutParameter(2, Types.VARCHAR);  
        cs.registerOutParameter(3, Types.VARCHAR);
        cs.registerOutParameter(4, Types.DATE);  
        cs.registerOutParameter(5, Types.INTEGER);
        cs.registerOutParameter(6, Types.INTEGER);
        cs.registerOutParameter(7, Types.VARCHAR);
        cs.registerOutParameter(8, Types.DATE);
        cs.registerOutParameter(9, Types.VARCHAR);
        cs.registerOutParameter(10, Types.VARCHAR);
        cs.registerOutParameter(11, Types.BIT);
        
          cs.execute();
          
          //Otorgando la informacion a los text filed desde la base de datos
          String nit = cs.getString(2);
          String nombre = cs.getString(3);
          // The DATE output is read as text and later parsed with yyyy-MM-dd, so the driver's text
          // must start in that pattern. Otherwise parse throws, the error is logged, and the date
          // chooser keeps its initial value.
          String fingreso = cs.getString(4);
          // getInt returns 0 for SQL NULL, so a missing salary or workday shows as 0 in the form.
          int salario = cs.getInt(5);
          int jornada = cs.getInt(6);
          String cargo  = cs.getString(7);
          String ingreso  = cs.getString(8);
          String sexo  = cs.getString(9);
          String contrato = cs.getString(10);
          byte[] huella = cs.getBytes(11);
          
          // The modify window opens with the same sequence as the add handler and needs this frame
          // to sit in a desktop pane. It is shown before its fields are filled; the values appear
          // when Swing repaints the components.
          ModificarEmpleados a = new ModificarEmpleados(getUser(), getPass(), getRoute(), getCompania());
            a.setVisible(true);
            a.setResizable(true);
            a.setMaximizable(true);
            a.setIconifiable(true);
            a.setClosable(true);
            getDesktopPane().add(a);
            a.setMaximum(false);
            a.setVisible(true);
            a.setSelected(true);
            a.show();
            a.toFront();
          
          //metodo para establecer el valor al text Field
        a.txtNitEmpleadoM.setText(nit);
        a.txtNombreEmpleadoM.setText(nombre);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = df.parse(fingreso);
            a.clFechaEmpleadoM.setDate(d);
        } catch (Exception ex) {
            Logger.getLogger(ModificarEmpleados.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Integer.toString writes plain digits, such as 1500000, without the currency sign and
        // grouping used in the table.
        a.txtSalarioEmpeladoM.setText(Integer.toString(salario));
        a.txtJornadaEmpleadoM.setText(Integer.toString(jornada));
        a.txtCargoEmpleadoM.setText(cargo);
        // An empty sex, like values other than F, M and O, leaves the combo as the form set it.
        switch(sexo == null ? "" : sexo) {

        case "F":
            a.ComboSexoEmpleadoM.setSelectedItem("Femenino");
            break;
            
        case "M":
            a.ComboSexoEmpleadoM.setSelectedItem("Masculino");
            break;

        case "O":
            a.ComboSexoEmpleadoM.setSelectedItem("Otro");
            break;           
            
        default:
           break;
        }
        //se llama el metodo que carga los tipos de contratos
        Contratos contratos= new Contratos();
        // The stored contract value is passed to Contratos together with the form's combo and the
        // same credentials. The user, pass, route and compania fields hold the same values the
        // getters return.
        contratos.MostrarContratosM(a.ComboContratoEmpleadoM, user, pass, route, compania, contrato);
    }


 //metodo para convertir en nombre al tipo de contrato
 public String Contrato(String contrato) throws SQLException{
  // Looks up REPORT_TIPOCONTRA by CONTRA_ID and returns CONTRA_TIPO. With several matches, the
  // last row read wins; with none, the result is the empty string. Like CanEmpleado, it runs on
  // the shared Statement.
  ResultSet r = sentencia.executeQuery("SELECT * FROM REPORT_TIPOCONTRA WHERE CONTRA_ID='" + escaparSql(contrato) + "'");
        String nombrec="";
        while (r.next()) {
            nombrec = r.getString("CONTRA_TIPO");

        }
        return nombrec;
 
 }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem ItemExportar;
    private javax.swing.JMenuItem ItemImprimir;
    private javax.swing.JPopupMenu PopMenuEmpleados;
    /**
     * Declared public, unlike the other components, so other classes can reach the employee table
     * directly.
     */
    public javax.swing.JTable TablaEmpleados;
    private javax.swing.JButton btAgregarEmpleado;
    private javax.swing.JButton btBusquedaFiltro;
    private javax.swing.JButton btEliminarEmpleado;
    private javax.swing.JButton btModificarEmpleado;
    private javax.swing.JButton btSalirEmpleados;
    private javax.swing.JCheckBox ckIncluirRetirados;
    private javax.swing.ButtonGroup GrBotonesEmpelados;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JLabel lbBusquedaEmpleado;
    private org.edisoncor.gui.panel.Panel pnlBotones;
    private javax.swing.JRadioButton rbCargo;
    private javax.swing.JRadioButton rbNit;
    private javax.swing.JRadioButton rbNombreEmpleado;
    private javax.swing.JRadioButton rbSalarioEmpleado;
    private javax.swing.JTable tablaTotales;
    private javax.swing.JTextField txtBusquedaEmpleado;
    /**
     * This is replaced each time the rbNit handler runs; only the most recent PlaceHolder is
     * referenced here.
     */
    PlaceHolder holder;
    // End of variables declaration//GEN-END:variables

}
