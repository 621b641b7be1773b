/*
 * Drives a TextElement table built from an Environment's text commands and checks keyboard
 * editing, the clipboard menu, row headers, cell styles, the event lines written to standard
 * output, and the enabled state. Every test calls open first, which points System.out at a buffer
 * and builds the environment on the event dispatch thread; close restores the stream and disposes
 * any window. Keyboard tests need a shown window and a real Robot, so they call focus before keys.
 * Key events are handled later on the event dispatch thread, so the tests poll for results with
 * await.
 */
package unnamed;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class TextElementTest {

    /**
     * Kept so close can put the real stream back after open redirects it.
     */
    private final PrintStream stdout = System.out;
    /**
     * Collects what the code under test prints; the event tests read their lines from here.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Null when a test opens without a shown window; close then has nothing to dispose.
     */
    private Owner window;
    private Environment env;
    private TextElement t;
    /**
     * Set only by focus, so keys works only after focus has been called.
     */
    private Robot robot;

    /** A back end (with its window when shown) that has run the lines; t is its table "t". */
    private void open(boolean shown, String... lines) throws Exception {
        // Autoflush sends each printed line to the buffer at once, so await can see it.
        System.setOut(new PrintStream(out, true));
        // The environment and its Swing parts are built on the event dispatch thread, and
        // invokeAndWait makes open return only after t is set.
        SwingUtilities.invokeAndWait(() -> {
            window = shown ? new Owner() : null;
            env = new Environment(window);
            for (String line : lines) {
                env.run(line);
            }
            t = (TextElement) env.lookup("t");
        });
    }

    @After
    public void close() throws Exception {
        System.setOut(stdout);
        if (window != null) {
            SwingUtilities.invokeAndWait(window::dispose);
        }
    }

    /**
     * The command runs on the event dispatch thread and has finished when this returns.
     */
    private void run(String line) throws Exception {
        SwingUtilities.invokeAndWait(() -> env.run(line));
    }

    private void await(BooleanSupplier condition) throws Exception {
        // A 10 s deadline; the test's own timeout still applies on top of it.
        long end = System.currentTimeMillis() + 10000;
        // A one-element array lets the lambda on the event dispatch thread hand its result back to
        // this thread.
        boolean[] ok = new boolean[1];
        while (true) {
            SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
            if (ok[0]) {
                return;
            }
            // The deadline is checked only after a false result, so the condition is always tried
            // at least once. Once time is up, the test fails with this message.
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            // Polls about every 50 ms.
            Thread.sleep(50);
        }
    }

    private void focus() throws Exception {
        robot = new Robot();
        await(() -> {
            // Asks for focus only when the table lacks it. Focus moves asynchronously, so await
            // repeats this until the table holds it.
            if (!t.table.isFocusOwner()) {
                t.table.requestFocusInWindow();
            }
            return t.table.isFocusOwner();
        });
    }

    private boolean editorFocused() {
        // True once a text field owns keyboard focus; these tests take that to mean a cell editor
        // is open.
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextField;
    }

    /** Presses and releases each key; a negative code is pressed with Shift. */
    private void keys(int... codes) {
        for (int code : codes) {
            // For example, -VK_H types a capital H: Shift goes down, H is pressed and released,
            // then Shift is released.
            if (code < 0) {
                robot.keyPress(VK_SHIFT);
            }
            robot.keyPress(Math.abs(code));
            robot.keyRelease(Math.abs(code));
            if (code < 0) {
                robot.keyRelease(VK_SHIFT);
            }
            // Waits until the event queue is idle before the next key, so keys arrive one after
            // another in order.
            robot.waitForIdle();
        }
    }

    private Component cell(int row, int column) {
        // Returns the component the table would paint for that cell, with its styles and selection
        // applied, without painting anything.
        return t.table.prepareRenderer(t.table.getCellRenderer(row, column), row, column);
    }

    private void menu(String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Each popup child is cast to JMenuItem, and each item whose text matches is clicked.
            for (Component c : t.table.getComponentPopupMenu().getComponents()) {
                if (item.equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
    }

    @Test(timeout = 60000)
    public void keyboardEditing() throws Exception {
        // A 3x2 table with "hi" and "b" in row 0, and cell 0,0 selected.
        open(true, "CreateTableCommand(\"t\", 3, 2)", "SetIntIntStringCommand(\"t\", 0, 0, \"hi\")",
                "SetIntIntStringCommand(\"t\", 0, 1, \"b\")", "SetTwoIntCommand(\"t\", 0, 0)");
        focus();
        // typing replaces the text (a Shift key after an arrow types too); Enter commits, moves down
        keys(VK_DOWN, -VK_H, VK_I, VK_ENTER);
        await(() -> "Hi".equals(t.getValue(1, 0)) && t.getRow() == 2 && !t.table.isEditing());
        // F2 edits the existing text, so x is added to give "Hix" instead of replacing it.
        keys(VK_UP, VK_F2, VK_X, VK_ENTER);
        await(() -> "Hix".equals(t.getValue(1, 0)) && t.getRow() == 2 && !t.table.isEditing());
        // Typing z at 0,0 opens the editor; Escape then cancels, which keeps "hi" and gives focus
        // back to the table.
        keys(VK_UP, VK_UP, VK_Z);
        await(this::editorFocused);
        keys(VK_ESCAPE);
        await(() -> "hi".equals(t.getValue(0, 0)) && t.table.isFocusOwner());
        // Delete empties the selected cell 0,1 and leaves the selection there.
        keys(VK_RIGHT, VK_DELETE);
        await(() -> "".equals(t.getValue(0, 1)) && t.getColumn() == 1);
        keys(VK_LEFT);
        await(() -> t.getRow() == 0 && t.getColumn() == 0);
    }

    @Test(timeout = 30000)
    public void clipboardMenu() throws Exception {
        // There is no window here: the popup items are clicked directly, so no focus is needed.
        open(false, "CreateTableCommand(\"t\", 2, 2)", "SetIntIntStringCommand(\"t\", 0, 0, \"one\")",
                "SetIntIntStringCommand(\"t\", 0, 1, \"two\")", "SetTwoIntCommand(\"t\", 0, 0)");
        // Copy at 0,0, Paste at 1,0, then Cut at 0,1 leave "two" on the system clipboard, "one" in
        // both column-0 cells and 0,1 empty.
        menu("Copy");
        run("SetTwoIntCommand(\"t\", 1, 0)");
        menu("Paste");
        run("SetTwoIntCommand(\"t\", 0, 1)");
        menu("Cut");
        Object clip = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertEquals("two", clip);
        assertEquals("one|one|", t.getValue(0, 0) + "|" + t.getValue(1, 0) + "|" + t.getValue(0, 1));
        // a table that is not editable is not changed by Cut or Paste
        run("SetBooleanCommand(\"t\", false)");
        menu("Paste");
        run("SetTwoIntCommand(\"t\", 0, 0)");
        menu("Cut");
        assertEquals("one|", t.getValue(0, 0) + "|" + t.getValue(0, 1));
    }

    @Test(timeout = 30000)
    public void rowHeadersFollowRows() throws Exception {
        open(true, "CreateTableCommand(\"t\", 3, 2)");
        // The row header is the JTable in the scroll pane's row-header view.
        JTable header = (JTable) ((JScrollPane) t.getComponent()).getRowHeader().getView();
        // With one-digit numbers the header stays under 40 pixels wide; that width is kept to
        // compare against after growing.
        await(() -> header.getPreferredScrollableViewportSize().width < 40);
        int narrow = header.getPreferredScrollableViewportSize().width;
        // grown, the header widens at once for the two-digit numbers in view
        run("SetIntIntSizeCommand(\"t\", 30, 2)");
        await(() -> header.getPreferredScrollableViewportSize().width > narrow);
        // The commands and asserts here run together on the event dispatch thread, so each assert
        // sees the header right after its command.
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(30, header.getRowCount());
            // Header numbers start at 1: the last of 30 rows shows 30.
            assertEquals(30, header.getValueAt(29, 0));
            env.run("SetIntIntSizeCommand(\"t\", 2, 2)");
            assertEquals(2, header.getRowCount());
            // The header follows the table's row height.
            env.run("SetOneIntCommand(\"t\", 30)");
            assertEquals(30, header.getRowHeight());
        });
    }

    @Test(timeout = 30000)
    public void stylesLayer() throws Exception {
        // Right alignment, a colour for index 1 and bold for index 0. The asserts show the colour
        // on row 1 but not row 2, and bold on column 0 but not column 1. Cell 1,1 is selected.
        open(false, "CreateTableCommand(\"t\", 3, 2)", "SetAlignmentCommand(\"t\", \"right\")",
                "SetIntDecodedCommand(\"t\", 1, \"0xFFC0C0\")", "SetIntBooleanCommand(\"t\", 0, true)",
                "SetTwoIntCommand(\"t\", 1, 1)");
        SwingUtilities.invokeAndWait(() -> {
            // the default style is made and applied on the first render
            assertEquals(SwingConstants.RIGHT, ((JLabel) cell(0, 0)).getHorizontalAlignment());
            Component c = cell(1, 0);
            assertEquals(new Color(0xFFC0C0), c.getBackground());
            assertTrue(c.getFont().isBold());
            c = cell(2, 1);
            assertEquals(t.table.getBackground(), c.getBackground());
            assertFalse(c.getFont().isBold());
            // the selected cell's highlight wins over its row's colour and stays visible without focus
            int rgb = t.table.getSelectionBackground().getRGB() & 0xFFFFFF;
            assertEquals(rgb, cell(1, 1).getBackground().getRGB() & 0xFFFFFF);
            assertNotEquals(0xFFFFFF, rgb);
        });
    }

    @Test(timeout = 60000)
    public void eventsReachOutput() throws Exception {
        // Selecting 0,0 and then 1,1 after creation each print an event line. Each line holds the
        // element name, a code and the row and column.
        open(true, "CreateTableCommand(\"t\", 2, 2)", "SetIntIntStringCommand(\"t\", 0, 1, \"v\")",
                "SetTwoIntCommand(\"t\", 0, 0)", "SetTwoIntCommand(\"t\", 1, 1)");
        focus();
        // F2 then Escape opens and cancels an edit at 1,1. Up then A start an edit at 0,1, and
        // Enter commits it.
        keys(VK_F2);
        await(this::editorFocused);
        keys(VK_ESCAPE);
        await(() -> t.table.isFocusOwner());
        keys(VK_UP, VK_A);
        await(this::editorFocused);
        keys(VK_ENTER);
        String last = "event:TextElement(\"t\", 1026, 1, 1)";
        // Waits until the last expected line is printed, then checks the whole sequence in order.
        await(() -> out.toString().trim().endsWith("1025, 0, 1)\n" + last));
        assertEquals(String.join("\n", "event:TextElement(\"t\", 1026, 0, 0)", last,
                "event:TextElement(\"t\", 1027, 1, 1)", "event:TextElement(\"t\", 1026, 0, 1)",
                "event:TextElement(\"t\", 1028, 0, 1)", "event:TextElement(\"t\", 1025, 0, 1)", last),
                out.toString().trim());
    }

    @Test(timeout = 60000)
    public void disabledTableTakesNoKeys() throws Exception {
        open(true, "CreateTableCommand(\"t\", 2, 2)", "SetTwoIntCommand(\"t\", 0, 0)");
        focus();
        // The table is disabled while it still has focus, so q, Enter and F2 must not edit, move
        // or open an editor. The popup menu is removed too.
        run("SetEnabledCommand(\"t\", false)");
        keys(VK_Q, VK_ENTER, VK_F2);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("|0|null", t.getValue(0, 0) + "|" + t.getRow() + "|" + t.table.getComponentPopupMenu());
            assertFalse(t.table.isEditing() || out.toString().contains("1028"));
        });
        // Once enabled again, typing q and pressing Enter store "q" and move down to row 1.
        run("SetEnabledCommand(\"t\", true)");
        keys(VK_Q, VK_ENTER);
        await(() -> "q".equals(t.getValue(0, 0)) && t.getRow() == 1);
    }

    @Test(timeout = 30000)
    public void tableCommandsThroughBackEnd() throws Exception {
        // Every setter command is applied once through the environment and then read back from the
        // Swing table and its renderer.
        open(true, "CreateTableCommand(\"t\", 2, 2)", "SetIntIntStringCommand(\"t\", 0, 1, \"hi\")",
                "SetTwoIntCommand(\"t\", 1, 0)", "SetIntTextCommand(\"t\", 1, \"Name\")",
                "SetIntIntSizeCommand(\"t\", 4, 3)", "SetOneIntCommand(\"t\", 30)", "SetStringValueCommand(\"t\", 7)",
                "SetAlignmentCommand(\"t\", \"center\")", "SetIntBooleanCommand(\"t\", 0, true)",
                "SetIntDecodedCommand(\"t\", 1, \"0x00FF00\")", "SetIntNumberCommand(\"t\", 1, \"0xFF0000\")",
                "SetBooleanCommand(\"t\", false)", "SetEnabledCommand(\"t\", false)");
        // Waits until the window is on screen before reading state.
        await(() -> t.table.isShowing());
        SwingUtilities.invokeAndWait(() -> {
            JTable table = t.table;
            // the selection stays through the heading and the size change
            assertEquals("4x3 hi Name 30 1,0 7", table.getRowCount() + "x" + table.getColumnCount() + " "
                    + table.getValueAt(0, 1) + " " + table.getColumnName(1) + " " + table.getRowHeight() + " "
                    + t.getRow() + "," + t.getColumn() + " " + table.getValueAt(1, 0));
            // Both the non-editable flag and the disabled state have taken effect.
            assertFalse(table.isCellEditable(0, 0) || table.isEnabled());
            JLabel c = (JLabel) cell(1, 1);
            assertEquals(SwingConstants.CENTER, c.getHorizontalAlignment());
            // 0x00FF00 from the decoded command becomes the background, and 0xFF0000 from the
            // number command becomes the foreground.
            assertEquals(Color.GREEN, c.getBackground());
            assertEquals(Color.RED, c.getForeground());
            assertTrue(cell(1, 0).getFont().isBold());
        });
    }
}
