/*
 * A rectangle figure of a given width and height, drawn in its own coordinates from 0,0 and placed
 * by an offset held in the superclass, and optionally filled. Changes to the fill flag, the fill
 * color or the size notify listeners through fireChanged. Once a transform is set, size and bounds
 * can no longer be assigned; bounds and hit tests then work on the transformed shape and add the
 * offset.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class FilledFigure extends Value implements Drawable {
    double width;
    double height;
    boolean filled;
    private Color fillColor;
    private static final long serialVersionUID = 21;

    public FilledFigure(double width, double height) {
        this(0.0d, 0.0d, width, height);
    }

    public FilledFigure(double offsetX, double offsetY, double width, double height) {
        this.width = width;
        this.height = height;
        setOffset(offsetX, offsetY);
    }

    public FilledFigure(double offsetX, double offsetY, double width, double height, boolean filled) {
        this(offsetX, offsetY, width, height);
        this.filled = filled;
    }

    @Override
    protected void paint(Graphics2D g2) {
        // The offset is not applied here; the rectangle is built at the local origin.
        Rectangle2D.Double rect = new Rectangle2D.Double(0.0d, 0.0d, this.width, this.height);
        if (this.filled) {
            // Fills with the fill color, then restores the line color so that the outline after a
            // fill is drawn in the line color.
            g2.setColor(getFillColor());
            g2.fill(rect);
            g2.setColor(getLineColor());
        }
        g2.draw(rect);
    }

    @Override
    public final void setFilled(boolean filled) {
        this.filled = filled;
        fireChanged();
    }

    @Override
    public final boolean isFilled() {
        return this.filled;
    }

    @Override
    public final void setFillColor(Color color) {
        this.fillColor = color;
        fireChanged();
    }

    @Override
    public final Color getFillColor() {
        // With no fill color set, the fill uses the line color, so a filled figure looks solid.
        if (this.fillColor == null) {
            return getLineColor();
        }
        return this.fillColor;
    }

    @Override
    public final void setSize(double width, double height) {
        // A transformed figure refuses new sizes with DispatchException, because width and height
        // would no longer describe its shape.
        if (this.transform != null) {
            throw new DispatchException("setSize: Object has been transformed");
        }
        this.width = width;
        this.height = height;
        fireChanged();
    }

    @Override
    public final void setSize(Dimension2 size) {
        setSize(size.width, size.height);
    }

    @Override
    public final Dimension2 getSize() {
        return new Dimension2(this.width, this.height);
    }

    @Override
    public final void setBounds(double x, double y, double width, double height) {
        if (this.transform != null) {
            throw new DispatchException("setBounds: Object has been transformed");
        }
        this.width = width;
        this.height = height;
        // The position given to setBounds is stored as the figure's offset, not in its width or
        // height.
        setOffset(x, y);
    }

    @Override
    public final void setBounds(DoubleRect bounds) {
        if (this.transform != null) {
            throw new DispatchException("setBounds: Object has been transformed");
        }
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public final DoubleRect getBounds() {
        Rectangle2D rect = new Rectangle2D.Double(0.0d, 0.0d, this.width, this.height);
        if (this.transform != null) {
            // Shape.getBounds gives the integer box that encloses the transformed shape, so the
            // bounds round outward to whole units before the offset is added.
            rect = this.transform.createTransformedShape(rect).getBounds();
        }
        return new DoubleRect(rect.getX() + this.offsetX, rect.getY() + this.offsetY, rect.getWidth(), rect.getHeight());
    }

    @Override
    public final boolean contains(double x, double y) {
        Shape shape = new Rectangle2D.Double(0.0d, 0.0d, this.width, this.height);
        if (this.transform != null) {
            shape = this.transform.createTransformedShape(shape);
        }
        // Subtracting the offset moves the point into local coordinates, the reverse of how
        // getBounds adds the offset.
        return shape.contains(x - this.offsetX, y - this.offsetY);
    }

    protected final double getWidth() {
        return this.width;
    }

    protected final double getHeight() {
        return this.height;
    }
}
