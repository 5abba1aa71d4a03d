/*
 * Uses the same row striping and selection colour as the other row renderer, but text is black
 * when the Boolean in column 9 is true and red when it is false.
 */
package Clases;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class InactivosJtable extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean HasFocus, int row, int column) {
        // Unboxing needs a non-null Boolean in column 9; a null there throws while the cell is
        // painted.
        boolean b = (boolean) table.getValueAt(row, 9);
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
        Color c = (b) ? Color.BLACK : Color.RED;

        cell.setForeground(c);

        return cell;
    }
}
