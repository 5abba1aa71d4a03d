package Clases;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Check-box editor for a Boolean cell: a click ticks or unticks the row.
 */
public class Clase_CellEditor extends DefaultCellEditor {

    public Clase_CellEditor() {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
    }
}
