package unnamed;

import javax.swing.JFrame;

/**
 * OptionDialog that is created for a frame and a set of items.
 */
public final class FrameHandler extends OptionDialog {
	/**
	 * Passes the frame and items unchanged to OptionDialog; no state is added.
	 */
	private FrameHandler(final JFrame frame, Iterable forms) {
		super(frame, forms);
	}
}
