/*
 * Passes each key press, release and typed event on to the owning TextElement's keyListener field,
 * which is read at each event, so a listener set or replaced later takes effect at once.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Forwards key events to the key listener of a TextElement.
 *
 */
final class KeyForwarder implements KeyListener {

    KeyForwarder(TextElement e) {
        owner = e;
    }

    @Override
    public final void keyPressed(KeyEvent ke) {
        // With no keyListener set, the event is simply dropped.
        if (owner.keyListener != null) {
            owner.keyListener.keyPressed(ke);
        }
    }

    @Override
    public final void keyReleased(KeyEvent ke) {
        if (owner.keyListener != null) {
            owner.keyListener.keyReleased(ke);
        }
    }

    @Override
    public final void keyTyped(KeyEvent ke) {
        if (owner.keyListener != null) {
            owner.keyListener.keyTyped(ke);
        }
    }

    private TextElement owner;
}
