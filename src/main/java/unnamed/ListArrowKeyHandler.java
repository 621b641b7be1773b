/*
 * Moves the selection of a dialog's list by one row with the Up and Down keys, stopping at both
 * ends; all other keys are ignored. Each change fires list selection events, and in OptionDialog
 * those start the delayed close.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

public final class ListArrowKeyHandler extends KeyAdapter {
    private JList list;
    private OptionDialog owner;

    public ListArrowKeyHandler(OptionDialog listOwner, JList list) {
        this.owner = listOwner;
        this.list = list;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
            // Up stops the selection at the first row instead of wrapping.
            case KeyEvent.VK_UP:
                // With no selection getSelectedIndex returns -1, so this gives -2 and the else
                // branch selects row 0.
                int previousIndex = this.list.getSelectedIndex() - 1;
                if (previousIndex >= 0) {
                    this.list.setSelectedIndex(previousIndex);
                } else {
                    this.list.setSelectedIndex(0);
                }
                return;
            case KeyEvent.VK_DOWN:
                int count = this.list.getModel().getSize();
                // With no selection this gives 0, so Down selects the first row.
                int nextIndex = this.list.getSelectedIndex() + 1;
                if (nextIndex < count) {
                    this.list.setSelectedIndex(nextIndex);
                } else {
                    // Down stops at the last row; on an empty list this selects index -1.
                    this.list.setSelectedIndex(count - 1);
                }
                return;
            default:
                return;
        }
    }
}
