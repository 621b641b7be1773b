package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Resizes the row header to the numbers in view when the scroll pane or the row header is resized
 * or shown.
 */
final class RowHeaderComponentListener extends ComponentAdapter {

    private final JTable rowHeader;
    private final JLabel label;
    private final JScrollPane scrollPane;

    RowHeaderComponentListener(JTable rowHeader, JLabel label, JScrollPane scrollPane) {
        this.rowHeader = rowHeader;
        this.label = label;
        this.scrollPane = scrollPane;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        RowHeaders.updateRowHeader(rowHeader, label, scrollPane.getVerticalScrollBar().getValue());
    }

    @Override
    public void componentShown(ComponentEvent e) {
        componentResized(e);
    }
}
