package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * The back end's window: every widget a command creates is shown in it, and every figure is drawn
 * in its drawing area.
 */
public final class Owner extends JFrame {

	private final List<Value> figures = new ArrayList<Value>();

	/** The drawing area: each figure at its offset, with its transform, as a stage paints its actor. */
	final JComponent canvas = new JComponent() {
		@Override
		protected void paintComponent(Graphics g) {
			for (Value figure : figures) {
				figure.paintPlaced(g);
			}
		}
	};

	private final Observer repainter = (source, arg) -> canvas.repaint();

	public Owner() {
		super("Commands");
		getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
		canvas.setPreferredSize(new Dimension(400, 300));
		add(canvas);
	}

	/** Draws value instead of old (either may be null) if it is a figure, and again whenever it changes. */
	void draw(Value old, Value value) {
		if (old != null && figures.remove(old)) {
			old.changes.deleteObserver(repainter);
		}
		if (value instanceof Drawable) {
			figures.add(value);
			value.changes.addObserver(repainter);
		}
		canvas.repaint();
	}
}
