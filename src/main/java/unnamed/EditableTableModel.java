package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * A TableModel whose cells are editable while the owning TextElement is editable.
 */
final class EditableTableModel extends DefaultTableModel {

    /**
     * Main constructor.
     * @param table  the TextElement.
     * @param rows  the number of rows in this TableModel.
     * @param columns  the number of columns in this TableModel.
     */
    public EditableTableModel(TextElement table, int rows, int columns) {
        super(rows, columns);
        this.owner = table;
    }

    /**
     * Returns true if the cell in the table is editable.
     * @param row the row of the cell.
     * @param column  the column of the cell.
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        // Every cell follows the owner's single editable flag; it is read on each call, so a
        // change applies at once.
        return owner.editable;
    }
    private TextElement owner;
}
