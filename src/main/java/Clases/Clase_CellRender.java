/*
 * Renders a table cell as a centred check box that is ticked only for Boolean.TRUE, with
 * alternating row colours.
 */
package Clases;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean cell as a check box that follows its value.
 */
public class Clase_CellRender extends JCheckBox implements TableCellRenderer {

    public Clase_CellRender() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean HasFocus, int row, int column) {
        // equals on Boolean.TRUE shows null or non-Boolean values unticked instead of throwing.
        setSelected(Boolean.TRUE.equals(value));
        setBackground(isSelected ? Color.cyan : (row % 2 == 0 ? Color.WHITE : Color.LIGHT_GRAY));
        return this;
    }
}
