package unnamed;

import javax.swing.JCheckBox;

/**
 * A check box kept under a name.
 */
public final class CheckBoxWrapper extends WidgetBase {

    public CheckBoxWrapper(String text) {
        super(new JCheckBox(text));
    }
}
