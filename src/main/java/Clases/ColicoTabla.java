package Clases;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the narrow marker column 0 like a row header; the selected row shows a marker and the
 * selection colour.
 */
public class ColicoTabla extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean HasFocus, int row, int column) {
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table, isSelected ? "\u25B6" : " ", isSelected, HasFocus, row, column);
        cell.setHorizontalAlignment(SwingConstants.CENTER);
        cell.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        cell.setBackground(isSelected ? Color.cyan : Color.LIGHT_GRAY);
        cell.setForeground(Color.BLACK);
        return cell;
    }
}
