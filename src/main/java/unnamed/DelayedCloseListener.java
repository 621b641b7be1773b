/*
 * Closes the owning dialog shortly after the user picks a row, by starting a CloseTask thread
 * whenever the list has a selection.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class DelayedCloseListener implements ListSelectionListener {
    OptionDialog owner;

    DelayedCloseListener(OptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // Selection changes that leave nothing selected (index -1) start no thread.
        if (this.owner.list.getSelectedIndex() >= 0) {
            new Thread(new CloseTask(this)).start();
        }
    }
}
