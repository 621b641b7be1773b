package unnamed;

/**
 * A width and height in double precision.
 */
public final class Dimension2 {
    public double width;
    public double height;

    public Dimension2(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
