package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Resizes the row header to the numbers in view when the table scrolls vertically.
 */
final class RowHeaderScrollListener implements AdjustmentListener {

    private final JTable rowHeader;
    private final JLabel label;

    RowHeaderScrollListener(JTable rowHeader, JLabel label) {
        this.rowHeader = rowHeader;
        this.label = label;
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent e) {
        RowHeaders.updateRowHeader(rowHeader, label, e.getValue());
    }
}
