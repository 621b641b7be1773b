package unnamed;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Both editor callbacks do nothing; the owner reference is stored but not read.
 */
final class EmptyCellEditorListener implements CellEditorListener {

    /**
     * Reached through the constructor that takes the byte argument.
     */
    private EmptyCellEditorListener(TextElement elem) {
        owner = elem;
    }

    @Override
    public final void editingStopped(ChangeEvent ce) {
    }

    @Override
    public final void editingCanceled(ChangeEvent ce) {
    }

    /** Package-level constructor; the byte argument is not used. */
    EmptyCellEditorListener(TextElement elem, byte ignored) {
        this(elem);
    }
    private TextElement owner;
}
