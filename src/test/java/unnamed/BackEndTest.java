/*
 * Drives the command back end (Environment) with text command lines on the Swing event thread,
 * captures what they print to System.out, and compares the "result:" and "error:" lines. Several
 * tests then check objects stored by name through env.lookup, or the windows the commands opened.
 * tearDown restores user.dir and disposes every window, so a later test never finds a leftover
 * frame or file chooser. Some tests need a real screen: figuresAreDrawn reads pixels with Robot,
 * and files drives a JFileChooser from a second thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The command back end, fed command lines as its main feeds them. */
public class BackEndTest {

	/**
	 * JUnit makes a fresh temporary folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit creates a new test instance per test method, so every test starts with an empty
	 * Environment and names defined in one test are not visible in another.
	 */
	private final Environment env = new Environment(new Owner());

	/**
	 * Captured when the instance is built, before any test changes user.dir, so tearDown can put
	 * it back.
	 */
	private final String startDir = System.getProperty("user.dir");

	@After
	public void tearDown() throws Exception {
		System.setProperty("user.dir", startDir);
		// Disposal runs on the event thread; Window.getWindows includes frames and dialogs opened
		// by commands.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** Runs the lines on the event thread and returns what they printed. */
	private String run(String... lines) throws Exception {
		// The real stdout is kept so the finally block can restore it even when a line throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on, so every println from a command reaches buf before run reads it.
		System.setOut(new PrintStream(buf, true));
		try {
			for (String line : lines) {
				// invokeAndWait runs one line at a time and waits for it, so output order follows
				// line order and env is only touched from the event thread.
				SwingUtilities.invokeAndWait(() -> env.run(line));
			}
		} finally {
			System.setOut(out);
		}
		// Platform line separators become "\n", so the expected strings can be written the same
		// way on every system.
		return buf.toString().replace(System.lineSeparator(), "\n");
	}

	private String path(File file) {
		// The path is passed through StringArgs.quote so it can appear as a string argument inside
		// a command line.
		return StringArgs.quote(file.getPath());
	}

	@Test
	public void figures() throws Exception {
		// The rectangle is created 30 by 40 and printed, then resized to 3 by 4 and printed again.
		assertEquals("result:GDimension(30.0, 40.0)\nresult:GDimension(3.0, 4.0)\n",
				run("CreateRectCommand(\"r\", 10, 20, 30, 40)", "PrintDimensionAction(\"r\")",
						"ResizeRectCommand(\"r\", 1, 2, 3, 4)", "PrintDimensionAction(\"r\")"));
		// Scaling the 3-wide rectangle by 2 gives the width 6.0 checked next.
		run("ScaleRectCommand(\"r\", 2)");
		assertEquals(6.0, ((FilledFigure) env.lookup("r")).getBounds().width, 1e-9);
		// Once a figure is scaled, a resize is refused; the back end prints the failure as an
		// error line, so run returns it instead of throwing.
		assertEquals("error:setBounds: Object has been transformed\n", run("ResizeRectCommand(\"r\", 1, 2, 3, 4)"));
		run("CreateShapeCommand(\"s\", 5, 6, true)");
		assertTrue(((FilledFigure) env.lookup("s")).isFilled());
		run("SetFilledCommand(\"s\", false)");
		assertFalse(((FilledFigure) env.lookup("s")).isFilled());
	}

	/** Figures are drawn in the window at their offsets, and again when a command changes them. */
	@Test(timeout = 20000)
	public void figuresAreDrawn() throws Exception {
		// The rectangle spans x 30 to 110 and y 40 to 90; fs is created filled.
		run("CreateRectCommand(\"fr\", 30, 40, 80, 50)", "CreateShapeCommand(\"fs\", 60, 40, true)");
		BufferedImage before = drawing();
		run("ScaleRectCommand(\"fr\", 2)", "SetFilledCommand(\"fs\", false)");
		BufferedImage after = drawing();
		// (110, 60) lies on the rectangle's right edge, so it is black before scaling, while (190,
		// 90) is not yet covered. After scaling by 2 the width becomes 160, so the right edge
		// moves to 30 + 160 = 190. (30, 20) is black only while fs is filled.
		assertEquals(0xff000000, before.getRGB(110, 60));
		assertFalse(0xff000000 == before.getRGB(190, 90));
		assertEquals(0xff000000, before.getRGB(30, 20));
		assertEquals(0xff000000, after.getRGB(190, 90));
		assertFalse(0xff000000 == after.getRGB(30, 20));
	}

	/** What the window's drawing area shows on the screen. */
	private BufferedImage drawing() throws Exception {
		Robot robot = new Robot();
		// waitForIdle lets pending repaints finish before the screen is captured.
		robot.waitForIdle();
		// A one-element array holds the result because the lambda cannot assign a local variable.
		Rectangle[] area = new Rectangle[1];
		// The canvas's screen location and size are read on the event thread.
		SwingUtilities.invokeAndWait(() -> area[0] = new Rectangle(env.window.canvas.getLocationOnScreen(), env.window.canvas.getSize()));
		return robot.createScreenCapture(area[0]);
	}

	@Test
	public void variables() throws Exception {
		// The escaped quotes in the command line are stored as plain quotes, and both print
		// actions show the stored value unchanged.
		assertEquals("result:a \"b\"\nresult:a \"b\"\n", run("SetVariableAction(\"v\", \"a \\\"b\\\"\")",
				"PrintResultAction(\"v\")", "PrintResultTextAction(\"v\")"));
	}

	@Test
	public void textArea() throws Exception {
		File a = tmp.newFile("a.txt");
		Files.write(a.toPath(), "one\n".getBytes());
		File b = tmp.newFile("b.txt");
		Files.write(b.toPath(), "two\n".getBytes());
		// The expected text shows that the flag true replaces the area's text and false appends to
		// it. Loading a and then appending b gives "one\ntwo\n". Loading b again with true leaves
		// only "two\n". Each text result is followed by its own newline.
		assertEquals("result:ok\nresult:ok\nresult:one\ntwo\n\nresult:ok\nresult:two\n\n",
				run("CreateTextAreaCommand(\"t\", 200, 100)", "LoadFileCommand(\"t\", " + path(a) + ", true)",
						"LoadFileCommand(\"t\", " + path(b) + ", false)", "GetTextCommand(\"t\")",
						"LoadFileCommand(\"t\", " + path(b) + ", true)", "GetTextCommand(\"t\")"));
		// An unreadable file is reported as an error line rather than thrown.
		assertTrue(run("LoadFileCommand(\"t\", \"/no/such/file\", true)").startsWith("error:"));
		run("SetTooltipAction(\"t\", \"tip\")");
		// The tooltip is set on the wrapped Swing component.
		assertEquals("tip", ((TextAreaComponent) env.lookup("t")).getComponent().getToolTipText());
		// A name with no object reports a null text area.
		assertEquals("error:GTextArea_getText: null text area\n", run("GetTextCommand(\"none\")"));
	}

	@Test
	public void buttons() throws Exception {
		// The numeric position codes are checked against Swing constants by the assertions below:
		// (2, 3) gives LEFT and BOTTOM, and (4, 1) gives RIGHT and TOP.
		run("CreateButtonCommand(\"b\", \"button\", \"Go\")", "TextPositionAction(\"b\", 2, 3)",
				"CreateButtonCommand(\"c\", \"checkbox\", \"Check\")", "TextPositionAction(\"c\", 4, 1)",
				"CreateButtonCommand(\"r\", \"radio\", \"Pick\")");
		JButton button = (JButton) ((WidgetBase) env.lookup("b")).getComponent();
		assertEquals(SwingConstants.LEFT, button.getHorizontalTextPosition());
		assertEquals(SwingConstants.BOTTOM, button.getVerticalTextPosition());
		JCheckBox box = (JCheckBox) ((WidgetBase) env.lookup("c")).getComponent();
		assertEquals(SwingConstants.RIGHT, box.getHorizontalTextPosition());
		assertEquals(SwingConstants.TOP, box.getVerticalTextPosition());
		// The "radio" kind yields a RadioButtonWrapper.
		assertTrue(env.lookup("r") instanceof RadioButtonWrapper);
		// The created button is already on a visible window.
		assertTrue(button.isShowing());
	}

	@Test(timeout = 60000)
	public void files() throws Exception {
		File dir = tmp.newFolder("work");
		// The temporary root becomes the working directory, so "work" is resolved relative to it.
		System.setProperty("user.dir", tmp.getRoot().getPath());
		// Only the last two lines print anything; after the first two, the reported current
		// directory is work, and the temp directory comes back quoted.
		assertEquals("result:" + dir.getPath() + "\nresult:\"" + System.getProperty("java.io.tmpdir") + "\"\n",
				run("NullableStringCommand(\"work\")", "NullableStringCommand(null)", "CurrentDirCommand()", "TempDirCommand()"));
		// Changing to a directory that does not exist prints an error.
		assertTrue(run("NullableStringCommand(\"missing\")").startsWith("error:"));
		// Both the load dialog and the save dialog return the full path of the file picked.
		assertEquals("result:" + new File(dir, "in.txt").getPath() + "\n", chooseFile("load", dir, "in.txt"));
		assertEquals("result:" + new File(dir, "out.txt").getPath() + "\n", chooseFile("save", dir, "out.txt"));
	}

	/** Runs a FileDialogCommand for *.txt files in dir and picks name in its dialog. */
	private String chooseFile(String mode, File dir, String name) throws Exception {
		String[] reply = new String[1];
		// The command runs on its own thread because its dialog blocks that thread's invokeAndWait
		// until the dialog closes; the test thread stays free to find the chooser and approve it.
		Thread command = new Thread(() -> {
			try {
				reply[0] = run("FileDialogCommand(\"Pick\", \"" + mode + "\", " + path(new File(dir, "*.txt")) + ")");
			} catch (Exception ex) {
				reply[0] = ex.toString();
			}
		});
		command.start();
		JFileChooser chooser = null;
		// Every 100 ms the test searches all showing windows for a JFileChooser; the test timeout
		// bounds this wait.
		while (chooser == null) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				chooser = w.isShowing() ? find(w, JFileChooser.class) : chooser;
			}
		}
		// An effectively final copy is needed for the lambda below.
		JFileChooser shown = chooser;
		// The chooser must open in dir, with a filter taken from the "*.txt" pattern in the
		// argument.
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(dir, shown.getCurrentDirectory());
			assertTrue(shown.getFileFilter().accept(new File(dir, "x.txt")));
			assertFalse(shown.getFileFilter().accept(new File(dir, "x.md")));
			shown.setSelectedFile(new File(dir, name));
			// Approving closes the dialog, which lets the command finish and print.
			shown.approveSelection();
		});
		// Waits until the command thread has stored the reply.
		command.join();
		return reply[0];
	}

	/**
	 * Depth-first search that returns the first component of the requested type in child order, or
	 * null if there is none.
	 */
	private static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void compareAndCopy() throws Exception {
		File red = tmp.newFile("red.png");
		// A 4 by 4 image is written as PNG; image type 1 is BufferedImage.TYPE_INT_RGB.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", red);
		File copy = new File(tmp.getRoot(), "copy.png");
		// The copy and the comparison each print "ok", and the comparison opens a CompareFrame.
		assertEquals("result:ok\nresult:ok\n", run("CopyFileCommand(" + path(red) + ", " + path(copy) + ", \"copy\")",
				"CompareImagesCommand(" + path(red) + ", " + path(copy) + ")"));
		assertEquals(red.length(), copy.length());
		CompareFrame frame = null;
		// When more than one CompareFrame is showing, the last one found wins.
		for (Window w : Window.getWindows()) {
			frame = w instanceof CompareFrame && w.isShowing() ? (CompareFrame) w : frame;
		}
		assertNotNull(frame);
		// The frame's second content-pane component is a label showing the copied file's name.
		assertEquals("copy.png", ((JLabel) frame.getContentPane().getComponent(1)).getText());
		// An unreadable image path gives an error line.
		assertTrue(run("CompareImagesCommand(\"/no/such.png\", " + path(red) + ")").startsWith("error:"));
	}

	@Test
	public void resultsView() throws Exception {
		// These lines fill one row of the results view; its cells are checked below.
		run("FlagPairCommand(true, false)", "IntArgCommand(\"t1\", 5)", "StringPairCommand(\"t1\", \"passed\", false)",
				"MapArgCommand(\"t1\", \"UnitTestDetails{a=1,  b=x=2}\", false)", "NamedFlagCommand(\"t1\", false)",
				"FlagPairCommand(true, true)", "FlagClearCommand(false, true)");
		ViewTarget view = ViewTarget.of(env);
		assertEquals("t1", view.table.getValueAt(0, 0));
		assertEquals("passed", view.table.getValueAt(0, 1));
		assertEquals(5, view.table.getValueAt(0, 2));
		// The detail text is parsed into a map: the doubled space is dropped, and "x=2" keeps only
		// the part before its second '='.
		assertEquals("{a=1, b=x}", view.table.getValueAt(0, 3));
		assertEquals(0, view.table.getSelectedRow());
		assertTrue(view.getComponent().isShowing());
		// With the second argument true, the view returned has a table with no rows.
		assertEquals(0, ViewTarget.of(env, true).table.getRowCount());
	}

	@Test
	public void errorsGoOn() throws Exception {
		// Each bad line prints one error and does not stop the lines after it: an unknown name, no
		// name at all, an unset variable, a non-numeric number, a missing argument and a
		// non-boolean flag.
		String out = run("NoSuchCommand(1)", "(\"r\")", "PrintResultAction(\"nobody\")", "CreateRectCommand(\"r\", ten, 1, 2, 3)",
				"CreateRectCommand(\"r\", 1, 2, 3)", "SetFilledCommand(\"r\", maybe)", "SetVariableAction(\"v\", \"ok\")",
				"PrintResultAction(\"v\")");
		String[] lines = out.split("\n");
		// Eight lines give seven output lines, because SetVariableAction prints nothing.
		assertEquals(7, lines.length);
		assertEquals("error:unknown command: NoSuchCommand", lines[0]);
		// A line that starts with the parenthesis is reported with "(" as its command name.
		assertEquals("error:unknown command: (", lines[1]);
		for (int i = 0; i < 6; i++) {
			assertTrue(lines[i], lines[i].startsWith("error:"));
		}
		assertEquals("result:ok", lines[6]);
	}
}
