package unnamed;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A results view in the back end's window: a flag above a table of named rows, each with a value,
 * a count and details. The main view and the toolbar's view are kept in the Environment under
 * their own names.
 */
public final class ViewTarget extends WidgetBase {

    private final JCheckBox flag;
    private final DefaultTableModel rows = new DefaultTableModel(new Object[] {"name", "value", "count", "details"}, 0);
    final JTable table = new JTable(rows);

    private ViewTarget(String title) {
        super(new JPanel(new BorderLayout()));
        flag = new JCheckBox(title);
        getComponent().add(flag, BorderLayout.NORTH);
        getComponent().add(new JScrollPane(table), BorderLayout.CENTER);
        setDimensions(400, 200);
    }

    static ViewTarget of(Environment env) {
        return of(env, false);
    }

    static ViewTarget of(Environment env, boolean toolbar) {
        String name = toolbar ? "ViewTarget.toolbar" : "ViewTarget";
        Value view = env.lookup(name);
        if (!(view instanceof ViewTarget)) {
            view = new ViewTarget(toolbar ? "toolbar" : "results");
            env.put(name, view);
        }
        return (ViewTarget) view;
    }

    void setFlag(boolean on) {
        flag.setSelected(on);
    }

    /** Empties the table and sets the flag. */
    void clearFlag(boolean on) {
        rows.setRowCount(0);
        flag.setSelected(on);
    }

    void setInt(String name, int count) {
        rows.setValueAt(count, row(name), 2);
    }

    void configure(String name, Map<String, String> details) {
        rows.setValueAt(details.toString(), row(name), 3);
    }

    void selectFlag(String name) {
        int r = row(name);
        table.setRowSelectionInterval(r, r);
    }

    void setValue(String name, String value) {
        rows.setValueAt(value, row(name), 1);
    }

    /** The row of that name, added at the end if there is none. */
    private int row(String name) {
        for (int r = 0; r < rows.getRowCount(); r++) {
            if (rows.getValueAt(r, 0).equals(name)) {
                return r;
            }
        }
        rows.addRow(new Object[] {name, "", 0, ""});
        return rows.getRowCount() - 1;
    }
}
