/*
 * Reports model changes to the owning TextElement as event 1025 at the first changed row and
 * column, only while listeners are enabled.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Reports changes to cell values to the owning TextElement.
 */
final class TableChangeListener implements TableModelListener {

    TableChangeListener(TextElement tbl) {
        owner = tbl;
    }

    @Override
    public final void tableChanged(TableModelEvent evt) {
        if (owner.listenersEnabled) {
            int r = evt.getFirstRow();
            // Changes to whole rows give TableModelEvent.ALL_COLUMNS here, which is left to the
            // check below.
            int c = evt.getColumn();
            if (owner.isValidCell(r, c)) {
                owner.fireEvent(1025, r, c);
            }
        }
    }

    private TextElement owner;
}
