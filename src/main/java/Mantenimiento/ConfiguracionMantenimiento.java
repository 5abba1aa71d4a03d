/*
 * Shows rows of the REPORT_CONFIGURACION table in an internal frame and lets the user edit and
 * save the RESPUESTA column of one row at a time. The constructor builds the Swing components,
 * opens a Firebird JDBC connection with the credentials and data path it receives, and loads a
 * first listing. Picking a leaf in the tree writes its path into the read-only coordenadas field
 * and reloads the table for the matching module and option. The save button later parses that same
 * field to rebuild the module and option for its UPDATE, so the field is the state that links tree
 * and save. The connection and the shared statements stay open until the frame is closed, and the
 * public Configuracion lookups reuse that connection.
 */
package Mantenimiento;

import Clases.ColicoTabla;
import Clases.ColorTablas;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

import org.edisoncor.gui.panel.Panel;

/**
 * An internal frame that owns one database connection for its whole life and renders configuration
 * rows in TablaConfiguracion.
 */
public class ConfiguracionMantenimiento extends javax.swing.JInternalFrame {

    ImageIcon[] Imagen = new ImageIcon[10];

    int contador = 0;

    ResultSet resultado;

    /**
     * Replaced by a new four-column model on each MostrarConfiguraciones call, and reassigned from
     * the table by the save handler before reading the selected row.
     */
    DefaultTableModel modeloTabla;

    DefaultTableModel modeloAuxiliar;

    DefaultTableModel modeloUsuario;

    DefaultComboBoxModel modeloCombo;

    DefaultTableCellRenderer renderer;

    /**
     * Set once in prepararBasedatos and left null if the connection fails. It is used by the
     * UPDATE, by both stored-procedure lookups, and is closed when the frame closes.
     */
    Connection conexion;

    /**
     * A scroll-insensitive, read-only statement reused by every listing query. Under JDBC rules,
     * running a new query on it closes the previous result set.
     */
    Statement sentencia;

    /**
     * Shared by Configuracion and ConfiguracionReport. Whichever runs next closes the statement
     * the other left open.
     */
    CallableStatement cs = null;

    private Object panelInterno;

    /**
     * user, pass, ruta and compañia are stored by the constructor after the connection attempt.
     * The remaining string fields and contInicial change only through their setters.
     */
    private String user;

    private String pass;

    private String ruta;

    private String compañia;

    private String id;

    private String pref;

    private String nume;

    private String nit;

    private String fechas;

    private String sucursal;

    private String tipo;

    private int contInicial;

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
     * A method named String that stores its argument in id, the same as setId.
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
     * The order matters. The table must exist before MostrarConfiguraciones fills it, and
     * prepararBasedatos must have created sentencia before that query runs. Connection failures
     * are shown as dialogs, so construction still completes with an empty or placeholder table.
     */
    public ConfiguracionMantenimiento(String user, String pass, String ruta, String compania) throws SQLException
    {
        initComponents();
        prepararBasedatos(user, pass, ruta, compania);
        this.user = user;
        this.pass = pass;
        this.ruta = ruta;
        this.compañia = compania;
        // The first listing uses a fixed module and option pair. It shows whatever rows match it
        // until a tree leaf is picked.
        MostrarConfiguraciones("PRECIOS", "RAVEN");
    }


    /**
     * Builds every component, wires each listener to the handler methods below, and lays out the
     * tree and status field on the left, the table on the right and the two buttons below. The
     * frame is made visible before pack.
     */
    private void initComponents() {

        panel1 = new org.edisoncor.gui.panel.Panel();
        jPanel1 = new javax.swing.JPanel();

        jScrollPane2 = new javax.swing.JScrollPane();
        arbol = new javax.swing.JTree();

        coordenadas = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        // Only column 3 (RESPUESTA) accepts edits. The first column is also kept out of the
        // selection.
        TablaConfiguracion = new JTable()
        {

            @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                if (colIndex == 3) { // solo la columna de respuesta
                    return true;
                }
                return false;
            }

            // A selection landing on column 0 is moved one column right, so the blank first column
            // never holds focus. For example, clicking row 2, column 0 selects row 2, column 1.
            @Override
            public void changeSelection(final int rowIndex, final int columnIndex, final boolean toggle, final boolean extend)
            {
                if(columnIndex == 0){
                    super.changeSelection(rowIndex, columnIndex + 1, toggle, extend);
                }else{
                    super.changeSelection(rowIndex, columnIndex, toggle, extend);
                }
            }
        };

        btConfiguracionGuardar = new javax.swing.JButton();
        btSalirClientes = new javax.swing.JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);

        setInheritsPopupMenu(true);
        setPreferredSize(new java.awt.Dimension(802, 500));

        // Selecting the frame can be vetoed by a listener. The veto is only printed and
        // construction continues.
        try {
            setSelected(true);
        } catch (PropertyVetoException e1) {
            e1.printStackTrace();
        }
        setVisible(true);
        // Only the activated and closed events reach handlers. The closed one is where the
        // connection is released.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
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
            }
        });

        panel1.setColorPrimario(new java.awt.Color(170, 0, 147));
        panel1.setColorSecundario(new java.awt.Color(42, 0, 35));
        panel1.setLayout(new java.awt.BorderLayout());

        jPanel1.setOpaque(false);

        arbol.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        arbol.setFont(new java.awt.Font("Arial", 3, 11));
        // The node labels are compared as text in arbolValueChanged and split apart in the save
        // handler, so renaming or re-nesting a node changes which rows load and which rows the
        // save updates.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("Raven");
        DefaultMutableTreeNode treeNode2 = new DefaultMutableTreeNode("AJUSTES");
        DefaultMutableTreeNode treeNode3 = new DefaultMutableTreeNode("general");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("TICKETS");
        treeNode3 = new DefaultMutableTreeNode("general");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("VENTAS");
        treeNode3 = new DefaultMutableTreeNode("precios");
        treeNode2.add(treeNode3);
        treeNode3 = new DefaultMutableTreeNode("general");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("COMPRAS");
        treeNode3 = new DefaultMutableTreeNode("cambios");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("PRECIOS");
        treeNode3 = new DefaultMutableTreeNode("listas");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("NOMINA");
        treeNode3 = new DefaultMutableTreeNode("Empleados");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        arbol.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        arbol.setAutoscrolls(true);
        // With the root hidden, the top-level nodes appear as the first level, but the root label
        // still appears in the path string.
        arbol.setRootVisible(false);
        arbol.setShowsRootHandles(true);
        arbol.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                arbolMouseClicked(evt);
            }
        });
        arbol.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                arbolValueChanged(evt);
            }
        });
        jScrollPane2.setViewportView(arbol);

        // Not editable by the user. It is written only by tree selection and read back by the save
        // handler.
        coordenadas.setEditable(false);
        coordenadas.setFont(new java.awt.Font("Arial", 2, 8));
        coordenadas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                coordenadasActionPerformed(evt);
            }
        });

        // Clicking a header sorts the view, so view row numbers and model row numbers can differ.
        // The save handler converts between them.
        TablaConfiguracion.setAutoCreateRowSorter(true);
        TablaConfiguracion.setFont(new java.awt.Font("Arial", 2, 12));
        // A six-column placeholder shown until the first MostrarConfiguraciones call swaps in the
        // four-column model.
        TablaConfiguracion.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] {
                        {null, null, null, null, null, null},
                        {null, null, null, null, null, null},
                        {null, null, null, null, null, null},
                        {null, null, null, null, null, null}
                },
                new String[] {
                        "Placa", "Propietario", "Telefono", "Direccion", "Clasificación", "Tarifa"
                }
        ) {
            Class[] types = new Class[] {
                    java.lang.String.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });
        TablaConfiguracion.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TablaConfiguracion.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        TablaConfiguracion.setDropMode(javax.swing.DropMode.ON);
        TablaConfiguracion.setGridColor(new java.awt.Color(0, 0, 0));
        TablaConfiguracion.setName("Clientes");
        TablaConfiguracion.setOpaque(false);
        TablaConfiguracion.setSelectionBackground(new java.awt.Color(0, 0, 0));
        TablaConfiguracion.setSelectionForeground(new java.awt.Color(255, 0, 0));
        TablaConfiguracion.getTableHeader().setResizingAllowed(false);
        TablaConfiguracion.getTableHeader().setReorderingAllowed(false);
        // The selection stays on the same view row after a sort rather than following the data.
        TablaConfiguracion.setUpdateSelectionOnSort(false);
        // A single click runs the click handler and then the second handler that re-applies the
        // column 0 renderer, in that order.
        TablaConfiguracion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                TablaConfiguracionMouseClicked(evt);
                TablaConfiguraciontablaClentesDobleClick(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                TablaConfiguracionMousePressed(evt);
            }
        });
        TablaConfiguracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                TablaConfiguracionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                TablaConfiguracionKeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(TablaConfiguracion);

        btConfiguracionGuardar.setFont(new java.awt.Font("Arial", 2, 12));
        btConfiguracionGuardar.setIcon(new ImageIcon(getClass().getResource("/Botones/Registrar.png")));
        btConfiguracionGuardar.setBorderPainted(false);
        btConfiguracionGuardar.setContentAreaFilled(false);
        btConfiguracionGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btConfiguracionGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfiguracionGuardarActionPerformed(evt);
            }
        });
        btConfiguracionGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                btConfiguracionGuardarKeyTyped(evt);
            }
        });

        btSalirClientes.setFont(new java.awt.Font("Arial", 2, 12));
        btSalirClientes.setIcon(new ImageIcon(getClass().getResource("/Botones/Cancelar.png")));
        btSalirClientes.setBorderPainted(false);
        btSalirClientes.setContentAreaFilled(false);
        btSalirClientes.setHorizontalTextPosition(SwingConstants.CENTER);
        btSalirClientes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalirClientesActionPerformed(evt);
            }
        });
        btSalirClientes.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                btSalirClientesKeyTyped(evt);
            }
        });

        // The table's scroll pane is given 1020 pixels of width beside the 143-pixel tree, which
        // is wider than the frame's preferred 802, so the frame is sized by pack from these
        // values.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(btConfiguracionGuardar, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(btSalirClientes, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(coordenadas, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 1020, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 427, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(coordenadas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 453, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(btSalirClientes, Alignment.TRAILING)
                                        .addComponent(btConfiguracionGuardar, Alignment.TRAILING)))
        );

        panel1.add(jPanel1, BorderLayout.PAGE_START);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(panel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(panel1, GroupLayout.PREFERRED_SIZE, 540, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 3, Short.MAX_VALUE))
        );

        pack();
    }


    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {


    }

    /**
     * getSelectedRow and getSelectedColumn are view indexes, and getValueAt also takes view
     * indexes, so the tooltip shows the clicked cell's text.
     */
    private void TablaConfiguracionMouseClicked(MouseEvent evt) {

        int row = TablaConfiguracion.getSelectedRow();
        int index = TablaConfiguracion.getSelectedColumn();

        // DEFINO LA COLUMNA COMO FORMATO COLICO
        TablaConfiguracion.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
        String dato = (String) TablaConfiguracion.getValueAt(row,index);
        TablaConfiguracion.setToolTipText(dato);

        // Each single click installs a new text-field editor on column 3 that starts editing after
        // one click, instead of the default two.
        if (evt.getClickCount() == 1) {
            System.out.println("Se ha hecho un click");
            DefaultCellEditor editor = new DefaultCellEditor(new JTextField());
            editor.setClickCountToStart(1);
            TableColumn column = TablaConfiguracion.getColumnModel().getColumn(3);
            column.setCellEditor(editor);
        }



    }

    /**
     * Despite its name, this does nothing beyond setting the column 0 renderer again after each
     * click.
     */
    private void TablaConfiguraciontablaClentesDobleClick(MouseEvent evt) {

        TablaConfiguracion.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());

    }


    /**
     * editCellAt returns false for any column that isCellEditable rejects, so only RESPUESTA cells
     * start editing. Focus then moves into the editor so keystrokes go to it.
     */
    private void TablaConfiguracionMousePressed(MouseEvent evt) {
        TablaConfiguracion.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
        /* Editar la celda con un unico clic */
        if( ! TablaConfiguracion.isEditing() && TablaConfiguracion.editCellAt(TablaConfiguracion.getSelectedRow(), TablaConfiguracion.getSelectedColumn()) )
            TablaConfiguracion.getEditorComponent().requestFocusInWindow();
    }

    /**
     * Starts editing after keyboard navigation as well. For example, tabbing or arrowing onto a
     * RESPUESTA cell opens its editor once the key is released.
     */
    private void TablaConfiguracionKeyReleased(KeyEvent evt) {
        /* Editar la celda seleccionada al soltar una tecla */
        if( ! TablaConfiguracion.isEditing() && TablaConfiguracion.editCellAt(TablaConfiguracion.getSelectedRow(), TablaConfiguracion.getSelectedColumn()) )
            TablaConfiguracion.getEditorComponent().requestFocusInWindow();
    }

    private void TablaConfiguracionKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void arbolMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * The tree path's toString gives the node labels in brackets, separated by comma and space.
     * That text is stored in coordenadas and matched exactly here.
     */
    private void arbolValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        coordenadas.setText(evt.getPath().toString());
        // This local ruta is the selected tree path, not the database path field of the same name.
        String ruta = coordenadas.getText();
        // Only leaf paths match. Selecting a top-level node, such as VENTAS on its own, still
        // updates coordenadas but leaves the current table rows in place.
        if (ruta.equals("[Raven, AJUSTES, general]")) {

            MostrarConfiguraciones("AJUSTES", "GENERAL");

        }
        if (ruta.equals("[Raven, TICKETS, general]")) {

            MostrarConfiguraciones("TICKETS", "GENERAL");

        }
        if (ruta.equals("[Raven, VENTAS, precios]")) {

            MostrarConfiguraciones("VENTAS", "PRECIOS");

        }
        if (ruta.equals("[Raven, VENTAS, general]")) {

            MostrarConfiguraciones("VENTAS", "GENERAL");

        }
        if (ruta.equals("[Raven, COMPRAS, cambios]")) {

            MostrarConfiguraciones("COMPRAS", "CAMBIOS");

        }
        if (ruta.equals("[Raven, PRECIOS, listas]")) {

            MostrarConfiguraciones("PRECIOS", "LISTAS");

        }
        if (ruta.equals("[Raven, NOMINA, Empleados]")) {

            MostrarConfiguraciones("NOMINA", "EMPLEADOS");

        }


    }

    private void coordenadasActionPerformed(java.awt.event.ActionEvent evt) {


    }

    /**
     * Saves the RESPUESTA of the selected row. The target is the row with that NOMBRE under the
     * module and option recovered from the coordenadas text.
     */
    private void btConfiguracionGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String nombre = null;
        try {
            String modulo = coordenadas.getText();
            // Worked example: a path ending in "VENTAS, precios]" splits into the root label, "
            // VENTAS" and " precios]". After trimming, modulo is VENTAS and the option becomes
            // PRECIOS.
            String[] listamodulo = modulo.split(",");
            // The module label is used as it stands, so top-level node labels must already match
            // MODULO_REPORT exactly. The option is upper-cased, so "Empleados" becomes EMPLEADOS.
            modulo = listamodulo[1].trim();
            // If coordenadas is empty or holds a top-level path, index 1 or 2 is missing. The
            // exception falls through to the error dialog below without touching the database.
            String opcion = listamodulo[2].trim().replaceAll("]", "").toUpperCase();
            // A value still being typed in the cell is committed first. The table sorts on a
            // header click, so the selected view row is turned into the model's row.
            if (TablaConfiguracion.isEditing()) {
                TablaConfiguracion.getCellEditor().stopCellEditing();
            }
            int filsel = TablaConfiguracion.convertRowIndexToModel(TablaConfiguracion.getSelectedRow());
            modeloTabla = (DefaultTableModel) TablaConfiguracion.getModel();
            // With no row selected the conversion throws. The save ends in the same error dialog
            // without running the update.
            nombre = (String) modeloTabla.getValueAt(filsel, 1);
            String respuesta = (String) modeloTabla.getValueAt(filsel, 3);

            // The statement binds its values as parameters. If no row matches all three keys, zero
            // rows are updated and no message is shown.
            String sql = "UPDATE REPORT_CONFIGURACION SET VALOR_REPORT = ? WHERE NOMBRE_REPORT = ? AND MODULO_REPORT = ? AND OPCION_REPORT = ?";
            PreparedStatement ps = conexion.prepareStatement(sql);
            try {
                ps.setString(1, respuesta);
                ps.setString(2, nombre);
                ps.setString(3, modulo);
                ps.setString(4, opcion);
                ps.executeUpdate();
            } finally {
                // The statement is closed whether or not the update throws. Any exception still
                // reaches the outer catch.
                ps.close();
            }



            // Reloading from the database shows the stored value rather than the edited cell, and
            // resets sorting because the model is replaced.
            MostrarConfiguraciones(modulo, opcion);
            Formato();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Posiblemente esta difitando un valor invalido en el parametro " + "\f\n  " + e.getMessage() + "\f\n", " Error", JOptionPane.ERROR_MESSAGE);

        }

    }

    private void btConfiguracionGuardarKeyTyped(java.awt.event.KeyEvent evt) {


    }

    /**
     * dispose fires the internal-frame closed event, which runs formInternalFrameClosed and closes
     * the connection.
     */
    private void btSalirClientesActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Closing the frame closes its connection, and with it the statements opened on it.
     */
    private void formInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
        try {
            // conexion stays null when prepararBasedatos could not connect.
            if (conexion != null) {
                conexion.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void btSalirClientesKeyTyped(java.awt.event.KeyEvent evt) {


    }


    /**
     * Runs three independent steps, each with its own catch. A failure in one is reported and the
     * next still runs. For example, if the connection fails, conexion stays null, createStatement
     * then throws a NullPointerException, and a third dialog appears.
     */
    private void prepararBasedatos(String user, String pass, String ruta, String compania) {
        // ************** BLOQUE 1 *****************
        // **** Definir un controlador (driver) JDBC
        // *****************************************
        try {
            String controlador = "org.firebirdsql.jdbc.FBDriver";
            // Loading the driver class registers it with DriverManager, so the getConnection call
            // below can resolve the firebirdsql URL.
            Class.forName(controlador).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "Error al cargar el controlador " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);

        }

        // *************** BLOQUE 2 *****************
        // **** Conexion a la base de datos mediante JDBC
        // *****************************************
        try {
            // The database file is built from the data path and the company folder. For ruta
            // "D:\sys" and compania "01", the URL is jdbc:firebirdsql:D:\sys\Datos\01\sysplus.fdb.
            String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
            conexion = DriverManager.getConnection(DSN, user, pass);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al realizar la conexion" + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);


        }

        // ************* BLOQUE 3 ********************
        // *** Crear un objeto Statement para la sentencia SQL
        // ********************************************
        try {
            // Scroll-insensitive and read-only are enough here, because listings are only read
            // forward and edits go through a separate prepared UPDATE.
            sentencia = conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al crear el objeto sentencia: " + e.getMessage() + "usuario: " + user, "Error ", JOptionPane.ERROR_MESSAGE);

        }


    }

    /**
     * Asks the LEE_CONFIGURACION procedure for one setting. The three inputs go in positions 1 to
     * 3, and the answer is read from output parameter 4 as VARCHAR. If execution fails, it shows a
     * dialog and returns null. Only closing the old statement or preparing the new one can throw
     * to the caller.
     */
    public String Configuracion(String modulo, String opcion, String resp) throws SQLException {
        String sql = "EXECUTE PROCEDURE LEE_CONFIGURACION ( ?, ?, ?, ?)";
        // cs is a field, so each call closes and replaces the statement left by the previous one.
        if (cs != null) {
            cs.close();
        }
        cs = conexion.prepareCall(sql);
        String Respuesta = null;
        try {

            cs.setString(1, modulo);
            cs.setString(2, opcion);
            cs.setString(3, resp);


            // salida
            cs.registerOutParameter(4, Types.VARCHAR);

            cs.execute();

            Respuesta = cs.getString(4);

        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONFIGURACION NO ENCONTRADA" + ex, "Error", JOptionPane.ERROR_MESSAGE);


        }

        return Respuesta;
    }
    /**
     * Same flow as Configuracion, but it calls LEE_CONFIGURACION_REPORT. A statement returned by
     * either method is closed by the next call of either one.
     */
    public String ConfiguracionReport(String modulo, String opcion, String resp) throws SQLException {
        String sql = "EXECUTE PROCEDURE LEE_CONFIGURACION_REPORT ( ?, ?, ?, ?)";
        if (cs != null) {
            cs.close();
        }
        cs = conexion.prepareCall(sql);
        String Respuesta = null;
        try {

            cs.setString(1, modulo);
            cs.setString(2, opcion);
            cs.setString(3, resp);


            // salida
            cs.registerOutParameter(4, Types.VARCHAR);

            cs.execute();

            Respuesta = cs.getString(4);

        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONFIGURACION NO ENCONTRADA" + ex, "Error", JOptionPane.ERROR_MESSAGE);


        }

        return Respuesta;
    }

    /**
     * Replaces the table contents with every REPORT_CONFIGURACION row whose module and option
     * match, ordered by name. If nothing matches, the result is an empty table with the four
     * headers.
     */
    private void MostrarConfiguraciones(String modulo, String filtro) {
        try {
            ResultSet resultado = sentencia.executeQuery("SELECT *" + "FROM REPORT_CONFIGURACION " + "WHERE MODULO_REPORT ='" + modulo+"'" + "AND OPCION_REPORT='" + filtro + "'" + " ORDER BY NOMBRE_REPORT ");

            // Establecer nueva fuente para el nombre de las  columnas
            JTableHeader th = TablaConfiguracion.getTableHeader();
            Font fuente = new Font("Arial", Font.ITALIC, 12);
            th.setFont(fuente);


            // Column 0 is a blank marker column, and columns 1 to 3 hold name, possible values and
            // current value. The save handler reads columns 1 and 3 by these positions.
            String titulos[] = {"", "NOMBRE", "POSIBLE", "RESPUESTA"};
            modeloTabla = new DefaultTableModel(null, titulos);


            // One array is reused for every row. addRow copies its values into the model, and the
            // model trims the six slots to its four columns.
            Object fila[] = new Object[6];

            while (resultado.next()) {
                fila[0] = " ";
                fila[1] = resultado.getString("NOMBRE_REPORT");
                fila[2] = resultado.getString("POSIBLE_REPORT");
                fila[3] = resultado.getString("VALOR_REPORT");

                modeloTabla.addRow(fila);
            }
            TablaConfiguracion.updateUI();
            // Setting a model rebuilds the table's columns, which drops earlier renderers, editors
            // and widths. That is why the column 0 renderer, the default renderer and Formato are
            // applied after this line.
            TablaConfiguracion.setModel(modeloTabla);
            TablaConfiguracion.getColumnModel().getColumn(0).setCellRenderer(TablaConfiguracion.getTableHeader().getDefaultRenderer());
            // DefaultTableModel reports Object for every column, so this renderer covers columns 1
            // to 3. Column 0 keeps the renderer set on the line before.
            TablaConfiguracion.setDefaultRenderer(Object.class, new ColorTablas());
            Formato();
            resultado.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al extraer los datos de la tabla REPORT_CONFIGURACION \n" + e.getMessage(), "Error ", JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Sets preferred widths of 10, 720, 150 and 100 pixels, 980 in all. Auto-resize is off, so a
     * viewport narrower than that scrolls horizontally. The current model needs at least four
     * columns, which both models provide.
     */
    public void Formato() {
        // CAMBIANDO TAMAÑO PREFERIDO
        TablaConfiguracion.getColumnModel().getColumn(0).setPreferredWidth(10);
        TablaConfiguracion.getColumnModel().getColumn(1).setPreferredWidth(720);
        TablaConfiguracion.getColumnModel().getColumn(2).setPreferredWidth(150);
        TablaConfiguracion.getColumnModel().getColumn(3).setPreferredWidth(100);
        TablaConfiguracion.addNotify();

    }


    /**
     * Public, so code outside this frame can reach the save button.
     */
    public JButton btConfiguracionGuardar;
    private JButton btSalirClientes;
    private JTextField coordenadas;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private Panel panel1;
    /**
     * Static, so all instances share this one reference. Each new frame's initComponents points it
     * at that frame's table.
     */
    public static JTable TablaConfiguracion;
    private JTree arbol;
}
