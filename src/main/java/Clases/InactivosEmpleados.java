/*
 * Paints table cells with white and light gray on alternating rows and cyan for the selection.
 * Text is black when column 9 of that row is null or empty, and red otherwise.
 */
package Clases;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class InactivosEmpleados extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean HasFocus, int row, int column) {
        // Reads with view indices and casts to String, so column 9 must hold Strings or null.
        String b = (String) table.getValueAt(row, 9);
        System.out.println("");
        boolean v = (b == null || b.isEmpty()) ? true : false;
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, HasFocus, row, column);
        if (row % 2 == 0) {
            cell.setBackground(Color.WHITE);
        } else {
            cell.setBackground(Color.LIGHT_GRAY);
        }
        if (isSelected) {
            cell.setBackground(Color.cyan);
            cell.setForeground(Color.BLACK);
        }
        Color c = Color.RED;
        if (v) {
            c = Color.BLACK;
        }
        // This runs after the selection branch, so selected rows with a non-empty column 9 still
        // show red text.
        cell.setForeground(c);

        return cell;
    }
}
