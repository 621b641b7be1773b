/*
 * Attached to the dialog and to both of its buttons, so pressing Escape dismisses the dialog the
 * same way the Cancel button does.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyListener extends KeyAdapter {
    private OptionDialog owner;

    EscapeKeyListener(OptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        // Escape hides the dialog without setting confirmed.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.owner.setVisible(false);
        }
    }
}
