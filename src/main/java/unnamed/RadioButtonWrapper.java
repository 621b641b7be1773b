package unnamed;

import javax.swing.JRadioButton;

/**
 * A radio button kept under a name.
 */
public final class RadioButtonWrapper extends WidgetBase {

    public RadioButtonWrapper(String text) {
        super(new JRadioButton(text));
    }
}
