package unnamed;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Keeps the row count of the row header equal to that of the main table.
 */
final class RowCountSyncListener implements TableModelListener {

    /**
     * The "JTable" containing the row headers.
     */
    private final JTable rowHeaderTable;
    /**
     * The "JTable" containing the table cell data.
     */
    private final JTable dataTable;

    /** Main constructor. */
    RowCountSyncListener(JTable rhTable, JTable dTable)
    {
        rowHeaderTable = rhTable;
        dataTable = dTable;
    }

    @Override
    public final void tableChanged(TableModelEvent evt) {
        RowNumberTableModel model = (RowNumberTableModel) rowHeaderTable.getModel();
        if (dataTable.getRowCount() != model.getRowCount()) {
            int diff = 0;
            // Added rows continue from the last number, e.g. 1,2,3 plus two rows gives 4,5; an
            // empty list starts at startNumber.
            if (dataTable.getRowCount() > model.getRowCount()) {
                diff = dataTable.getRowCount() - model.getRowCount();
                for (int i = 0; i < diff; i++) {
                    // Add the next one to the list
                    if (model.rowNumbers.size() != 0) {
                        int v = ((Integer) model.rowNumbers.get(model.rowNumbers.size() - 1)).intValue() + 1;
                        model.rowNumbers.add(model.rowNumbers.size(), new Integer(v));
                    } else {
                        // Start the row numbering at the model's first number
                        model.rowNumbers.add(model.rowNumbers.size(), new Integer(model.startNumber));
                    }
                    // Fire the update on the model object to ensure that the rows get renumbered
                    model.fireTableDataChanged();
                }
            } else if (dataTable.getRowCount() < model.getRowCount()) {
                diff = model.getRowCount() - dataTable.getRowCount();
                // Removed rows are always taken from the end, so the remaining numbers stay as
                // they were.
                for (int i = 0; i < diff; i++) {
                    model.rowNumbers.remove(model.rowNumbers.size() - 1);
                }
            }
            model.fireTableDataChanged();
        }
    }
}
