package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

/**
 * Gives the row header the data table's row height whenever that changes, so the numbers stay
 * beside their rows.
 */
final class RowHeaderSync implements PropertyChangeListener {

    private final RowHeaders owner;
    private final JTable rowHeader;
    private final JTable dataTable;

    RowHeaderSync(RowHeaders headers, JTable rowHeader, JTable dataTable) {
        owner = headers;
        this.rowHeader = rowHeader;
        this.dataTable = dataTable;
        dataTable.addPropertyChangeListener("rowHeight", this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        rowHeader.setRowHeight(dataTable.getRowHeight());
    }
}
