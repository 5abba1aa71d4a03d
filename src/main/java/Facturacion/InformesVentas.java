/*
 * Prints the day's sales report for one cash register of a company. The constructor opens a
 * connection to the company's sysplus.fdb, sets the date to today and fills the register combo
 * through Cajas.mostrarCajas. The print button fills ReportCajaDia.jasper with the selected
 * register's code, the day with no time, and the company name, runs it over that connection and
 * opens a JasperViewer. setNombrecompania should be called before printing, or COMPANIA keeps its
 * initial empty value.
 */
package Facturacion;

import Clases.Cajas;

import com.toedter.calendar.JDateChooser;

import ds.desktop.notify.DesktopNotify;

import java.awt.Color;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.edisoncor.gui.panel.Panel;

/**
 * Informe de ventas: la caja y el dia elegidos se imprimen con Reportes/ReportCajaDia.jasper sobre
 * la conexion de la compania.
 */
public class InformesVentas extends JInternalFrame {

    /**
     * Opened once by prepararBasedatos and reused by every print.
     */
    Connection conexion;
    /**
     * Starts non-null, so the report always receives a String for COMPANIA.
     */
    private String nombrecompania = "";

    public InformesVentas(String user, String pass, String route, String compania) throws SQLException {
        // Must come first, because the next steps set the date chooser and fill the combo that it
        // creates.
        initComponents();
        // An SQLException here (bad credentials or path) ends construction before the combo is
        // filled.
        prepararBasedatos(user, pass, route, compania);
        clFechaInforme.setDate(new Date());
        // Receives the same credentials and company; printing later reads getCodigo from the Cajas
        // item selected here.
        new Cajas().mostrarCajas(comboCajasInforme, user, pass, route, compania);
        // Places the internal frame at the top-left corner of its container.
        setLocation(0, 0);
        pack();
    }

    /**
     * Recibe el nombre de la compania que se imprime en el informe.
     */
    public void setNombrecompania(String nombrecompania) {
        this.nombrecompania = nombrecompania;
    }

    private void initComponents() {

        pnInforme = new Panel();
        lbCajaInforme = new JLabel();
        comboCajasInforme = new JComboBox<>();
        lbFechaInforme = new JLabel();
        clFechaInforme = new JDateChooser();
        btImprimirInforme = new JButton();
        btSalirInforme = new JButton();

        setTitle("Informe de ventas");

        pnInforme.setColorPrimario(new Color(72, 255, 179));
        pnInforme.setColorSecundario(new Color(0, 127, 111));

        lbCajaInforme.setFont(new Font("Arial", 3, 12));
        lbCajaInforme.setText("CAJA");

        comboCajasInforme.setFont(new Font("Arial", 2, 12));

        lbFechaInforme.setFont(new Font("Arial", 3, 12));
        lbFechaInforme.setText("FECHA");

        // Same pattern that the print step uses to strip the time from the date.
        clFechaInforme.setDateFormatString("yyyy/MM/dd");

        btImprimirInforme.setFont(new Font("Arial", 3, 12));
        btImprimirInforme.setIcon(new ImageIcon(getClass().getResource("/Botones/Imprimirbt.png")));
        btImprimirInforme.setText("Imprimir");
        btImprimirInforme.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirInformeActionPerformed(evt);
            }
        });

        btSalirInforme.setFont(new Font("Arial", 3, 12));
        btSalirInforme.setIcon(new ImageIcon(getClass().getResource("/Botones/sobresalir.png")));
        btSalirInforme.setText("Salir");
        btSalirInforme.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalirInformeActionPerformed(evt);
            }
        });

        GroupLayout pnInformeLayout = new GroupLayout(pnInforme);
        pnInforme.setLayout(pnInformeLayout);
        pnInformeLayout.setHorizontalGroup(
                pnInformeLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnInformeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lbCajaInforme)
                                .addComponent(comboCajasInforme, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lbFechaInforme)
                                .addComponent(clFechaInforme, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addGroup(pnInformeLayout.createSequentialGroup()
                                        .addComponent(btImprimirInforme)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btSalirInforme)))
                        .addContainerGap()
        );
        pnInformeLayout.setVerticalGroup(
                pnInformeLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lbCajaInforme)
                        .addComponent(comboCajasInforme, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbFechaInforme)
                        .addComponent(clFechaInforme, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnInformeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(btImprimirInforme)
                                .addComponent(btSalirInforme))
                        .addContainerGap()
        );

        getContentPane().add(pnInforme);

        pack();
    }

    /**
     * Llena ReportCajaDia con el dia (sin hora), la caja y el nombre de la compania, y lo muestra.
     */
    private void btImprimirInformeActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            SimpleDateFormat formato1 = new SimpleDateFormat("yyyy/MM/dd");
            // Formatting to yyyy/MM/dd and parsing back drops the time, so a value picked at 14:32
            // becomes midnight of the same day.
            Date fechainforme = formato1.parse(formato1.format(clFechaInforme.getDate()));
            // The report receives the register's numeric code, not the combo's text.
            int caja = comboCajasInforme.getItemAt(comboCajasInforme.getSelectedIndex()).getCodigo();

            // Keys are matched by name to the report's parameters: DIA as a java.util.Date, CAJA
            // as an autoboxed Integer, COMPANIA as a String.
            Map<String, Object> parametros = new HashMap<>();
            parametros.put("DIA", fechainforme);
            parametros.put("CAJA", caja);
            parametros.put("COMPANIA", nombrecompania);

            // The relative path is resolved against the process's working directory, and the
            // report's query runs on the company connection.
            JasperPrint jasperPrint = JasperFillManager.fillReport("Reportes/ReportCajaDia.jasper", parametros, conexion);
            // false keeps the application running when the viewer window is closed.
            JasperViewer ventavisor = new JasperViewer(jasperPrint, false);
            ventavisor.setTitle("Informe de caja del dia");
            ventavisor.setVisible(true);
        } catch (ParseException | JRException ex) {
            DesktopNotify.showDesktopMessage("ERROR", "Error al imprimir el informe " + ex.getMessage(), 3, 16000L);
        }
    }

    private void btSalirInformeActionPerformed(java.awt.event.ActionEvent evt) {
        // Closes only this internal frame.
        dispose();
    }

    private void prepararBasedatos(String user, String pass, String ruta, String compania) throws SQLException {
        // For example, ruta "C:\App" with compania "EMP1" gives
        // "jdbc:firebirdsql:C:\App\Datos\EMP1\sysplus.fdb".
        String DSN = "jdbc:firebirdsql:" + ruta + "\\Datos\\" + compania + "\\sysplus.fdb";
        conexion = DriverManager.getConnection(DSN, user, pass);
    }

    private JButton btImprimirInforme;
    private JButton btSalirInforme;
    private JDateChooser clFechaInforme;
    /**
     * Holds Cajas objects, whose getCodigo supplies the report's CAJA parameter.
     */
    private JComboBox<Cajas> comboCajasInforme;
    private JLabel lbCajaInforme;
    private JLabel lbFechaInforme;
    private Panel pnInforme;
}
