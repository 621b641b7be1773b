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
        // Key code 27 is Escape; the dialog is hidden without setting confirmed.
        if (e.getKeyCode() == 27) {
            this.owner.setVisible(false);
        }
    }
}
