package unnamed;

import java.awt.FlowLayout;

import javax.swing.JFrame;

/**
 * The back end's window: every widget a command creates is shown in it.
 */
public final class Owner extends JFrame {

	public Owner() {
		super("Commands");
		getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
	}
}
