package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * A table widget: a JTable in a scroll pane with row numbers, cell, row and column styles, a
 * keyboard editor and a Cut/Copy/Paste menu. What the user does is reported on the back end's
 * output: 1025 value changed, 1026 selection, 1027 and 1028 editing begun by F2 or by typing.
 */
public final class TextElement extends WidgetBase {

    final JTable table;
    private final EditableTableModel model;
    private final String name;
    private final Environment env;
    /** The Cut/Copy/Paste menu. */
    private final JPopupMenu menu;
    /** Whether the cells can be edited. */
    boolean editable = true;
    /** Receives the table's key events (through KeyForwarder); the editor by default. */
    KeyListener keyListener;
    boolean listenersEnabled = true;
    int lastRow = -1;
    int lastColumn = -1;
    /** The style of every cell; StyledCellRenderer creates it on the first render. */
    CellStyle cellStyle;
    CellStyle[][] cellStyles = new CellStyle[0][0];
    CellStyle[] rowStyles = new CellStyle[0];
    CellStyle[] columnStyles = new CellStyle[0];
    int defaultAlignment = SwingConstants.LEFT;
    Font font;
    /** Whether arrow keys move out of the cell being edited. */
    static boolean arrowKeysMove = true;

    public TextElement(String name, int rows, int columns, Environment env) {
        super(new JScrollPane());
        this.name = name;
        this.env = env;
        resizeStyles(rows, columns);
        model = new EditableTableModel(this, rows, columns);
        table = new JTable(model);
        font = table.getFont();
        table.setCellSelectionEnabled(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setDefaultRenderer(Object.class, new StyledCellRenderer(this));
        TextCellEditor editor = new TextCellEditor(this);
        editor.addCellEditorListener(new EmptyCellEditorListener(this));
        table.setDefaultEditor(Object.class, editor);
        keyListener = editor;
        table.addKeyListener(new KeyForwarder(this));
        menu = new JPopupMenu();
        ClipboardActionListener clipboard = new ClipboardActionListener(this);
        for (String item : new String[] {"Cut", "Copy", "Paste"}) {
            menu.add(item).addActionListener(clipboard);
        }
        table.setComponentPopupMenu(menu);
        SelectionChangeListener selection = new SelectionChangeListener(this);
        table.getSelectionModel().addListSelectionListener(selection);
        table.getColumnModel().getSelectionModel().addListSelectionListener(selection);
        model.addTableModelListener(new TableChangeListener(this));
        ((JScrollPane) getComponent()).setViewportView(table);
        RowHeaders.install(table, 40, false);
        setDimensions(400, 200);
    }

    private void resizeStyles(int rows, int columns) {
        CellStyle[][] cells = Arrays.copyOf(cellStyles, rows);
        for (int r = 0; r < rows; r++) {
            cells[r] = Arrays.copyOf(r < cellStyles.length ? cellStyles[r] : new CellStyle[0], columns);
        }
        cellStyles = cells;
        rowStyles = Arrays.copyOf(rowStyles, rows);
        columnStyles = Arrays.copyOf(columnStyles, columns);
    }

    boolean isValidCell(int row, int column) {
        return row >= 0 && row < model.getRowCount() && column >= 0 && column < model.getColumnCount();
    }

    /** The selected row, or -1. */
    int getRow() {
        return table.getSelectedRow();
    }

    /** The selected column, or -1. */
    int getColumn() {
        return table.getSelectedColumn();
    }

    String getValue(int row, int column) {
        Object value = model.getValueAt(row, column);
        return value == null ? "" : value.toString();
    }

    void setValue(int row, int column, String text) {
        setValue(row, column, text, true);
    }

    /** Sets a cell's text; with report false no value changed event is sent. */
    void setValue(int row, int column, String text, boolean report) {
        boolean enabled = listenersEnabled;
        listenersEnabled = enabled && report;
        try {
            model.setValueAt(text, row, column);
        } finally {
            listenersEnabled = enabled;
        }
    }

    /** Selects a cell; the row and column change as one, so one 1026 event names the new cell. */
    void selectCell(int row, int column) {
        ListSelectionModel columns = table.getColumnModel().getSelectionModel();
        columns.setValueIsAdjusting(true);
        table.changeSelection(row, column, false, false);
        columns.setValueIsAdjusting(false);
    }

    void fireEvent(int id, int row, int column) {
        env.respond("event:TextElement(" + StringArgs.quote(name) + ", " + id + ", " + row + ", " + column + ")");
    }

    private static Clipboard clipboard() {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
    }

    /** Copy: the selected cell's text goes to the clipboard. */
    void copy() {
        if (isValidCell(getRow(), getColumn())) {
            String text = getValue(getRow(), getColumn());
            clipboard().setContents(new StringSelection(text), null);
        }
    }

    /** Cut: copy, then empty the selected cell. */
    void cut() {
        copy();
        if (editable && isValidCell(getRow(), getColumn())) {
            setValue(getRow(), getColumn(), "");
        }
    }

    /** Paste: the clipboard's text goes into the selected cell. */
    void paste() {
        if (editable && isValidCell(getRow(), getColumn())) {
            try {
                String text = (String) clipboard().getData(DataFlavor.stringFlavor);
                setValue(getRow(), getColumn(), text);
            } catch (UnsupportedFlavorException | IOException ex) {
                // nothing that is text to paste
            }
        }
    }

    private CellStyle style(CellStyle[] styles, int index) {
        if (styles[index] == null) {
            styles[index] = new CellStyle(this);
        }
        return styles[index];
    }

    /** The text alignment of every cell (SwingConstants.LEFT, CENTER or RIGHT). */
    public void setAlignment(int alignment) {
        defaultAlignment = alignment;
        if (cellStyle != null) {
            cellStyle.alignment = alignment;
        }
        table.repaint();
    }

    /** Whether the cells can be edited. */
    public void setFlag(boolean flag) {
        editable = flag;
    }

    /** Enables the table; a disabled one takes no keys, no typing into a cell and no menu. */
    public void setEnabled(boolean enabled) {
        getComponent().setEnabled(enabled);
        table.setEnabled(enabled);
        keyListener = enabled ? (KeyListener) table.getDefaultEditor(Object.class) : null;
        table.putClientProperty("JTable.autoStartsEdit", enabled);
        table.setComponentPopupMenu(enabled ? menu : null);
    }

    /** Shows a column's text bold or plain. */
    public void setFlagAt(int column, boolean bold) {
        style(columnStyles, column).font = font.deriveFont(bold ? Font.BOLD : Font.PLAIN);
        table.repaint();
    }

    /** A row's background colour, as an RGB number. */
    public void setDecodedAt(int row, Number rgb) {
        style(rowStyles, row).background = new Color(rgb.intValue());
        table.repaint();
    }

    /** A column's text colour, as an RGB number. */
    public void setNumberAt(int column, Number rgb) {
        style(columnStyles, column).foreground = new Color(rgb.intValue());
        table.repaint();
    }

    /** Selects a cell again after a structure change cleared the selection, without a 1026 event. */
    private void reselect(int row, int column) {
        if (isValidCell(row, column)) {
            lastRow = row;
            lastColumn = column;
            selectCell(row, column);
        }
    }

    /** The number of rows and columns; the selected cell stays while it is inside the table. */
    public void setSize(int rows, int columns) {
        int row = getRow();
        int column = getColumn();
        resizeStyles(rows, columns);
        model.setRowCount(rows);
        model.setColumnCount(columns);
        reselect(row, column);
    }

    public void setTextAt(int row, int column, String text) {
        setValue(row, column, text, false);
    }

    /** A column's heading; the model keeps it, so it stays when the table is resized. */
    public void setValueAt(int column, Object heading) {
        Object[] headings = new Object[model.getColumnCount()];
        for (int c = 0; c < headings.length; c++) {
            headings[c] = model.getColumnName(c);
        }
        headings[column] = String.valueOf(heading);
        int row = getRow();
        int selected = getColumn();
        model.setColumnIdentifiers(headings);
        reselect(row, selected);
    }

    /** The height of every row, in pixels. */
    public void setIntValue(int rowHeight) {
        table.setRowHeight(rowHeight);
    }

    /** Selects a cell. */
    public void setIntPair(int row, int column) {
        selectCell(row, column);
    }

    /** The selected cell's value. */
    public void setValue(Object value) {
        if (isValidCell(getRow(), getColumn())) {
            setValue(getRow(), getColumn(), String.valueOf(value), false);
        }
    }
}
