/*
 * Wraps a Swing component as a named Value and passes enabling and font calls through to it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;

/**
 * A Swing component kept under a name; left and top place it for hit testing.
 */
public abstract class WidgetBase extends Value {
    private final JComponent component;
    double left;
    double top;

    protected WidgetBase(JComponent component) {
        this.component = component;
    }

    public final JComponent getComponent() {
        return component;
    }

    public final void setDimensions(double width, double height) {
        // Width and height are truncated to ints, so 120.9 becomes 120; both the preferred and the
        // current size are set.
        Dimension size = new Dimension((int) width, (int) height);
        component.setPreferredSize(size);
        component.setSize(size);
    }

    public boolean isEnabled() {
        return component.isEnabled();
    }

    public void setFont(Font font) {
        component.setFont(font);
    }

    public void setFontByName(String name) {
        setFont(Font.decode(name));
    }

    public Font getFont() {
        return component.getFont();
    }

    @Override
    public Dimension2 getSize() {
        // The size is the component's current one.
        return new Dimension2(component.getWidth(), component.getHeight());
    }

    @Override
    public boolean contains(double x, double y) {
        // The point is moved into the component's own coordinates by subtracting left and top, so
        // with left 10 a point at x 15 tests x 5.
        return component.contains((int) (x - left), (int) (y - top));
    }
}
