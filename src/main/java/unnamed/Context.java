package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Asks the user for a number in a range, over the given component.
 */
final class Context {
    private final Component owner;

    Context(Component owner) {
        this.owner = owner;
    }

    /** Asks until a number from min to max is entered; a cancelled prompt gives min. */
    double prompt(String message, double min, double max) {
        for (;;) {
            String text = JOptionPane.showInputDialog(owner, message);
            if (text == null) {
                return min;
            }
            try {
                double value = Double.parseDouble(text.trim());
                if (value >= min && value <= max) {
                    return value;
                }
            } catch (NumberFormatException ex) {
                // asked again
            }
        }
    }
}
