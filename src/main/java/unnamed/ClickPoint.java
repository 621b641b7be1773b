package unnamed;

import java.io.Serializable;

/**
 * A point in double precision: where the mouse was, or a vertex of a path.
 */
public final class ClickPoint implements Serializable {
    public double x;
    public double y;

    public ClickPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void translate(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
