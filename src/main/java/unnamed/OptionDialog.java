/*
 * A modal dialog showing an optional message, a scrollable list of strings and OK and Cancel
 * buttons, used to let the user pick one row. Picking a row closes the dialog by itself:
 * DelayedCloseListener starts a CloseTask, which after a short wait sets confirmed and hides the
 * dialog. OK sets confirmed and hides the dialog; Cancel and Escape only hide it. The static
 * chooseOption helpers block in setVisible(true) until the dialog is hidden, then return the
 * list's selected index, which is -1 when nothing was picked, whether or not the choice was
 * confirmed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class OptionDialog extends JDialog implements ActionListener {
    private static final int PADDING = 20;
    private static final int ZERO_OFFSET = 0;
    private static final long serialVersionUID = 0;
    JList list;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Written on the event thread by OK and on the CloseTask thread by a row pick.
     */
    boolean confirmed = false;

    private static int chooseOption(Frame mainWindow, String message, String dialogTitle, String... items) {
        OptionDialog dialog = new OptionDialog(mainWindow, message, dialogTitle, items);
        // Replaces the multiple-interval mode set in the constructor with single selection before
        // the dialog is shown.
        dialog.setSingleSelection(false);
        // Because the dialog is modal, this call returns only once the dialog is hidden.
        dialog.setVisible(true);
        return dialog.list.getSelectedIndex();
    }

    private static int chooseOption(Frame parent, String message, String title, Iterable<String> items) {
        OptionDialog dialog = new OptionDialog(parent, message, title, items);
        dialog.setSingleSelection(false);
        dialog.setVisible(true);
        return dialog.list.getSelectedIndex();
    }

    public OptionDialog(Frame parent, Iterable<String> items) {
        this(parent, "", "Select an option", items);
    }

    private OptionDialog(Frame parent, String message, Iterable<String> items) {
        this(parent, message, "Select an option", items);
    }

    private OptionDialog(Frame parent, String message, String title, String... items) {
        this(parent, message, title, Arrays.asList(items));
    }

    private OptionDialog(Frame parent, String message, String title, Iterable<String> items) {
        // true makes the dialog modal, which chooseOption needs in order to wait for the choice.
        super(parent, true);
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        List<String> itemList = new ArrayList<>();
        for (String item : items) {
            itemList.add(item);
        }
        this.list = new JList(itemList.toArray());
        this.list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // At most 12 rows show before the list scrolls, and fewer items shrink it: 5 items show 5
        // rows.
        this.list.setVisibleRowCount(Math.min(12, itemList.size()));
        this.list.addListSelectionListener(new DelayedCloseListener(this));
        JPanel buttonsPanel = new JPanel();
        this.okButton = SwingUtil.createButton("OK", null, 'O', this);
        buttonsPanel.add(this.okButton);
        this.cancelButton = SwingUtil.createButton("Cancel", null, 'C', this);
        buttonsPanel.add(this.cancelButton);
        if (message != null && !message.isEmpty()) {
            JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
            JLabel label = new JLabel(message);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            SwingUtil.applyPadding(label, PADDING, ZERO_OFFSET);
            topPanel.add(label);
            add(topPanel, BorderLayout.NORTH);
        }
        SwingUtil.applyPadding(this.list, PADDING, ZERO_OFFSET);
        add(new JScrollPane(this.list));
        add(buttonsPanel, BorderLayout.SOUTH);
        pack();
        // Centres the dialog over its parent after pack has fixed its size; a parent at x=100 with
        // width 800 and a dialog 200 wide gives x=400.
        if (parent != null) {
            setLocation(parent.getX() + ((parent.getWidth() - getWidth()) / 2), parent.getY() + ((parent.getHeight() - getHeight()) / 2));
        } else {
            SwingUtil.centerOnScreen(this);
        }
        // The same handler goes on the dialog and on both buttons because key events reach
        // whichever of them has focus.
        EscapeKeyListener escapeKeyListener = new EscapeKeyListener(this);
        addKeyListener(escapeKeyListener);
        this.okButton.requestFocus();
        this.okButton.addKeyListener(escapeKeyListener);
        this.cancelButton.addKeyListener(escapeKeyListener);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        // OK only records confirmation here; every path, whatever the source, ends by hiding the
        // dialog.
        if (source == this.okButton) {
            this.confirmed = true;
        } else if (source == this.cancelButton) {
            setVisible(false);
        }
        setVisible(false);
    }

    private int getSelectedIndex() {
        return this.list.getSelectedIndex();
    }

    private Object getSelectedValue() {
        return this.list.getSelectedValue();
    }

    private Object[] getSelectedValues() {
        return this.list.getSelectedValues();
    }

    public final boolean hasSelection() {
        return this.list.getSelectedIndex() >= 0;
    }

    private boolean isConfirmed() {
        return this.confirmed;
    }

    private void setSingleSelection(boolean singleSelection) {
        this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
}
