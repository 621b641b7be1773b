package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to events for the cut, copy and paste context menus.
 */
final class ClipboardActionListener implements ActionListener {

    private ClipboardActionListener(TextElement elem) {
        owner = elem;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Interning lets the commands be compared with == against the literals; any other command
        // is ignored.
        String command = event.getActionCommand().intern();
        if (command == "Copy") {
            TextElement.access$000(owner);
        } else if (command == "Cut") {
            TextElement.access$100(owner);
        } else if (command == "Paste") {
            TextElement.access$200(owner);
        }
    }

    /** Package-level constructor; the byte argument is not used. */
    ClipboardActionListener(TextElement elem, byte ignored) {
        this(elem);
    }
    private TextElement owner;
}
