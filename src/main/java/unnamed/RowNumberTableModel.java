/*
 * Holds one Integer per row, counting up from startNumber, and shows it in every column; each
 * column's name is a single space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The row header's model: one number a row, counting from startNumber.
 */
final class RowNumberTableModel extends AbstractTableModel {

    final List rowNumbers = new ArrayList();
    final int startNumber = 1;
    private final int columns;
    private final RowHeaders owner;

    RowNumberTableModel(RowHeaders headers, int rows, int columns) {
        owner = headers;
        this.columns = columns;
        for (int i = 0; i < rows; i++) {
            // With startNumber 1 and rows 3, the list holds 1, 2, 3.
            rowNumbers.add(Integer.valueOf(startNumber + i));
        }
    }

    @Override
    public int getRowCount() {
        return rowNumbers.size();
    }

    @Override
    public int getColumnCount() {
        return columns;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // The column is ignored, so every column of a row shows the same number.
        return rowNumbers.get(row);
    }

    @Override
    public String getColumnName(int column) {
        return " ";
    }
}
