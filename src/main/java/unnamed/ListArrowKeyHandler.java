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
        this.list.getSelectedIndex();
        switch (e.getKeyCode()) {
            // Key code 38 is the up arrow; the selection stops at the first row instead of
            // wrapping.
            case 38:
                int previousIndex = this.list.getSelectedIndex() - 1;
                if (previousIndex >= 0) {
                    this.list.setSelectedIndex(previousIndex);
                } else {
                    this.list.setSelectedIndex(0);
                }
                return;
            case 40:
                int count = this.list.getModel().getSize();
                int nextIndex = this.list.getSelectedIndex() + 1;
                if (nextIndex < count) {
                    this.list.setSelectedIndex(nextIndex);
                } else {
                    // Down arrow (40) stops at the last row; on an empty list this selects index
                    // -1.
                    this.list.setSelectedIndex(count - 1);
                }
                return;
            default:
                return;
        }
    }
}
