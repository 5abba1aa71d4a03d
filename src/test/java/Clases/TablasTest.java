/*
 * Builds a two-row abonos table outside any window, with the same editor and renderers, and checks
 * how its cells paint and react. The check-box column V is read through its renderer and then
 * edited with a synthetic mouse press. The ColorTablas default renderer is probed for integers,
 * null cells and the selected row.
 */
package Clases;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

/** The abonos table as VentanaFacturacion builds it after a query. */
class TablasTest {

    /**
     * Row 1 has a null NOMBRE, which exercises the null case of the renderer. Column V starts
     * false in both rows.
     */
    private JTable tablaAbonos() {
        String[] titulos = {" ", "TIPO", "NUMERO", "NIT", "NOMBRE", "MONTO", "SALDO", "V"};
        DefaultTableModel m = new DefaultTableModel(null, titulos);
        m.addRow(new Object[]{" ", "RC", "1", "800", "ANA", 1500, 500, false});
        m.addRow(new Object[]{" ", "RC", "2", "801", null, 2500, 0, false});
        JTable tabla = new JTable(m);
        tabla.setSize(600, 100);
        tabla.getColumnModel().getColumn(7).setCellEditor(new Clase_CellEditor());
        tabla.getColumnModel().getColumn(7).setCellRenderer(new Clase_CellRender());
        tabla.getColumnModel().getColumn(0).setCellRenderer(new ColicoTabla());
        tabla.setDefaultRenderer(Object.class, new ColorTablas());
        return tabla;
    }

    @Test
    void laColumnaVEsUnaCasillaQueUnClicMarca() {
        JTable tabla = tablaAbonos();
        Component celda = tabla.prepareRenderer(tabla.getCellRenderer(0, 7), 0, 7);
        assertInstanceOf(JCheckBox.class, celda);
        assertEquals(false, ((JCheckBox) celda).isSelected());

        // The press carries a click count of one. editCellAt returns true only if the editor
        // accepts this event and the cell becomes editable.
        MouseEvent clic = new MouseEvent(tabla, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
        assertTrue(tabla.editCellAt(0, 7, clic));
        JCheckBox editor = (JCheckBox) tabla.getEditorComponent();
        editor.doClick();
        // The click on the editor's check box must reach the model, turning false into TRUE. The
        // renderer must then draw the box selected.
        assertEquals(Boolean.TRUE, tabla.getValueAt(0, 7));
        assertTrue(((JCheckBox) tabla.prepareRenderer(tabla.getCellRenderer(0, 7), 0, 7)).isSelected());
    }

    @Test
    void colorTablasPintaEnterosNulosYLaFilaSeleccionada() {
        JTable tabla = tablaAbonos();
        JLabel monto = (JLabel) tabla.prepareRenderer(tabla.getCellRenderer(0, 5), 0, 5);
        assertEquals("1500", monto.getText());
        JLabel nulo = (JLabel) tabla.prepareRenderer(tabla.getCellRenderer(1, 4), 1, 4);
        assertEquals("", nulo.getText());
        // Row 1's background is taken before any selection so the change after selecting it can be
        // compared. The next assertion also requires the unselected row 0 to differ from the
        // selected row 1.
        java.awt.Color sinSeleccion = tabla.prepareRenderer(tabla.getCellRenderer(1, 5), 1, 5).getBackground();
        tabla.setRowSelectionInterval(1, 1);
        assertNotEquals(sinSeleccion, tabla.prepareRenderer(tabla.getCellRenderer(1, 5), 1, 5).getBackground());
        assertNotEquals(tabla.prepareRenderer(tabla.getCellRenderer(0, 5), 0, 5).getBackground(),
                tabla.prepareRenderer(tabla.getCellRenderer(1, 5), 1, 5).getBackground());
    }
}
