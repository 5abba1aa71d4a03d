/*
 * Models a payment method as a numeric id and a name, and loads every row of the payment-method
 * table into a Swing combo. MostrarFormas points the shared ServiciosBD connection at the company
 * database, queries, and appends one new FormasPago per row. Errors are logged and shown in a
 * dialog, and toString is the combo's display text.
 */
package Clases;

import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class FormasPago {

    private int fopa_id;
    private String fopa_nom;

    public int getFopa_id() {
        return fopa_id;
    }

    public void setFopa_id(int fopa_id) {
        this.fopa_id = fopa_id;
    }

    public String getFopa_nom() {
        return fopa_nom;
    }

    public void setFopa_nom(String fopa_nom) {
        this.fopa_nom = fopa_nom;
    }

    public FormasPago(int fopa_id, String fopa_nom) {
        this.fopa_id = fopa_id;
        this.fopa_nom = fopa_nom;
    }

    public FormasPago() {

    }

    public void MostrarFormas(JComboBox<FormasPago> ComboFormaGasto, String user, String pass, String ruta, String compania) {
        try {
            ServiciosBD con = new ServiciosBD();
            ServiciosBD.conectarcompanias(user, pass, ruta, compania);
            // There is no ORDER BY, so items appear in whatever order the database returns.
            ResultSet rs = con.consultar("SELECT FOPA_ID, FOPA_NOM FROM FORMAS_PAGO");
            while (rs.next()) {
                ComboFormaGasto.addItem((new FormasPago(rs.getInt("FOPA_ID"), rs.getString("FOPA_NOM"))));
            }
        } catch (Exception ex) {
            Logger.getLogger(Cajas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "ERROR AL MOSTRAR LAS FORMAS PAGO" + fopa_nom);
        }

    }

    @Override
    public String toString() {
        return fopa_nom;
    }

}
