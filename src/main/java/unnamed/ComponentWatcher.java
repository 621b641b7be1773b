/*
 * Registers itself as its own component listener when constructed, so component hide, move, resize
 * and show events reach the four callbacks below, each of which does nothing.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public final class ComponentWatcher extends ComponentBase implements ComponentListener {


    public ComponentWatcher() {
        super.addComponentListener(this);
    }


    @Override
    public final void componentHidden(final ComponentEvent e) {
    }


    @Override
    public final void componentMoved(final ComponentEvent e) {
    }


    @Override
    public final void componentResized(final ComponentEvent e) {
    }


    @Override
    public final void componentShown(final ComponentEvent e) {
    }


}
