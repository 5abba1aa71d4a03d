/*
 * Models a contract type as a text id and a label, and fills a Swing combo with types read from a
 * company database. Both loaders switch the shared ServiciosBD connection to the company before
 * querying. Each adds one new Contratos per row and reports failures as a desktop notification
 * instead of a dialog. toString gives the label the combo shows.
 */
package Clases;

import ds.desktop.notify.DesktopNotify;

import java.sql.ResultSet;

import javax.swing.JComboBox;

public class Contratos {

    private String CONTRA_ID;
    private String CONTRA_TIPO;

    public String getCONTRA_ID() {
        return CONTRA_ID;
    }

    public void setCONTRA_ID(String CONTRA_ID) {
        this.CONTRA_ID = CONTRA_ID;
    }

    public String getCONTRA_TIPO() {
        return CONTRA_TIPO;
    }

    public void setCONTRA_TIPO(String CONTRA_TIPO) {
        this.CONTRA_TIPO = CONTRA_TIPO;
    }

    public Contratos(String CONTRA_ID, String CONTRA_TIPO) {
        this.CONTRA_ID = CONTRA_ID;
        this.CONTRA_TIPO = CONTRA_TIPO;
    }

    public Contratos() {
    }

    public void MostrarContratos(JComboBox<Contratos> ComboContratoEmpleado, String user, String pass, String ruta, String compañia) {
        try {
            ServiciosBD con = new ServiciosBD();
            ServiciosBD.conectarcompanias(user, pass, ruta, compañia);
            // Reads every row with no filter and no ordering, and appends to whatever the combo
            // already holds.
            ResultSet rs = con.consultar(" SELECT CONTRA_ID, CONTRA_TIPO FROM REPORT_TIPOCONTRA");
            while (rs.next()) {
                ComboContratoEmpleado.addItem((new Contratos(rs.getString("CONTRA_ID"), rs.getString("CONTRA_TIPO"))));
            }
        } catch (Exception ex) {
            DesktopNotify.showDesktopMessage("COMBO CONTRATO", "ERROR AL MOSTRAR LAS FORMAS PAGO" + CONTRA_TIPO, 3, 16000);
        }
    }

    /**
     * Adds only rows whose CONTRA_ID equals contrato, so the combo gains one item per matching row
     * and none when nothing matches.
     */
    public void MostrarContratosM(JComboBox<Contratos> ComboContratoEmpleado, String user, String pass, String ruta, String compañia, String contrato) {
        try {
            ServiciosBD con = new ServiciosBD();
            ServiciosBD.conectarcompanias(user, pass, ruta, compañia);
            // escape single quotes so the value stays inside the SQL literal
            String contratoSeguro = contrato == null ? null : contrato.replace("'", "''");
            ResultSet rs = con.consultar(" SELECT CONTRA_ID, CONTRA_TIPO FROM REPORT_TIPOCONTRA WHERE CONTRA_ID = '" + contratoSeguro + "'");
            while (rs.next()) {
                ComboContratoEmpleado.addItem((new Contratos(rs.getString("CONTRA_ID"), rs.getString("CONTRA_TIPO"))));
            }
        } catch (Exception ex) {
            DesktopNotify.showDesktopMessage("COMBO CONTRATO", "ERROR AL MOSTRAR EL CONTRATO M" + CONTRA_TIPO, 3, 16000);

        }
    }

    @Override
    public String toString() {
        return CONTRA_TIPO;
    }

}
