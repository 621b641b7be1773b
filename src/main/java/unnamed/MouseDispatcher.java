/*
 * Forwards AWT mouse events to handler methods found by reflection on a Stage's runtime class. The
 * constructor looks up public methods named mousePressed, mouseReleased, mouseClicked, mouseMoved
 * and mouseDragged, each taking a single ClickPoint, and keeps whichever exist. Each listener
 * callback wraps the event's x and y in a new ClickPoint and invokes the matching handler on the
 * stage. Any exception from that call is rethrown as a DispatchException. A click also sets a
 * shared flag and wakes threads blocked in await, so another thread can pause until the user
 * clicks.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.lang.reflect.Method;

final class MouseDispatcher implements MouseListener, MouseMotionListener {

    /**
     * getMethod finds only public methods, inherited ones included; a handler that is absent
     * leaves its field null, and that event is then skipped.
     */
    public MouseDispatcher(Stage stage) {
        target = stage;
        try {
            Class cls = stage.getClass();
            Class[] argTypes = {ClickPoint.class};
            try {
                pressedHandler = cls.getMethod("mousePressed", argTypes);
            } catch(NoSuchMethodException e) {                
            }
            try {
                releasedHandler = cls.getMethod("mouseReleased", argTypes);
            } catch(NoSuchMethodException e) {
            }
            try {
                clickedHandler = cls.getMethod("mouseClicked", argTypes);
            } catch(NoSuchMethodException e) {
            }
            try {
                movedHandler = cls.getMethod("mouseMoved", argTypes);
            } catch(NoSuchMethodException e) {
            }
            try {
                draggedHandler = cls.getMethod("mouseDragged", argTypes);
            } catch(NoSuchMethodException e) {
            }
        } catch(Exception e) {
            // The inner catches absorb only NoSuchMethodException; other lookup failures, such as
            // a SecurityException from getMethod, end up here wrapped.
            throw new DispatchException(e);
        }     
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (clickedHandler != null) {
            Object[] args = {new ClickPoint(e.getX(), e.getY())};
            try {
                clickedHandler.invoke(target, args);
            } catch(Exception ex) {
                throw new DispatchException(ex);
            }
        }
        // Signalling happens even when no clicked handler exists, so await returns on any click;
        // if the handler throws, this line is never reached.
        signal();
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (draggedHandler != null) {
            Object[] args = {new ClickPoint(e.getX(), e.getY())};
            try {
                draggedHandler.invoke(target, args);
            } catch(Exception ex) {
                throw new DispatchException(ex);
            }
        }
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        if (movedHandler != null) {
            Object[] args = {new ClickPoint(e.getX(), e.getY())};
            try {
                movedHandler.invoke(target, args);
            } catch(Exception ex) {
                throw new DispatchException(ex);
            }
        }
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (pressedHandler != null) {
            Object[] args = {new ClickPoint(e.getX(), e.getY())};
            try {
                pressedHandler.invoke(target, args);
            } catch(Exception ex) {
                throw new DispatchException(ex);
            }
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (releasedHandler != null) {
            Object[] args = {new ClickPoint(e.getX(), e.getY())};
            try {
                releasedHandler.invoke(target, args);
            } catch(Exception ex) {
                throw new DispatchException(ex);
            }
        }
    }

    /**
     * True when at least one of the moved or dragged handlers was found.
     */
    public final boolean hasMotionHandlers() {
    	return movedHandler != null || draggedHandler != null;
    }

    private synchronized void signal() {
        signaled = true;
        notifyAll();
    }
    
    // Blocks until the next mouse click has been dispatched.
    public final synchronized void await() {
        // The flag is cleared first so a click signalled before this call does not end the wait;
        // the loop rechecks it after spurious wakeups, and interrupts are ignored.
        signaled = false;
        while(!signaled) {
            try {
                wait();
            } catch(InterruptedException e) {
            }
        }
    } 

    private Stage target;
    private Method pressedHandler;
    private Method releasedHandler;
    private Method clickedHandler;
    Method movedHandler;
    Method draggedHandler;
    private boolean signaled;
}
