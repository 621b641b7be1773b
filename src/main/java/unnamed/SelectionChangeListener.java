/*
 * Reports settled selection changes in the owner's table as event 1026, only while listeners are
 * enabled and the selected row or column differs from the last one seen.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener for handling changes to the selected cell.
 */
final class SelectionChangeListener implements ListSelectionListener {

    SelectionChangeListener(TextElement tbl) {
        owner = tbl;
    }

    @Override
    public final void valueChanged(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting()) {
            int r = owner.table.getSelectedRow();
            int c = owner.table.getSelectedColumn();
            if (owner.listenersEnabled && (r != owner.lastRow || c != owner.lastColumn)) {
                if (owner.isValidCell(r, c)) {
                    owner.fireEvent(1026, r, c);
                }
                // Remember the new selection
                owner.lastRow = r;
                owner.lastColumn = c;
            }
        }
    }

    private TextElement owner;
}
