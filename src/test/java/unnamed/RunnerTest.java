/*
 * Context2.launch shows a BaseSketch subclass in its own titled window and calls init and then
 * run. The start tests run Context2 in a separate JVM, so they can check both the exit code and
 * the text printed for a class with a main method and for one with neither.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class RunnerTest {
    /**
     * StringBuffer is synchronized, so the program thread can append while the test thread reads.
     */
    static final StringBuffer calls = new StringBuffer();

    public static class Sketch extends BaseSketch {
        @Override
        public void init() {
            // running is already true when init is called.
            calls.append("init " + running + ";");
        }

        @Override
        public void run() {
            calls.append("run;");
        }
    }

    public static class WithMain {
        public static void main(String[] args) {
            System.out.println("main ran");
        }
    }

    /** A sketch is shown in its window and started (init, then run); the start command calls a
     * class's main, and fails with exit code 1 and its error for a class with neither. */
    @Test(timeout = 60000)
    public void runsSketchOrMainAndReportsNeither() throws Exception {
        ProgramThread t = Context2.launch(Sketch.class);
        t.join(10000);
        ComponentBase p = t.getProgram();
        assertEquals("init true;run;", calls.toString());
        assertEquals("Sketch", p.getWindow().getTitle());
        // The program itself is the first component of its window's content pane.
        assertSame(p, p.getWindow().getContentPane().getComponent(0));
        SwingUtilities.invokeAndWait(() -> p.getWindow().dispose());
        assertTrue(start(WithMain.class.getName(), 0).contains("main ran"));
        assertTrue(start("java.lang.Object", 1).contains(
                "IllegalStateException: class java.lang.Object does not extend ComponentBase"));
    }

    private static String start(String name, int code) throws Exception {
        // The class path uses ':' and the Maven target directories, so this runs from the project
        // root on systems whose path separator is ':'.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                "target/classes:target/test-classes", "unnamed.Context2", name)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // All output is read before waitFor so a full pipe cannot block the child; on a wrong exit
        // code, the output is the failure message.
        assertEquals(out, code, p.waitFor());
        return out;
    }
}
