/*
 * Models a cash register as an id and a name, and loads the active registers from a company
 * database into a Swing combo box. mostrarCajas first points the shared ServiciosBD connection at
 * the company, then runs one query and adds a new Cajas for each row. toString supplies the text
 * the combo shows.
 */
package Clases;

import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class Cajas {

    private Integer codigo;
    private String nombre;

    public Cajas(Integer codigo, String nombre) {
        this.codigo = codigo;
        this.nombre = nombre;
    }

    public Cajas() {
    }

    /**
     * @return the codigo
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * @param codigo the codigo to set
     */
    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre the nombre to set
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void mostrarCajas(JComboBox<Cajas> comboCajas, String user, String pass, String ruta, String compania) {
        try {
            ServiciosBD con = new ServiciosBD();
            // This must come before consultar, which runs on whatever statement the last conectar
            // call left. A failed connect shows up as an exception from the query and is handled
            // by the catch below.
            ServiciosBD.conectarcompanias(user, pass, ruta, compania);
            ResultSet rs = con.consultar("SELECT CAJA_ID, CAJA_NOMBRE FROM CAJAS WHERE CAJA_ACTIVA = 'S' ORDER BY CAJA_ID");
            while (rs.next()) {
                // The combo is not cleared first, so a second call appends every register again.
                comboCajas.addItem((new Cajas(rs.getInt("CAJA_ID"), rs.getString("CAJA_NOMBRE"))));
            }
        } catch (Exception ex) {
            Logger.getLogger(Cajas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "ERROR AL MOSTRAR LAS CAJAS" + nombre);
        }

    }

    @Override
    public String toString() {
        return nombre;
    }

}
