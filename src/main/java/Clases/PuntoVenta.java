/*
 * Models a point of sale as an id and a name, and fills a Swing combo with every point from a
 * company database, ordered by id. mostrarPuntos switches the shared ServiciosBD connection first,
 * then appends one new PuntoVenta per row. toString supplies the combo text.
 */
package Clases;

import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class PuntoVenta {

    int ptvt_id;
    String ptvt_nom;

    public int getPtvt_id() {
        return ptvt_id;
    }

    public void setPtvt_id(int ptvt_id) {
        this.ptvt_id = ptvt_id;
    }

    public String getPtvt_nom() {
        return ptvt_nom;
    }

    public void setPtvt_nom(String ptvt_nom) {
        this.ptvt_nom = ptvt_nom;
    }

    /**
     * Because this is private, filled instances come only from mostrarPuntos; other code gets the
     * empty constructor and the setters.
     */
    private PuntoVenta(int ptvt_id, String ptvt_nom) {
        this.ptvt_id = ptvt_id;
        this.ptvt_nom = ptvt_nom;
    }

    public PuntoVenta() {
    }

    public void mostrarPuntos(JComboBox<PuntoVenta> comboPuntoVenta, String user, String pass, String ruta, String compania) {
        try {
            ServiciosBD con = new ServiciosBD();
            ServiciosBD.conectarcompanias(user, pass, ruta, compania);
            ResultSet rs = con.consultar("SELECT PTVT_ID, PTVT_NOM FROM PUNTO_VENTA ORDER BY PTVT_ID");
            while (rs.next()) {
                comboPuntoVenta.addItem((new PuntoVenta(rs.getInt("PTVT_ID"), rs.getString("PTVT_NOM"))));
            }
        } catch (Exception ex) {
            Logger.getLogger(PuntoVenta.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "ERROR AL MOSTRAR PUNTO DE VENTA" + ptvt_nom);
        }
    }

    @Override
    public String toString() {
        return ptvt_nom;
    }
}
