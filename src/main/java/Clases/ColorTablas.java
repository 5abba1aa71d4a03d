package Clases;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws every Object-class cell (String, Integer or null) with alternate row colours and the
 * selection colour, as InactivosJtable does, without reading any other column.
 */
public class ColorTablas extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean HasFocus, int row, int column) {
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, HasFocus, row, column);
        if (row % 2 == 0) {
            cell.setBackground(Color.WHITE);
        } else {
            cell.setBackground(Color.LIGHT_GRAY);
        }
        cell.setForeground(Color.BLACK);
        if (isSelected) {
            cell.setBackground(Color.cyan);
        }
        return cell;
    }
}
