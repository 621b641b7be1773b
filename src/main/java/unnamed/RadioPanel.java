/*
 * A JPanel that keeps its JRadioButtons in one ButtonGroup, so at most one is selected, and in an
 * ordered list that backs iteration, selection lookup and listener handling. Radio buttons
 * entering through any add overload go to the group, the list and the panel, and the first one is
 * selected automatically. Other components pass straight to the panel. reset() clears the panel
 * and replaces the group and list, and every constructor and removeAll() calls it.
 */
package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/*
 RadioPanel - for easy and compact use of a group of associated JRadioButtons.
 */
public final class RadioPanel extends JPanel implements Iterable {
    
    private ButtonGroup group;
    /**
     * Holds only JRadioButtons in insertion order; the casts to Iterable<JRadioButton> in this
     * class rely on that.
     */
    private List buttons;
    private boolean vertical = false;
    
    
    public RadioPanel() {
        reset();
    }
    
    private RadioPanel(String... buttonLabels) {
        reset();
        addButtons(null, buttonLabels);
    }
    
    private RadioPanel(ActionListener listener, String... buttonLabels) {
        reset();
        addButtons(listener, buttonLabels);
    }
    
    /**
     * Checks by identity before adding, because Swing would register the same listener twice and
     * fire it twice per click.
     */
    private void addListenerToAll(ActionListener listener) {
        for (JRadioButton button : (Iterable<JRadioButton>) this) {
            boolean add = true;
            for (ActionListener listen : button.getActionListeners()) {
                if (listen == listener) {
                    add = false;
                    break;
                }
            }
            
            if (add) {
                button.addActionListener(listener);
            }
        }
    }
    
    private ActionListener[] getActionListeners() {
        // LinkedHashSet drops listeners shared by several buttons and keeps first-seen order: A
        // with [L1, L2] and B with [L2, L3] give [L1, L2, L3].
        Set set = new LinkedHashSet();
        for (JRadioButton button : (Iterable<JRadioButton>) this) {
            for (ActionListener listener : button.getActionListeners()) {
                set.add(listener);
            }
        }
        return (ActionListener[]) set.toArray(new ActionListener[0]);
    }
    
    private void removeListenerFromAll(ActionListener listener) {
        for (JRadioButton button : (Iterable<JRadioButton>) this) {
            button.removeActionListener(listener);
        }
    }
    
    private void addButtons(ActionListener listener, String... buttonLabels) {
        for (String text : buttonLabels) {
            AbstractButton button = addLabeledButton(text);
            if (listener != null) {
                button.addActionListener(listener);
            }
        }
    }
    
    @Override
    public final Component add(Component comp) {
            if (comp instanceof JRadioButton) {
                JRadioButton button = (JRadioButton) comp;
                addButton(button);
                return comp;
            } else {
                return super.add(comp);
            }
    }
    
    @Override
    public final Component add(Component comp, int index) {
        
        // The index is not used; placement follows add(Component), which appends at the end.
        return add(comp);
    }
    
    @Override
    public final Component add(String key, Component comp) {
        
        return add(comp);
    }
    
    /**
     * Selecting the first button before it joins the group means a non-empty group always starts
     * with one selection.
     */
    private void addButton(JRadioButton button) {
        if (getButtonCount() == 0) {
            button.setSelected(true);
        }
        
        group.add(button);
        buttons.add(button);
        // Calls super.add so this overridden add is not entered again.
        super.add(button);
    }
    
    private AbstractButton addLabeledButton(String text) {
        JRadioButton button = new JRadioButton(text);
        addButton(button);
        return button;
    }
    
    /**
     * super.removeAll avoids recursing into the overridden removeAll, and it also drops non-radio
     * children. The fresh group means earlier buttons no longer exclude each other.
     */
    private void reset() {
        super.removeAll();
        group = new ButtonGroup();
        buttons = new ArrayList();
    }
    
    private int getButtonCount() {
        return group.getButtonCount();
    }
    
    /**
     * Returns the first selected button in list order, or null when the panel is empty or the
     * selection was cleared.
     */
    private JRadioButton getSelectedButton() {
        for (Iterator it = buttons.iterator(); it.hasNext();) {
            JRadioButton button = (JRadioButton) it.next();
            
            if (button.isSelected()) {
                return button;
            }
            
        }
        
        return null;
    }
    
    private String getSelectedText() {
        JRadioButton button = getSelectedButton();
        if (button == null) {
            return null;
        }
        return button.getText();
    }
    
    private boolean isEmpty() {
        return getButtonCount() == 0;
    }
    
    private boolean isTextSelected(String text) {
        String selected = getSelectedText();
        // Null-safe: an empty panel compares as not selected rather than throwing.
        return selected != null && selected.equals(text);
    }
    
    private boolean isVertical() {
        return vertical;
    }
    
    @Override
    public final Iterator iterator() {
        // Insulate the internal list from client changes.
        return Collections.unmodifiableList(buttons).iterator();
    }
    
    @Override
    public final void remove(Component comp) {
        if (comp instanceof JRadioButton) {
            JRadioButton button = (JRadioButton) comp;
            // Unlinks the button from the list and group before the panel drops it; the panel
            // removal runs in both branches.
            removeButton(button);
            super.remove(comp);
        } else {
            super.remove(comp);
        }
        
    }
    
    private void removeButton(JRadioButton button) {
        // Compares by identity, so only the exact instance is removed; a button not in the list
        // leaves both list and group unchanged.
        for (int i = 0; i < buttons.size(); i++) {
            JRadioButton curr = (JRadioButton) buttons.get(i);
            if (button == curr) {
                buttons.remove(i);
                group.remove(curr);
                return;
            }
        }
    }
    
    private void removeButtonByText(String text) {
        for (int i = 0; i < buttons.size(); i++) {
            JRadioButton curr = (JRadioButton) buttons.get(i);
            // Only the first button with matching text is removed from the list and group.
            if (curr.getText().equals(text)) {
                buttons.remove(i);
                group.remove(curr);
                return;
            }
        }
    }
    
    @Override
    public final void removeAll() {
        reset();
    }
    
    private void setVertical(boolean vertical) {
        // The panel starts with JPanel's default FlowLayout and vertical false, so the layout is
        // only replaced when the orientation actually changes.
        if (this.vertical != vertical) {
            if (vertical) {
                setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            } else {
                setLayout(new FlowLayout());
            }
        }
        
        this.vertical = vertical;
    }
}
