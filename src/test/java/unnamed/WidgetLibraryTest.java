/*
 * Tests a set of Swing widgets directly: an option dialog, file filters, a combo box with styled
 * items, arrow-key list handling, three panel types, an image panel fed by an ImageSource, and a
 * closer that hides a window on Escape or Ctrl+W. Helpers run code on the event dispatch thread,
 * find buttons by their text and send synthetic key presses straight to a component instead of
 * through the system event queue.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import java.util.List;
import javax.swing.*;

import org.junit.Test;

public class WidgetLibraryTest {
    /**
     * Runs r on the event dispatch thread and waits. Anything thrown there, failed asserts
     * included, comes back wrapped in an InvocationTargetException and fails the test.
     */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Searches c's tree depth first for a button with exactly this text. Returns the first match,
     * or null if there is none.
     */
    static JButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            JButton b = k instanceof JButton && ((JButton) k).getText().equals(text) ? (JButton) k
                    : k instanceof Container ? button((Container) k, text) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    static void key(Component c, int code, int modifiers) {
        // Dispatches a KEY_PRESSED event at once. No KEY_TYPED or KEY_RELEASED follows, so only
        // key-pressed handling sees it.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
    }

    /** Shows the modal dialog from another thread, acts on the EDT, waits for it to close. */
    static OptionDialog choose(String how) throws Exception {
        OptionDialog[] d = new OptionDialog[1];
        edt(() -> d[0] = new OptionDialog(null, Arrays.asList("a", "b", "c")));
        // setVisible on a modal dialog blocks until the dialog closes, so it runs on its own
        // thread while this thread drives the dialog.
        Thread shower = new Thread(() -> d[0].setVisible(true));
        shower.start();
        // Waits up to 10 s (500 × 20 ms) for the dialog to appear before acting.
        for (int i = 0; i < 500 && !d[0].isShowing(); i++) {
            Thread.sleep(20);
        }
        edt(() -> {
            JList list = d[0].list;
            // The bounds of item 1, "b"; the press lands 2 pixels inside its top-left corner.
            Rectangle cell = list.getCellBounds(1, 1);
            if (how.equals("click")) {
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            } else if (how.equals("Escape")) {
                // Escape goes to the OK button, a child of the dialog, not to the dialog itself.
                key(button(d[0], "OK"), KeyEvent.VK_ESCAPE, 0);
            } else {
                button(d[0], how).doClick();
            }
        });
        // The shower thread ends only when setVisible returns, which shows that the dialog closed.
        shower.join(5000);
        assertFalse(shower.isAlive());
        edt(() -> d[0].dispose());
        return d[0];
    }

    /** The option dialog closes on OK, Cancel, Escape and a click on an item. */
    @Test(timeout = 60000)
    public void optionDialogClosesAndReportsChoice() throws Exception {
        // Only OK and a click on an item leave confirmed true.
        assertTrue(choose("OK").confirmed);
        assertFalse(choose("Cancel").confirmed);
        assertFalse(choose("Escape").confirmed);
        OptionDialog clicked = choose("click");
        assertTrue(clicked.confirmed && clicked.hasSelection());
        assertEquals("b", clicked.list.getSelectedValue());
    }

    @Test(timeout = 20000)
    public void filtersMatchWholeNames() throws Exception {
        JFileChooser[] chooser = new JFileChooser[1];
        // Two wildcard patterns in one string, separated by a comma.
        edt(() -> chooser[0] = FileChooserFactory.createFileChooser(".", "*.txt, a*.log"));
        javax.swing.filechooser.FileFilter wild = chooser[0].getFileFilter();
        assertTrue(wild.accept(new File("a.txt")) && wild.accept(new File("abc.log")));
        // A pattern must match the whole name: a trailing .bak fails, and so does b.log against
        // a*.log.
        assertFalse(wild.accept(new File("a.txt.bak")) || wild.accept(new File("b.log")));
        // Case does not matter here, and the spaces around PNG are ignored.
        ExtensionFileFilter ext = new ExtensionFileFilter("*.txt", " PNG ");
        assertTrue(ext.accept(new File("A.TXT")) && ext.accept(new File("b.png")));
        assertFalse(ext.accept(new File("a.txt.bak")));
    }

    @Test(timeout = 20000)
    public void listsSkipStyledItemsAndArrowsStopAtEnds() throws Exception {
        edt(() -> {
            StyledComboBox box = new StyledComboBox();
            box.addStyledItem("Fruit");
            box.addPlainItem("apple");
            box.addStyledItem("Nuts");
            box.addStyledItem("Seeds");
            box.addPlainItem("pecan");
            // Selecting a styled item moves on to the next plain one. Fruit at 0 gives apple, and
            // Nuts at 2 skips Seeds to give pecan.
            box.setSelectedIndex(0);
            assertEquals("apple", box.getSelectedItem());
            box.setSelectedIndex(2);
            assertEquals("pecan", box.getSelectedItem());

            JList list = new JList(new Object[] {"x", "y", "z"});
            ListArrowKeyHandler arrows = new ListArrowKeyHandler(null, list);
            StringBuilder seen = new StringBuilder();
            // 38 is Up and 40 is Down. From no selection, Up picks 0, Down climbs to 2 and stays
            // there at the end, and the last Up gives 1.
            for (int code : new int[] {38, 40, 40, 40, 40, 38}) {
                arrows.keyPressed(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
                seen.append(list.getSelectedIndex());
            }
            assertEquals("012221", seen.toString());
        });
    }

    @Test(timeout = 20000)
    public void panelsPlaceTheirChildren() throws Exception {
        edt(() -> {
            FillerPanel filler = new FillerPanel();
            filler.add(new JLabel("a"));
            // A null child is replaced by a placeholder, so it still takes a slot in the layout.
            filler.add((Component) null);
            JLabel c = new JLabel("c");
            filler.add(c);
            filler.setSize(200, 100);
            filler.doLayout();
            assertTrue(filler.getComponent(1) instanceof PlaceholderComponent);
            assertEquals(new Point(0, 50), c.getLocation());

            CardPanel cards = new CardPanel();
            JLabel x = new JLabel("x"), y = new JLabel("y");
            cards.add(x, "X");
            cards.add(y, "Y");
            // Only the shown card is visible.
            cards.showCard("Y");
            assertTrue(y.isVisible() && !x.isVisible());

            RadioPanel radios = new RadioPanel();
            JRadioButton one = new JRadioButton("one"), two = new JRadioButton("two");
            radios.add(one);
            radios.add(two);
            // The first button added starts selected, and the panel groups the buttons, so
            // selecting two clears one.
            assertTrue(one.isSelected());
            two.setSelected(true);
            assertFalse(one.isSelected());
            radios.remove(one);
            assertEquals(1, radios.getComponentCount());
            // The iterator walks the children left in the panel.
            assertSame(two, radios.iterator().next());
        });
    }

    @Test(timeout = 20000)
    public void imagePanelShowsItsSourceAndEscapeHidesWindow() throws Exception {
        List<String> heard = new ArrayList<>();
        BufferedImage white = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // A new image's Graphics2D draws in white by default, so this turns the whole image white.
        white.createGraphics().fillRect(0, 0, 40, 30);
        edt(() -> {
            ImagePanel panel = new ImagePanel(new ImageSource() {
                public Image getImage() { return white; }
                public Dimension getImageSize() { return new Dimension(40, 30); }
                public void hover(int x, int y) { heard.add("hover " + x + "," + y); }
                public void press(int x, int y) { heard.add("press " + x + "," + y); }
            });
            // At its preferred size the panel has room to paint. The 50×40 target is a little
            // larger than the 40×30 image.
            panel.setSize(panel.getPreferredSize());
            BufferedImage out = new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = out.createGraphics();
            panel.paint(g2);
            g2.dispose();
            // Pixel 20,15 lies inside the image, so white there shows the panel drew it.
            assertEquals(0xffffff, out.getRGB(20, 15) & 0xffffff);
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, 7, 8, 0, false));
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 9, 10, 1, false, 1));
            // The move and press coordinates reach the source unchanged.
            assertEquals("[hover 7,8, press 9,10]", heard.toString());

            JFrame frame = new JFrame();
            JButton inside = new JButton("b");
            frame.add(inside);
            frame.pack();
            new EscapeKeyCloser(frame);
            frame.setVisible(true);
            // Keys are sent to a child button. Other keys leave the frame shown; Escape hides it,
            // and so does Ctrl+W after it is shown again.
            key(inside, KeyEvent.VK_A, 0);
            assertTrue(frame.isVisible());
            key(inside, KeyEvent.VK_ESCAPE, 0);
            assertFalse(frame.isVisible());
            frame.setVisible(true);
            key(inside, KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK);
            assertFalse(frame.isVisible());
            frame.dispose();
        });
    }
}
