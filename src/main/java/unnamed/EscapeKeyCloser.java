/*
 * Hides a window on a key press: the constructor passes itself and the window to
 * SwingUtil.addKeyListener, and keyPressed hides the window on Escape, or on W with Ctrl or Meta
 * held.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Hides a window when Escape or Ctrl/Meta+W is pressed.
 */
public final class EscapeKeyCloser implements KeyListener {
	private Window window;
	
	public static void install (Window window) { new EscapeKeyCloser(window); }

    public EscapeKeyCloser (Window window) {
	    this.window = window;
	    SwingUtil.addKeyListener(window, this);
	}
	
	@Override
	public final void keyPressed (KeyEvent e) {
		boolean controlOrMeta = e.isControlDown() || e.isMetaDown();
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE || (controlOrMeta && e.getKeyCode() == KeyEvent.VK_W)) {
			// Only hides the window, so it can be shown again.
			this.window.setVisible(false);
		}
	}
	
	@Override
	public final void keyReleased (KeyEvent e) { }
	
	@Override
	public final void keyTyped (KeyEvent e) { }
}
