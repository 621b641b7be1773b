/*
 * A mutable double-precision rectangle, given by its top-left corner, width and height, with the
 * usual geometry operations. The growing operations, add and union, treat a rectangle with
 * non-positive width or height as empty and replace it rather than merge it. Equality, hashing and
 * text all use the coordinates rounded to float, so rectangles that differ only below float
 * precision are equal and hash alike.
 */
package unnamed;

import java.awt.Rectangle;
import java.io.Serializable;

public final class DoubleRect implements Serializable {
    public double x;
    public double y;
    public double width;
    public double height;
    private static final long serialVersionUID = 1;

    public DoubleRect() {
        this(0.0d, 0.0d, 0.0d, 0.0d);
    }

    public DoubleRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    private DoubleRect(double width, double height) {
        this(0.0d, 0.0d, width, height);
    }

    private DoubleRect(ClickPoint p, Dimension2 size) {
        this(p.x, p.y, size.width, size.height);
    }

    private DoubleRect(ClickPoint p) {
        this(p.x, p.y, 0.0d, 0.0d);
    }

    private DoubleRect(Dimension2 size) {
        this(0.0d, 0.0d, size.width, size.height);
    }

    public DoubleRect(DoubleRect r) {
        this(r.x, r.y, r.width, r.height);
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final double getWidth() {
        return this.width;
    }

    public final double getHeight() {
        return this.height;
    }

    public final void setRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    private void setRect(ClickPoint p, Dimension2 size) {
        setRect(p.x, p.y, size.width, size.height);
    }

    private void copyFrom(DoubleRect rect) {
        setRect(rect.x, rect.y, rect.width, rect.height);
    }

    private DoubleRect copy() {
        return new DoubleRect(this);
    }

    private void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    private void setLocation(ClickPoint p) {
        setLocation(p.x, p.y);
    }

    private ClickPoint getLocation() {
        return new ClickPoint(this.x, this.y);
    }

    public final void translate(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    private void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    private void setSize(Dimension2 size) {
        setSize(size.width, size.height);
    }

    private Dimension2 getSize() {
        return new Dimension2(this.width, this.height);
    }

    /**
     * Expands by dx on the left and on the right, and by dy on the top and on the bottom, so the
     * centre stays fixed; negative values shrink the rectangle.
     */
    private void grow(double dx, double dy) {
        this.x -= dx;
        this.y -= dy;
        this.width += dx * 2.0d;
        this.height += dy * 2.0d;
    }

    public final boolean isEmpty() {
        return this.width <= 0.0d || this.height <= 0.0d;
    }

    public final boolean contains(double x, double y) {
        // This test is half-open: the left and top edges are inside, but the right and bottom
        // edges are not, so with x=0 and width=10 the point x=10 is outside. An empty rectangle
        // contains no point.
        return x >= this.x && y >= this.y && x < this.x + this.width && y < this.y + this.height;
    }

    private boolean contains(ClickPoint p) {
        return contains(p.x, p.y);
    }

    public final boolean intersects(DoubleRect r) {
        // Unlike contains, this test counts the edges, so [0,0,10,10] and [10,0,5,5], which only
        // touch, count as intersecting.
        if (this.x > r.x + r.width || this.y > r.y + r.height || r.x > this.x + this.width || r.y > this.y + this.height) {
            return false;
        }
        return true;
    }

    private DoubleRect intersection(DoubleRect r) {
        double x = Math.max(this.x, r.x);
        double y = Math.max(this.y, r.y);
        // Each side is the overlap along one axis; with no overlap it comes out zero or negative,
        // which makes the result empty by isEmpty.
        double w = Math.min(this.x + this.width, r.x + r.width) - x;
        return new DoubleRect(x, y, w, Math.min(this.y + this.height, r.y + r.height) - y);
    }

    private DoubleRect union(DoubleRect r) {
        if (isEmpty()) {
            return new DoubleRect(r);
        }
        if (r.isEmpty()) {
            return new DoubleRect(this);
        }
        double x = Math.min(this.x, r.x);
        double y = Math.min(this.y, r.y);
        return new DoubleRect(x, y, Math.max(this.x + this.width, r.x + r.width) - x, Math.max(this.y + this.height, r.y + r.height) - y);
    }

    public final void add(DoubleRect r) {
        if (r.isEmpty()) {
            return;
        }
        if (isEmpty()) {
            setRect(r.x, r.y, r.width, r.height);
            return;
        }
        // The far edges are taken before x and y move, because they depend on the old origin. For
        // x=5, width=10 and r at x=0, width=2 the right edge is 15; taking it after x became 0
        // would give 10.
        double destX2 = Math.max(this.x + this.width, r.x + r.width);
        this.x = Math.min(r.x, this.x);
        double destY2 = Math.max(this.y + this.height, r.y + r.height);
        this.y = Math.min(r.y, this.y);
        this.width = destX2 - this.x;
        this.height = destY2 - this.y;
    }

    public final void add(double x, double y) {
        if (this.width < 0.0d || this.height < 0.0d) {
            // The first point added to an unset rectangle (negative size) becomes a 0x0
            // rectangle at that point; later points grow it.
            setRect(x, y, 0.0d, 0.0d);
            return;
        }
        // Only a negative size counts as unset, so the default 0x0 rectangle keeps its origin:
        // adding (5,5) to it gives [0,0,5,5]. As a worked case, [0,0,10,10] plus the point (15,-5)
        // becomes [0,-5,15,15].
        double destX2 = Math.max(this.x + this.width, x);
        this.x = Math.min(x, this.x);
        double destY2 = Math.max(this.y + this.height, y);
        this.y = Math.min(y, this.y);
        this.width = destX2 - this.x;
        this.height = destY2 - this.y;
    }

    private Rectangle toAwtRectangle() {
        // Each field is rounded on its own, so the integer right edge can differ from the rounded
        // double one: x=0.5 with width=0.5 gives x=1 and width=1, a right edge of 2 instead of 1.
        return new Rectangle((int) Math.round(this.x), (int) Math.round(this.y), (int) Math.round(this.width), (int) Math.round(this.height));
    }

    @Override
    public final int hashCode() {
        // Hashes the fields cast to float so that it agrees with equals, which also compares as
        // floats.
        return (((((new Float(this.x).hashCode() * 37) ^ new Float(this.y).hashCode()) * 37) ^ new Float(this.width).hashCode()) * 37) ^ new Float(this.height).hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DoubleRect)) {
            return false;
        }
        DoubleRect r = (DoubleRect) obj;
        // Doubles that round to the same float compare equal here.
        return ((float) this.x) == ((float) r.x) && ((float) this.y) == ((float) r.y) && ((float) this.width) == ((float) r.width) && ((float) this.height) == ((float) r.height);
    }

    @Override
    public final String toString() {
        return "[" + ((float) this.x) + ", " + ((float) this.y) + ", " + ((float) this.width) + "x" + ((float) this.height) + "]";
    }
}
