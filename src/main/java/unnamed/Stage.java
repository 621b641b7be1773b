package unnamed;

import java.awt.Graphics;
import java.util.Observer;

/**
 * A program that shows one actor. A subclass's public mousePressed, mouseReleased, mouseClicked,
 * mouseMoved and mouseDragged methods taking a ClickPoint are called on those mouse events.
 */
public abstract class Stage extends ComponentBase {
    /** The actor shown; null until one is placed. */
    Value actor;
    private final MouseDispatcher dispatcher;
    /** One observer for every place, so an actor placed again is not observed twice. */
    private final Observer repainter = (source, arg) -> repaint();

    protected Stage() {
        dispatcher = new MouseDispatcher(this);
        addMouseListener(dispatcher);
        if (dispatcher.hasMotionHandlers()) {
            addMouseMotionListener(dispatcher);
        }
    }

    /** Shows the actor at (x, y), and again whenever it changes. */
    public final void place(Value actor, double x, double y) {
        this.actor = actor;
        actor.changes.addObserver(repainter);
        actor.setOffset(x, y);
        repaint();
    }

    /** Shows the text as the window's title. */
    public final void announce(String text) {
        if (window != null) {
            window.setTitle(text);
        }
    }

    /** Waits for the next mouse click. */
    public final void waitForClick() {
        dispatcher.await();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Value shown = actor;
        if (shown != null) {
            shown.paintPlaced(g);
        }
    }
}
