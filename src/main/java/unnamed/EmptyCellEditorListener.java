/*
 * Accepts cell editor stop and cancel notifications and ignores both, so registering it leaves
 * editing unchanged.
 */
package unnamed;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class EmptyCellEditorListener implements CellEditorListener {

    EmptyCellEditorListener(TextElement elem) {
        owner = elem;
    }

    @Override
    public final void editingStopped(ChangeEvent ce) {
    }

    @Override
    public final void editingCanceled(ChangeEvent ce) {
    }

    private TextElement owner;
}
