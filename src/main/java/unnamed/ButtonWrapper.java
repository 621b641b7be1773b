package unnamed;

import javax.swing.JButton;

/**
 * A push button kept under a name.
 */
public final class ButtonWrapper extends WidgetBase {

    public ButtonWrapper(String text) {
        super(new JButton(text));
    }
}
