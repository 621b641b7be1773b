/*
 * Tests figure geometry and drawing. A FilledFigure and a RoundedRectShape are placed at (10, 10)
 * on a Stage and painted into a transparent image, and pixels are read back. DoubleRect growth
 * from an unset state, PathShape pen movement, copying and containment, and the refusal to resize
 * after scaling are checked without painting.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class FigureLibraryTest {
    static class TestStage extends Stage {
    }

    /**
     * The stage is built and painted on the event thread. The image is ARGB and starts
     * transparent, so unpainted pixels read 0.
     */
    static BufferedImage paint(Value figure) throws Exception {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            TestStage stage = new TestStage();
            stage.setSize(100, 100);
            // Placing at (10, 10) shifts the figure's pixels by 10 in each direction.
            stage.place(figure, 10, 10);
            Graphics2D g = image.createGraphics();
            stage.paint(g);
            g.dispose();
        });
        return image;
    }

    /** Figures placed on a stage paint where their bounds and contains say they are. */
    @Test(timeout = 20000)
    public void figuresPaintOnStage() throws Exception {
        FilledFigure box = new FilledFigure(0, 0, 40, 30, true);
        box.setFillColor(ColorUtil.shade(0.5, Color.RED));
        BufferedImage image = paint(box);
        // (30, 25) lies inside x 10 to 50 and y 10 to 40, and shade 0.5 of red gives a red channel
        // of 0x99. (5, 5) lies outside and stays transparent.
        assertEquals(0xff990000, image.getRGB(30, 25));
        assertEquals(0, image.getRGB(5, 5));
        assertEquals("[10.0, 10.0, 40.0x30.0]", box.getBounds().toString());
        assertTrue(box.contains(30, 25));
        // 51 lies past the right edge at 10 + 40 = 50.
        assertFalse(box.contains(51, 25));

        RoundedRectShape round = new RoundedRectShape(0, 0, 40, 30, 20);
        round.setFilled(true);
        image = paint(round);
        assertEquals(0xff000000, image.getRGB(30, 25));
        // (11, 11) lies inside the bounds but in the corner cut away by the rounding, so it stays
        // transparent.
        assertEquals(0, image.getRGB(11, 11));
    }

    @Test
    public void doubleRectGrowsFromUnsetAndIsHalfOpen() {
        // A -1 size marks the rectangle as unset. Adding (3,4), (10,1) and (5,5) gives x 3 to 10
        // and y 1 to 5, which is (3, 1, 7, 4).
        DoubleRect r = new DoubleRect(-1, -1, -1, -1);
        r.add(3, 4);
        r.add(10, 1);
        r.add(5, 5);
        assertEquals(new DoubleRect(3, 1, 7, 4), r);
        // The zero-height rectangle changes nothing. The 1 by 1 at (12, 6) extends the right edge
        // to 13 and the bottom to 7, giving (3, 1, 10, 6).
        r.add(new DoubleRect(0, 0, 5, 0));
        r.add(new DoubleRect(12, 6, 1, 1));
        assertEquals(new DoubleRect(3, 1, 10, 6), r);
        assertTrue(r.contains(3, 1));
        // x 13 is the right edge, 3 + 10, which is excluded, so the rectangle is half-open.
        assertFalse(r.contains(13, 2));
    }

    @Test
    public void pathCopyKeepsPenAndContainsItsInside() {
        PathShape p = new PathShape();
        // The pen goes to (10, 10) and draws a 20 by 20 square, ending at (10, 30); the copy keeps
        // that pen, and moving it (5, 5) reaches (15, 35).
        p.lineTo(10, 10);
        p.relativeLineTo(20, 0);
        p.relativeLineTo(0, 20);
        p.relativeLineTo(-20, 0);
        PathShape copy = new PathShape(p);
        copy.relativeLineTo(5, 5);
        assertEquals("(15.0, 35.0)", copy.currentPoint().toString());
        assertTrue(p.contains(20, 20, null));
        assertFalse(p.contains(40, 20, null));
        // Bounds 10 to 30 scaled by 2 become 20 to 60, so the box is 40 wide.
        assertEquals("[20.0, 20.0, 40.0x40.0]", p.getBounds(java.awt.geom.AffineTransform.getScaleInstance(2, 2)).toString());

        PathShape arc = new PathShape();
        arc.lineTo(100, 50);
        // A 100 by 100 arc starting at angle 0 from (100, 50) is centred at (50, 50), so sweeping
        // 90 degrees ends at the top point (50, 0).
        arc.arcTo(100, 100, 0, 90);
        assertEquals(50, arc.currentPoint().x, 1e-6);
        assertEquals(0, arc.currentPoint().y, 1e-6);
    }

    @Test
    public void scaledFigureGrowsAndRefusesResize() {
        FilledFigure f = new FilledFigure(10, 20, 30, 40);
        // Scaling by 2 doubles 30 by 40 to 60 by 80 and keeps the offset (10, 20).
        f.scale(2);
        assertEquals("[10.0, 20.0, 60.0x80.0]", f.getBounds().toString());
        // (60, 90) lies inside the scaled area, x 10 to 70 and y 20 to 100.
        assertTrue(f.contains(60, 90));
        try {
            f.setSize(1, 1);
            fail();
        } catch (DispatchException expected) {
        }
        // Gray 0.5 gives 153 in each channel.
        assertEquals(new Color(153, 153, 153), ColorUtil.grayColor(0.5));
    }
}
