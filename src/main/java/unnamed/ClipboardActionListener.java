/*
 * Routes context-menu actions to the owning TextElement by matching the action command against
 * "Copy", "Cut" and "Paste"; any other command is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to events for the cut, copy and paste context menus.
 */
final class ClipboardActionListener implements ActionListener {

    ClipboardActionListener(TextElement elem) {
        owner = elem;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Interning lets the == tests below match the literal strings, which are interned
        // constants.
        String command = event.getActionCommand().intern();
        if (command == "Copy") {
            owner.copy();
        } else if (command == "Cut") {
            owner.cut();
        } else if (command == "Paste") {
            owner.paste();
        }
    }

    private TextElement owner;
}
