package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Reports changes to cell values to the owning TextElement.
 */
final class TableChangeListener implements TableModelListener {

    private TableChangeListener(TextElement tbl) {
        owner = tbl;
    }

    @Override
    public final void tableChanged(TableModelEvent evt) {
        if (owner.listenersEnabled) {
            // Only the first row and the given column are reported; for changes over several rows
            // or all columns, isValidCell decides.
            int r = evt.getFirstRow();
            int c = evt.getColumn();
            if (owner.isValidCell(r, c)) {
                // Value changes are reported as 1025, only while listeners are enabled.
                TextElement.access$1700(owner, 1025, r, c);
            }
        }
    }

    /** Package-level constructor; the byte argument is not used. */
    TableChangeListener(TextElement tbl, byte ignored) {
        this(tbl);
    }
    private TextElement owner;
}
