/*
 * Shows a Swing internal frame for searching articles in a read-only, sortable table. Four radio
 * buttons pick one search field, and a text box takes the search term. Pressing Enter in the box
 * or clicking the search button turns the chosen field into "S"/"N" flags and reads the term in
 * upper case. Clicking or pressing on the table installs a ColicoTabla renderer on column 0, and a
 * click shows the clicked cell's text as the table tooltip. Escape in the search box or the exit
 * button disposes the frame.
 */
package Precios;

import Clases.ColicoTabla;

import java.awt.event.KeyEvent;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.DefaultComboBoxModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The constructor only builds the components and never calls setVisible, so the caller must add
 * the frame to a container such as a desktop pane and show it.
 */
public class PreciosArticulos extends javax.swing.JInternalFrame 
{
    ResultSet r;
    DefaultTableModel m;
    DefaultTableModel c;
    DefaultComboBoxModel a;
    DefaultTableCellRenderer ren;
    Connection conexion;
    Statement sentencia;
    CallableStatement cs=null;
    private Object panelInterno;
    private String user;
    private String pass;
    private String ruta;
    private String compañia;
    private int contInicial;
    private String bodegas;
    public javax.swing.JButton btBusquedaClientes;
    private javax.swing.JButton btSalirClientes;
    public javax.swing.JButton btSeleccionarClientes;
    private javax.swing.JCheckBox ckMostrarInactivos;
    private javax.swing.JScrollPane jScrollPane1;
    private org.edisoncor.gui.panel.Panel pnlArticulosPrecios;
    public javax.swing.JRadioButton rdBusquedaCodigo;
    public javax.swing.JRadioButton rdBusquedaGrupo;
    public javax.swing.JRadioButton rdBusquedaNombre;
    public javax.swing.JRadioButton rdBusquedaUnidad;
    /**
     * Each frame holds its own table, which its handlers below read and change.
     */
    public javax.swing.JTable tablaArticulos;
    public javax.swing.JTextField txtBusquedaCliente;
    
    /**
     * Builds and lays out every component; no field outside the widgets gets a value here.
     */
    public PreciosArticulos() {
        
        initComponents();
     
    }

    /**
     * Creates the widgets, wires each listener to the private handler below, lays everything out
     * with a GroupLayout and packs the frame. Handlers can only run after this returns, because
     * they read the fields assigned here.
     */
    private void initComponents() {

        pnlArticulosPrecios = new org.edisoncor.gui.panel.Panel();
        rdBusquedaCodigo = new javax.swing.JRadioButton();
        rdBusquedaNombre = new javax.swing.JRadioButton();
        rdBusquedaGrupo = new javax.swing.JRadioButton();
        rdBusquedaUnidad = new javax.swing.JRadioButton();
        txtBusquedaCliente = new javax.swing.JTextField();
        btBusquedaClientes = new javax.swing.JButton();
        ckMostrarInactivos = new javax.swing.JCheckBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        // Anonymous subclass: cells are never editable, so double clicks and typing never open an
        // editor, and selection is steered away from column 0.
        tablaArticulos = new javax.swing.JTable() {
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }

            // column 0 is never selected; selection moves to column 1
            public void changeSelection(int rowIndex, int columnIndex,
                    boolean toggle, boolean extend) {
                // Redirects selection to column 1. With the header unable to reorder columns, view
                // column 0 stays the same model column, so this always skips the same data.
                if (columnIndex == 0) {
                    super.changeSelection(rowIndex, columnIndex + 1,
                            toggle, extend);
                } else {
                    super.changeSelection(rowIndex, columnIndex,
                            toggle, extend);
                }
            }
        };
        btSeleccionarClientes = new javax.swing.JButton();
        btSalirClientes = new javax.swing.JButton();

        // The preferred size is set before pack(), so pack() sizes the frame to 800x600 rather
        // than to the components' own preferred sizes.
        setPreferredSize(new java.awt.Dimension(800, 600));

        pnlArticulosPrecios.setColorPrimario(new java.awt.Color(0, 153, 102));
        pnlArticulosPrecios.setColorSecundario(new java.awt.Color(0, 102, 51));

        rdBusquedaCodigo.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        rdBusquedaCodigo.setText("Codigo");
        rdBusquedaCodigo.setContentAreaFilled(false);
        rdBusquedaCodigo.setFocusTraversalPolicyProvider(true);
        // The four radio buttons are in no ButtonGroup. Each one is paired with a click handler
        // that forces it on and an action handler that clears the other three, and together these
        // keep at most one selected.
        rdBusquedaCodigo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rdBusquedaCodigoMouseClicked(evt);
            }
        });
        // An action event fires on mouse release, before mouseClicked. A click on an already
        // selected button first toggles it off, so its action handler sees it deselected and
        // clears nothing; the click handler then turns it back on.
        rdBusquedaCodigo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdBusquedaCodigoActionPerformed(evt);
            }
        });

        rdBusquedaNombre.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        rdBusquedaNombre.setText("Nombre");
        rdBusquedaNombre.setOpaque(false);
        rdBusquedaNombre.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rdBusquedaNombreMouseClicked(evt);
            }
        });
        rdBusquedaNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdBusquedaNombreActionPerformed(evt);
            }
        });

        rdBusquedaGrupo.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        rdBusquedaGrupo.setText("Grupo");
        rdBusquedaGrupo.setContentAreaFilled(false);
        rdBusquedaGrupo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rdBusquedaGrupoMouseClicked(evt);
            }
        });
        rdBusquedaGrupo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdBusquedaGrupoActionPerformed(evt);
            }
        });

        rdBusquedaUnidad.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        rdBusquedaUnidad.setText("Unidad");
        rdBusquedaUnidad.setContentAreaFilled(false);
        rdBusquedaUnidad.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rdBusquedaUnidadMouseClicked(evt);
            }
        });
        rdBusquedaUnidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdBusquedaUnidadActionPerformed(evt);
            }
        });

        txtBusquedaCliente.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        // Uses keyPressed rather than keyTyped because Escape and Enter are matched by key code,
        // which keyTyped events do not carry.
        txtBusquedaCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBusquedaClienteKeyPressed(evt);
            }
        });

        btBusquedaClientes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/buscar.png"))); // NOI18N
        btBusquedaClientes.setBorderPainted(false);
        btBusquedaClientes.setContentAreaFilled(false);
        btBusquedaClientes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btBusquedaClientesActionPerformed(evt);
            }
        });

        ckMostrarInactivos.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        ckMostrarInactivos.setText("Mostrar inactivos");
        ckMostrarInactivos.setContentAreaFilled(false);
        ckMostrarInactivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckMostrarInactivosActionPerformed(evt);
            }
        });

        // The auto row sorter reorders only the view. Every index read from the selection below is
        // a view index and is passed straight back to view-based getValueAt, so a sorted table
        // still reads the clicked cell.
        tablaArticulos.setAutoCreateRowSorter(true);
        tablaArticulos.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        // The initial model has four rows and no columns, so the table shows no cells until a
        // model with columns is set on it.
        tablaArticulos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {}
            ));
        // With auto-resize off, columns keep their own widths and the scroll pane shows a
        // horizontal bar when they exceed the viewport.
        tablaArticulos.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tablaArticulos.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        tablaArticulos.setDropMode(javax.swing.DropMode.ON);
        tablaArticulos.setGridColor(new java.awt.Color(0, 0, 0));
        tablaArticulos.setName("Clientes"); // NOI18N
        tablaArticulos.setOpaque(false);
        // Selected cells are drawn as red text on a black background.
        tablaArticulos.setSelectionBackground(new java.awt.Color(0, 0, 0));
        tablaArticulos.setSelectionForeground(new java.awt.Color(255, 0, 0));
        tablaArticulos.getTableHeader().setResizingAllowed(false);
        // Blocking reordering keeps view column 0 equal to model column 0, which both the
        // changeSelection override and the column 0 renderer rely on.
        tablaArticulos.getTableHeader().setReorderingAllowed(false);
        // After a sort the selection stays at the same view row index, so the highlighted row can
        // then belong to a different article.
        tablaArticulos.setUpdateSelectionOnSort(false);
        tablaArticulos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tablaArticulosFocusGained(evt);
            }
        });
        // mouseClicked runs its two handlers in this order, and mousePressed has already run
        // before either of them for the same click.
        tablaArticulos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaArticulosMouseClicked(evt);
                tablaArticulostablaClentesDobleClick(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tablaArticulosMousePressed(evt);
            }
        });
        tablaArticulos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaArticulosEnterPress(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tablaArticulosKeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(tablaArticulos);

        btSeleccionarClientes.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        btSeleccionarClientes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Seleccionar.png"))); // NOI18N
        btSeleccionarClientes.setBorderPainted(false);
        btSeleccionarClientes.setContentAreaFilled(false);
        btSeleccionarClientes.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btSeleccionarClientes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSeleccionarClientesActionPerformed(evt);
            }
        });
        btSeleccionarClientes.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                btSeleccionarClientesKeyTyped(evt);
            }
        });

        btSalirClientes.setFont(new java.awt.Font("Arial", 2, 12)); // NOI18N
        btSalirClientes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Botones/Cancelar.png"))); // NOI18N
        btSalirClientes.setBorderPainted(false);
        btSalirClientes.setContentAreaFilled(false);
        btSalirClientes.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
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

        javax.swing.GroupLayout pnlArticulosPreciosLayout = new javax.swing.GroupLayout(pnlArticulosPrecios);
        pnlArticulosPrecios.setLayout(pnlArticulosPreciosLayout);
        // Horizontally, the search row runs left to right: radio buttons at fixed widths, then a
        // text field of preferred width 384 that takes all spare width, then the icon button and
        // the checkbox. The table spans the full width. The two bottom buttons are 85 px each, and
        // a trailing gap from 0 to 651 px keeps them at the left edge.
        pnlArticulosPreciosLayout.setHorizontalGroup(
            pnlArticulosPreciosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlArticulosPreciosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlArticulosPreciosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlArticulosPreciosLayout.createSequentialGroup()
                        .addComponent(rdBusquedaCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(rdBusquedaNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(rdBusquedaGrupo, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(rdBusquedaUnidad, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtBusquedaCliente, javax.swing.GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btBusquedaClientes, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(ckMostrarInactivos, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1)
                    .addGroup(pnlArticulosPreciosLayout.createSequentialGroup()
                        .addComponent(btSeleccionarClientes, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btSalirClientes, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 651, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the radio buttons and text field share a baseline, and the search button and
        // checkbox are top-aligned beside them at 24 px. The table's preferred height is 426, and
        // it absorbs any extra height; the bottom buttons sit beneath it.
        pnlArticulosPreciosLayout.setVerticalGroup(
            pnlArticulosPreciosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlArticulosPreciosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlArticulosPreciosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlArticulosPreciosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(rdBusquedaCodigo)
                        .addComponent(rdBusquedaNombre)
                        .addComponent(rdBusquedaUnidad)
                        .addComponent(rdBusquedaGrupo)
                        .addComponent(txtBusquedaCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(btBusquedaClientes, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ckMostrarInactivos, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlArticulosPreciosLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btSeleccionarClientes)
                    .addComponent(btSalirClientes))
                .addContainerGap())
        );

        getContentPane().add(pnlArticulosPrecios, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Forces the button on after the click's toggle. Example: with Codigo already selected, a
     * click toggles it off and then this sets it back on, so the selection survives a repeat
     * click.
     */
    private void rdBusquedaCodigoMouseClicked(java.awt.event.MouseEvent evt) {
        rdBusquedaCodigo.setSelected(true);
    }

    /**
     * Clears the other three only while this button is on. When a click has just turned it off,
     * nothing changes until the click handler turns it back on.
     */
    private void rdBusquedaCodigoActionPerformed(java.awt.event.ActionEvent evt) {
        if (rdBusquedaCodigo.isSelected()) {
            rdBusquedaGrupo.setSelected(false);
            rdBusquedaNombre.setSelected(false);
            rdBusquedaUnidad.setSelected(false);
        }
    }

    /**
     * Same re-select step as for Codigo, applied to Nombre.
     */
    private void rdBusquedaNombreMouseClicked(java.awt.event.MouseEvent evt) {
        rdBusquedaNombre.setSelected(true);
    }

    /**
     * Keeps Nombre the only selected option.
     */
    private void rdBusquedaNombreActionPerformed(java.awt.event.ActionEvent evt) {
        if (rdBusquedaNombre.isSelected()) {
            rdBusquedaGrupo.setSelected(false);
            rdBusquedaCodigo.setSelected(false);
            rdBusquedaUnidad.setSelected(false);
        }
    }

    /**
     * Same re-select step as for Codigo, applied to Grupo.
     */
    private void rdBusquedaGrupoMouseClicked(java.awt.event.MouseEvent evt) {
       rdBusquedaGrupo.setSelected(true);
    }

    /**
     * Keeps Grupo the only selected option.
     */
    private void rdBusquedaGrupoActionPerformed(java.awt.event.ActionEvent evt) {
        if (rdBusquedaGrupo.isSelected()) {
            rdBusquedaNombre.setSelected(false);
            rdBusquedaCodigo.setSelected(false);
            rdBusquedaUnidad.setSelected(false);
        }
    }

    /**
     * Same re-select step as for Codigo, applied to Unidad.
     */
    private void rdBusquedaUnidadMouseClicked(java.awt.event.MouseEvent evt) {
        rdBusquedaUnidad.setSelected(true);
    }

    /**
     * Keeps Unidad the only selected option.
     */
    private void rdBusquedaUnidadActionPerformed(java.awt.event.ActionEvent evt) {
        if (rdBusquedaUnidad.isSelected()) {
            rdBusquedaNombre.setSelected(false);
            rdBusquedaCodigo.setSelected(false);
            rdBusquedaGrupo.setSelected(false);
        }
    }

   

    /**
     * Escape and Enter are checked separately. Because dispose() does not return early, the Enter
     * check still runs after an Escape event, but a single event carries only one key code.
     */
    private void txtBusquedaClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Passes null as the event; the search handler never reads its parameter, so the null
            // does no harm.
            btBusquedaClientesActionPerformed(null);
        }
        
    }

    /**
     * Builds one "S"/"N" flag per search field from the selected radio button, and reads the
     * search text in upper case. If no radio button is selected, which is the state right after
     * construction, all five locals stay null.
     */
    private void btBusquedaClientesActionPerformed(java.awt.event.ActionEvent evt) {
        String bcodigo = null;
        String bnombre = null;
        String bgrupo = null;
        String bunidad = null;
        String btexto = null;
        // The four checks are independent ifs. Because the radio handlers keep at most one option
        // selected, at most one branch runs; example: with Grupo selected, the flags become codigo
        // N, nombre N, grupo S, unidad N.
        if (rdBusquedaCodigo.isSelected()) {
            bcodigo = "S";
            bnombre = "N";
            bgrupo = "N";
            bunidad = "N";
            // The upper-casing uses the default locale, so letters outside plain ASCII follow that
            // locale's case rules.
            btexto = txtBusquedaCliente.getText().toUpperCase();
        }
        if (rdBusquedaNombre.isSelected()) {
            bcodigo = "N";
            bnombre = "S";
            bgrupo = "N";
            bunidad = "N";
            btexto = txtBusquedaCliente.getText().toUpperCase();
        }
        if (rdBusquedaGrupo.isSelected()) {
            bcodigo = "N";
            bnombre = "N";
            bgrupo = "S";
            bunidad = "N";
            btexto = txtBusquedaCliente.getText().toUpperCase();
        }
        if (rdBusquedaUnidad.isSelected()) {
            bcodigo = "N";
            bnombre = "N";
            bgrupo = "N";
            bunidad = "S";
            btexto = txtBusquedaCliente.getText().toUpperCase();
        }

    }

    private void ckMostrarInactivosActionPerformed(java.awt.event.ActionEvent evt) {
        if (ckMostrarInactivos.isSelected()) {
        }

    }

    

    private void tablaArticulosFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void tablaArticulosMouseClicked(java.awt.event.MouseEvent evt) {
        // Both indexes come from the current selection, not from the click point. The
        // changeSelection override means the column is never 0 here; a click on column 0 reads
        // column 1 of that row. With no selection, getSelectedRow returns -1, which getValueAt
        // does not accept.
        int row = tablaArticulos.getSelectedRow();
        int index = tablaArticulos.getSelectedColumn();
        // A new ColicoTabla renderer replaces column 0's renderer on every click, just as
        // mousePressed already did moments earlier for the same click.
        tablaArticulos.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
        // The cast assumes the selected cell holds a String or null; any other cell type fails the
        // cast. A null value sets an empty tooltip, which hides it.
        String dato = (String) tablaArticulos.getValueAt(row, index);
        tablaArticulos.setToolTipText(dato);
    }

    private void tablaArticulostablaClentesDobleClick(java.awt.event.MouseEvent evt) {
        
    }

    private void tablaArticulosMousePressed(java.awt.event.MouseEvent evt) {
        // Runs on every press, before the selection-reading click handler, so column 0 carries the
        // ColicoTabla renderer by the time the click is handled.
        tablaArticulos.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
    }

    private void tablaArticulosEnterPress(java.awt.event.KeyEvent evt) {
    }

    private void tablaArticulosKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void btSeleccionarClientesActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btSeleccionarClientesKeyTyped(java.awt.event.KeyEvent evt) {

    }

    /**
     * Disposing the internal frame removes it from its container and releases its components; any
     * open search state is discarded with it.
     */
    private void btSalirClientesActionPerformed(java.awt.event.ActionEvent evt) {
        
        dispose();
    }

    private void btSalirClientesKeyTyped(java.awt.event.KeyEvent evt) {

    }
}
