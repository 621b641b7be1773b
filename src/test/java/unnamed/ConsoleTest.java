/*
 * Exercises Console programs. Context2.launch runs one in its own window, and each test reaches
 * the output text area and the input field by component index. Two tests need a screen: one checks
 * scrolling after a burst of output, and one types with Robot. readsScript instead feeds scripted
 * text through ConsoleText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConsoleTest {
    /**
     * Echoes the length of each line until readLine returns null at the end of input.
     */
    public static class Lengths extends Console {
        @Override
        public void run() {
            for (String s; (s = readLine()) != null;) {
                println(s + " has " + s.length());
            }
        }
    }

    /**
     * Forty lines are more than the view shows, so it has to scroll to reach the final prompt.
     */
    public static class Forty extends Console {
        @Override
        public void run() {
            for (int i = 1; i <= 40; i++) {
                println("line " + i);
            }
            print("> ");
        }
    }

    /** The console's view follows its newest output down to the prompt. */
    @Test(timeout = 30000)
    public void viewFollowsNewestLine() throws Exception {
        ProgramThread t = Context2.launch(Forty.class);
        // Waits up to 10 seconds for run to return.
        t.join(10000);
        // Component 0 is a scroll pane whose view is the output text area.
        JTextArea text = (JTextArea) ((JScrollPane) t.getProgram().getComponent(0)).getViewport().getView();
        Rectangle[] seen = new Rectangle[1];
        // An empty task first drains events queued before it, such as scrolling posted by the last
        // print, so the next read sees the final position.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> seen[0] = text.getVisibleRect());
        // The visible rectangle ends at the text area's full height, so the view sits at the
        // bottom.
        assertEquals(text.getHeight(), seen[0].y + seen[0].height);
        SwingUtilities.invokeAndWait(() -> t.getProgram().getWindow().dispose());
    }

    /** A console program started by the runner prints into its window and reads the line typed
     * into the field below it when Enter is pressed. */
    @Test(timeout = 30000)
    public void readsTypedLineAndShowsOutput() throws Exception {
        ProgramThread t = Context2.launch(examples.Squarer.class);
        Console c = (Console) t.getProgram();
        // Component 1 is the input field below the output.
        JTextField field = (JTextField) c.getComponent(1);
        Point at = new Point(field.getWidth() / 2, field.getHeight() / 2);
        // The field's centre is converted to screen coordinates on the event thread.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.convertPointToScreen(at, field));
        Robot robot = new Robot();
        // The 50 ms delay lets each mouse and key event be handled before the next one.
        robot.setAutoDelay(50);
        // A click focuses the field so the typed keys go into it.
        robot.mouseMove(at.x, at.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        for (int key : new int[] {KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_ENTER}) {
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        t.join(10000);
        // The typed "12" appears after the prompt, followed by the program's answer.
        assertEquals("Number: 12\n12 squared is 144\n", ConsoleText.readOutput(c));
        SwingUtilities.invokeAndWait(() -> c.getWindow().dispose());
    }

    /** Scripted input skips "#" lines, keeps "#>" notes, and logs its end. */
    @Test(timeout = 10000)
    public void readsScript() throws Exception {
        Lengths c = new Lengths();
        // Lines starting with "#" are skipped, "#>" lines go to notes without being echoed, and
        // the empty line reads as "". Once input runs out, readLine returns null and the console
        // prints the exhausted marker.
        ConsoleText.sendInput(c, "# comment\n#> note\nabc\n\n#> last\n");
        c.start();
        assertEquals("abc has 3\n has 0\n[INPUT FILE EXHAUSTED!] \n", ConsoleText.readOutput(c));
        assertEquals(Arrays.asList("#> note", "#> last"), c.notes);
    }
}
