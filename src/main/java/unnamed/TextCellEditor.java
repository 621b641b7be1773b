package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 * Custom TextCellEditor that starts editing a cell on any plain key press, not only on F2.
 */
final class TextCellEditor extends DefaultCellEditor implements FocusListener, KeyListener, DocumentListener {

    /** A single JTextField for all cells. */
    JTextField editor;
    /** True while an edit session is active. */
    boolean editing = false;
    /** True if the edit session was started by typing into the cell. */
    private boolean startedByTyping = false;
    /**
     *  The key code of the last key pressed without Shift. */
    private int keyPressed = 0;
    /** The cell's text from before the edit session started. */
    String cellText = "";

    /**
     * Main constructor.
     */
    public TextCellEditor(TextElement elem) {
        // One text field is shared by all cells; its font and the default cell style are copied
        // onto it here.
        super(new JTextField());
        owner = elem;
        getComponent().setName("Table.editor");
        editor = (JTextField) getComponent();
        editor.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
        editor.setFont(elem.font);
        // Apply the default cell style to the editor
        if (elem.cellStyle != null) {
            elem.cellStyle.apply(null, editor);
        }
        editor.addFocusListener(this);
        editor.getDocument().addDocumentListener(this);
        // Handles Escape, Enter and the arrow keys while editing
        editor.addKeyListener(this);
    }

    @Override
    public final boolean isCellEditable(EventObject evt) {
        // Key events decide whether a key starts editing; other events are left to
        // DefaultCellEditor.
        if (evt instanceof KeyEvent) {
            KeyEvent ke = (KeyEvent) evt;
            // The current cell and its text
            int r = owner.getRow();
            int col = owner.getColumn();
            String v = owner.isValidCell(r, col) ? owner.getValue(r, col) : "";
            // Keys with Control, Meta or Alt never start editing, so shortcuts still reach the
            // table.
            if (ke.isControlDown() || ke.isMetaDown() || ke.isAltDown()) {
                return false;
            } else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // Not starting an edit session because we're just cancelling
                return false;
            } else if (ke.getKeyCode() == KeyEvent.VK_DELETE || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                // Delete and Backspace clear the cell without starting an edit session
                cellText = "";
                // Delete or Backspace clears the stored value at once and returns false.
                owner.setValue(r, col, "");
                return false;
            } else if (ke.getKeyCode() == KeyEvent.VK_F2) {
                editing = true;
                startedByTyping = false;
                cellText = v;
            } else if (!editing) {
                // Remember the old text, then clear the cell for the typed input
                cellText = v;
                // The fourth argument is false here, unlike the Delete path; the old text is kept
                // in cellText so Escape can restore it.
                owner.setValue(r, col, "", false);
                editing = true;
                startedByTyping = true;
            }
            // F2, typing, or any key while an edit is already active starts editing.
            return true;
        }
        return super.isCellEditable(evt);
    }

    /* Returns true if the given keystroke should edit the cell, false otherwise. */
    private boolean handleKey(KeyEvent ke) {
        // The current cell and its text
        int r = owner.getRow();
        int col = owner.getColumn();
        // This repeats the rules of isCellEditable, but returns true for F2 and typing separately.
        String v = owner.isValidCell(r, col) ? owner.getValue(r, col) : "";
        if (ke.isControlDown() || ke.isMetaDown() || ke.isAltDown()) {
            return false;
        } else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Not starting an edit session because we're just cancelling
            return false;
        } else if (ke.getKeyCode() == KeyEvent.VK_DELETE || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            // Delete and Backspace clear the cell without starting an edit session
            cellText = "";
            owner.setValue(r, col, "");
            return false;
        } else if (ke.getKeyCode() == KeyEvent.VK_F2) {
            editing = true;
            startedByTyping = false;
            cellText = v;
            return true;
        } else if (!editing) {
            // Remember the old text, then clear the cell for the typed input
            cellText = v;
            owner.setValue(r, col, "", false);
            editing = true;
            startedByTyping = true;
            return true;
        }
        return true;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        // Apply the default cell style to the editor
        if (owner.cellStyle != null) {
            owner.cellStyle.apply(null, editor);
        }
        // Gaining focus always marks an edit as active, even one started from F2.
        editing = true;
        // Keep the cursor at the end
        editor.setSelectionStart(editor.getText().length());
        // The id passed on tells typed edits (1028) from F2 edits (1027).
        int id = startedByTyping ? 1028 : 1027;
        owner.fireEvent(id, owner.getRow(), owner.getColumn());
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        // Losing focus always commits first; after that, Escape puts back the text saved when
        // typing began.
        stopCellEditing();
        if (startedByTyping) {
            // Only edits started by typing are restored, because only they cleared the cell.
            if (keyPressed == KeyEvent.VK_ESCAPE) {
                int r = owner.table.getSelectedRow();
                int col = owner.table.getSelectedColumn();
                if (owner.isValidCell(r, col)) {
                    // Reset the table cell value to the old contents if the user presses Escape
                    owner.setValue(r, col, cellText, false);
                }
            }
        }
        editing = false;
        startedByTyping = false;
        // All session state is reset so the next key starts a new session.
        keyPressed = 0;
    }

    public final boolean isEditing() {
        return editing;
    }

    /* Sets the editor's text and remembers it as the cell's text. */
    public final void setText(String text) {
        cellText = text;
        editor.setText(text);
    }

    @Override
    public final void insertUpdate(DocumentEvent de) {
        // Any change to the text while the editor lacks focus pulls focus back into the editor.
        if (!editor.hasFocus()) {
            editor.requestFocus();
        }
    }

    @Override
    public final void removeUpdate(DocumentEvent de) {
        if (!editor.hasFocus()) {
            editor.requestFocus();
        }
    }

    @Override
    public final void changedUpdate(DocumentEvent de) {
        if (!editor.hasFocus()) {
            editor.requestFocus();
        }
    }

    @Override
    public final void keyTyped(KeyEvent ke) {
        // After Escape, typed and released events are consumed too, so the key never reaches the
        // table.
        if (keyPressed == KeyEvent.VK_ESCAPE) {
            ke.consume();
        }
    }

    @Override
    public final void keyPressed(KeyEvent ke) {
        // A key pressed with Shift is remembered as none, so it never acts as Escape, Enter or an
        // arrow below
        keyPressed = ke.isShiftDown() ? 0 : ke.getKeyCode();
        if (keyPressed == KeyEvent.VK_ESCAPE) {
            ke.consume();
            cancelCellEditing();
            return;
        } // Down moves to the cell below
        else if (keyPressed == KeyEvent.VK_DOWN) {
            // When arrowKeysMove is false, Down is consumed and does nothing.
            if (!TextElement.arrowKeysMove) {
                ke.consume();
                return;
            }
            int r = owner.table.getSelectedRow();
            int col = owner.table.getSelectedColumn();
            // At the last row Down is not consumed and passes on to the text field.
            if (owner.isValidCell(r + 1, col)) {
                ke.consume();
                stopCellEditing();
                owner.selectCell(r + 1, col);
                return;
            }
        } // Enter commits the edit and moves down one cell
        else if (keyPressed == KeyEvent.VK_ENTER) {
            // Enter always commits; it moves down only if a row exists below.
            ke.consume();
            stopCellEditing();
            int r = owner.table.getSelectedRow();
            int col = owner.table.getSelectedColumn();
            if (owner.isValidCell(r + 1, col)) {
                owner.selectCell(r + 1, col);
            }
            return;
        } else if (TextElement.arrowKeysMove && (keyPressed == KeyEvent.VK_LEFT)) {
            // Left leaves the cell only when the caret is at the start
            if (editor.getSelectionStart() <= 0) {
                int r = owner.table.getSelectedRow();
                int col = owner.table.getSelectedColumn();
                if (owner.isValidCell(r, col - 1)) {
                    ke.consume();
                    stopCellEditing();
                    owner.selectCell(r, col - 1);
                    return;
                }
            }
        // Right leaves the cell only when the caret is at the end
        } else if (TextElement.arrowKeysMove && (keyPressed == KeyEvent.VK_RIGHT)) {
            // Right moves to the next cell only with the caret at the end of the text and a valid
            // cell to the right.
            if (editor.getSelectionStart() >= editor.getText().length()) {
                int r = owner.table.getSelectedRow();
                int col = owner.table.getSelectedColumn();
                if (owner.isValidCell(r, col + 1)) {
                    ke.consume();
                    stopCellEditing();
                    owner.selectCell(r, col + 1);
                    return;
                }
            }
        // Up moves to the cell above
        } else if (keyPressed == KeyEvent.VK_UP) {
            if (TextElement.arrowKeysMove) {
                int r = owner.table.getSelectedRow();
                int col = owner.table.getSelectedColumn();
                if (owner.isValidCell(r - 1, col)) {
                    ke.consume();
                    stopCellEditing();
                    owner.selectCell(r - 1, col);
                    return;
                }
            } else {
                // When arrowKeysMove is false, Up is consumed so it has no effect.
                ke.consume();
            }
        }
    }

    @Override
    public final void keyReleased(KeyEvent ke) {
        if (keyPressed == KeyEvent.VK_ESCAPE) {
            ke.consume();
        }
    }
    private TextElement owner;
}
