/*
 * Records a company's expenses in GASTOS and lists the ones already stored. The constructor opens
 * a connection to the company's sysplus.fdb, sets the date to today, fills the point-of-sale and
 * payment-method combos through PuntoVenta and FormasPago, and loads the table. Registering first
 * checks the typed amount with the default-locale number format. It then inserts one row using the
 * ids of the selected combo items and, on success, clears the two text fields and reloads the
 * table from the database, so a new expense shows up only after it has been stored.
 */
package Facturacion;

import Clases.ColicoTabla;
import Clases.ColorTablas;
import Clases.FormasPago;
import Clases.PuntoVenta;

import com.toedter.calendar.JDateChooser;

import ds.desktop.notify.DesktopNotify;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.edisoncor.gui.panel.Panel;

/**
 * Registro de gastos: los gastos registrados en una tabla, y un formulario para registrar uno
 * (punto de venta, forma de pago, dia, concepto y valor) en GASTOS.
 */
public class RegistroGastos extends JInternalFrame {

    /**
     * Opened in prepararBasedatos and shared by the insert and by MostrarGastos.
     */
    Connection conexion;

    public RegistroGastos(String user, String pass, String route, String compania) throws SQLException {
        // Must run first, since every later step fills a component that it creates.
        initComponents();
        prepararBasedatos(user, pass, route, compania);
        clFechaGasto.setDate(new Date());
        // Both combos receive the same credentials and company; the insert later reads getPtvt_id
        // and getFopa_id from their selected items.
        new PuntoVenta().mostrarPuntos(comboPuntoVenta, user, pass, route, compania);
        new FormasPago().MostrarFormas(ComboFormaGasto, user, pass, route, compania);
        // Needs conexion, so prepararBasedatos must already have run.
        MostrarGastos();
        setLocation(0, 0);
        pack();
    }

    private void initComponents() {

        pnGasto = new Panel();
        lbPuntoVenta = new JLabel();
        comboPuntoVenta = new JComboBox<>();
        lbFormaGasto = new JLabel();
        ComboFormaGasto = new JComboBox<>();
        lbFechaGasto = new JLabel();
        clFechaGasto = new JDateChooser();
        lbConceptoGasto = new JLabel();
        txtConceptoGasto = new JTextField();
        lbValorGasto = new JLabel();
        txtValorGasto = new JTextField();
        btRegistrarGasto = new JButton();
        btSalirGasto = new JButton();
        jScrollPane1 = new JScrollPane();
        TablaGastos = new JTable();

        setTitle("Registro de gastos");

        pnGasto.setColorPrimario(new Color(72, 255, 179));
        pnGasto.setColorSecundario(new Color(0, 127, 111));

        // Style 3 is bold plus italic, shared by all labels and both buttons.
        Font etiqueta = new Font("Arial", 3, 12);
        lbPuntoVenta.setFont(etiqueta);
        lbPuntoVenta.setText("PUNTO DE VENTA");
        lbFormaGasto.setFont(etiqueta);
        lbFormaGasto.setText("FORMA DE PAGO");
        lbFechaGasto.setFont(etiqueta);
        lbFechaGasto.setText("FECHA");
        lbConceptoGasto.setFont(etiqueta);
        lbConceptoGasto.setText("CONCEPTO");
        lbValorGasto.setFont(etiqueta);
        lbValorGasto.setText("VALOR");

        clFechaGasto.setDateFormatString("yyyy/MM/dd");

        btRegistrarGasto.setFont(etiqueta);
        btRegistrarGasto.setIcon(new ImageIcon(getClass().getResource("/Botones/Registrar.png")));
        btRegistrarGasto.setText("Registrar");
        btRegistrarGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRegistrarGastoActionPerformed(evt);
            }
        });

        btSalirGasto.setFont(etiqueta);
        btSalirGasto.setIcon(new ImageIcon(getClass().getResource("/Botones/sobresalir.png")));
        btSalirGasto.setText("Salir");
        btSalirGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalirGastoActionPerformed(evt);
            }
        });

        GroupLayout pnGastoLayout = new GroupLayout(pnGasto);
        pnGasto.setLayout(pnGastoLayout);
        // The five inputs sit side by side in one row at fixed widths, followed by the two
        // buttons.
        pnGastoLayout.setHorizontalGroup(
                pnGastoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbPuntoVenta)
                                .addComponent(comboPuntoVenta, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbFormaGasto)
                                .addComponent(ComboFormaGasto, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbFechaGasto)
                                .addComponent(clFechaGasto, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbConceptoGasto)
                                .addComponent(txtConceptoGasto, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbValorGasto)
                                .addComponent(txtValorGasto, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btRegistrarGasto)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSalirGasto)
                        .addContainerGap()
        );
        // The labels share a baseline on the first row; inputs and buttons are centred on the row
        // below.
        pnGastoLayout.setVerticalGroup(
                pnGastoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(lbPuntoVenta)
                                .addComponent(lbFormaGasto)
                                .addComponent(lbFechaGasto)
                                .addComponent(lbConceptoGasto)
                                .addComponent(lbValorGasto))
                        .addGroup(pnGastoLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(comboPuntoVenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ComboFormaGasto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(clFechaGasto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtConceptoGasto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtValorGasto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(btRegistrarGasto)
                                .addComponent(btSalirGasto))
                        .addContainerGap()
        );

        // The form stays at the top and the table fills the rest of the frame.
        getContentPane().add(pnGasto, BorderLayout.PAGE_START);

        TablaGastos.setFont(new Font("Arial", 2, 12));
        jScrollPane1.setViewportView(TablaGastos);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        pack();
    }

    /**
     * Registra el gasto con el valor digitado; un valor que no es un numero se avisa y no se
     * guarda.
     */
    private void btRegistrarGastoActionPerformed(java.awt.event.ActionEvent evt) {
        // Trimmed so that surrounding spaces do not fail the check that the whole text was parsed.
        String texto = txtValorGasto.getText().trim();
        ParsePosition posicion = new ParsePosition(0);
        // With a ParsePosition, parse returns null instead of throwing, and the position records
        // how far it read. "12a" reads 12 and stops at index 2 of 3, so it is rejected; an empty
        // field gives null. The separators come from the default locale, so "1,5" reads as 1.5
        // where the comma is the decimal mark and as 15 where it groups digits.
        Number valor = NumberFormat.getNumberInstance().parse(texto, posicion);
        // null catches text that does not start with a number; the index check catches trailing
        // characters.
        if (valor == null || posicion.getIndex() != texto.length()) {
            DesktopNotify.showDesktopMessage("GASTOS", "El valor del gasto debe ser un numero: " + texto, 2, 16000L);
            return;
        }
        try {
            // The placeholders follow the column list: point of sale, payment method, date,
            // concept, value.
            PreparedStatement ps = conexion.prepareStatement("INSERT INTO GASTOS (PTVT_ID, FOPA_ID, GAST_FECHA, GAST_CONCEPTO, GAST_VALOR) VALUES (?, ?, ?, ?, ?)");
            // With an empty combo the index is -1, getItemAt returns null and this throws
            // NullPointerException, which the catch below reports. A cleared date chooser fails in
            // the same way two lines down.
            ps.setInt(1, comboPuntoVenta.getItemAt(comboPuntoVenta.getSelectedIndex()).getPtvt_id());
            ps.setInt(2, ComboFormaGasto.getItemAt(ComboFormaGasto.getSelectedIndex()).getFopa_id());
            ps.setDate(3, new java.sql.Date(clFechaGasto.getDate().getTime()));
            ps.setString(4, txtConceptoGasto.getText());
            // The checked number, e.g. "2500" is stored as 2500.0.
            ps.setDouble(5, valor.doubleValue());
            ps.executeUpdate();
            ps.close();
            DesktopNotify.showDesktopMessage("GASTOS", "Gasto registrado con exito.", 7, 16000L);
            // Only concept and value are cleared; point of sale, payment method and date stay as
            // they are for the next entry.
            txtConceptoGasto.setText("");
            txtValorGasto.setText("");
            // Reloads from the database so the new row appears with the stored values.
            MostrarGastos();
        } catch (SQLException | NullPointerException e) {
            DesktopNotify.showDesktopMessage("GASTOS", "No se pudo registrar el gasto " + e.getMessage(), 3, 16000L);
        }
    }

    private void btSalirGastoActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Builds a new model on every call, replacing the table's previous one. The inner joins list
     * only expenses whose point of sale and payment method both match a row, ordered by GAST_ID.
     */
    private void MostrarGastos() {
        String titulos[] = {" ", "FECHA", "PUNTO DE VENTA", "FORMA DE PAGO", "CONCEPTO", "VALOR"};
        // Starts with no rows and six columns; column 0 is the marker column.
        DefaultTableModel m = new DefaultTableModel(null, titulos);
        try {
            PreparedStatement ps = conexion.prepareStatement("SELECT G.GAST_FECHA, P.PTVT_NOM, F.FOPA_NOM, G.GAST_CONCEPTO, G.GAST_VALOR FROM GASTOS G"
                    + " JOIN PUNTO_VENTA P ON P.PTVT_ID = G.PTVT_ID JOIN FORMAS_PAGO F ON F.FOPA_ID = G.FOPA_ID ORDER BY G.GAST_ID");
            ResultSet r = ps.executeQuery();
            while (r.next()) {
                // The " " fills the marker column; the values follow the SELECT positions 1 to 5.
                m.addRow(new Object[]{" ", r.getDate(1), r.getString(2), r.getString(3), r.getString(4), r.getDouble(5)});
            }
            r.close();
            ps.close();
        } catch (SQLException e) {
            DesktopNotify.showDesktopMessage("WARNING", "Error al extraer los datos de la Tabla: GASTOS - Metodo: MOSTRARGASTOS " + e.getMessage(), 2, 16000L);
        }
        TablaGastos.setModel(m);
        // setModel rebuilds the columns, which drops any renderer set on a column, so this must
        // follow every setModel.
        TablaGastos.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
        // DefaultTableModel reports Object as the class of every column, so ColorTablas draws
        // columns 1 to 5, including the dates and doubles. Column 0 keeps its own renderer, which
        // takes precedence.
        TablaGastos.setDefaultRenderer(Object.class, new ColorTablas());
    }

    private void prepararBasedatos(String user, String pass, String ruta, String compania) throws SQLException {
        // Same path layout as in InformesVentas: ruta\Datos\<compania>\sysplus.fdb.
        String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
        conexion = DriverManager.getConnection(DSN, user, pass);
    }

    /**
     * Its items are FormasPago; getFopa_id supplies FOPA_ID for the insert.
     */
    private JComboBox<FormasPago> ComboFormaGasto;
    private JTable TablaGastos;
    private JButton btRegistrarGasto;
    private JButton btSalirGasto;
    private JDateChooser clFechaGasto;
    private JComboBox<PuntoVenta> comboPuntoVenta;
    private JScrollPane jScrollPane1;
    private JLabel lbConceptoGasto;
    private JLabel lbFechaGasto;
    private JLabel lbFormaGasto;
    private JLabel lbPuntoVenta;
    private JLabel lbValorGasto;
    private Panel pnGasto;
    private JTextField txtConceptoGasto;
    private JTextField txtValorGasto;
}
