package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Small Swing helpers.
 */
public final class SwingUtil {

    private SwingUtil() {
    }

    /** Adds the listener to the component and every component inside it. */
    public static void addKeyListener(Component component, KeyListener listener) {
        component.addKeyListener(listener);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                addKeyListener(child, listener);
            }
        }
    }

    /** A button with the text, an optional icon file, a mnemonic and a listener. */
    public static JButton createButton(String text, String iconFile, char mnemonic, ActionListener listener) {
        JButton button = iconFile == null ? new JButton(text) : new JButton(text, new ImageIcon(iconFile));
        button.setMnemonic(mnemonic);
        button.addActionListener(listener);
        return button;
    }

    /** An empty border of the given width and height around the component. */
    public static void applyPadding(JComponent component, int width, int height) {
        component.setBorder(BorderFactory.createEmptyBorder(height, width, height, width));
    }

    public static void centerOnScreen(Window window) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        window.setLocation((screen.width - window.getWidth()) / 2, (screen.height - window.getHeight()) / 2);
    }
}
