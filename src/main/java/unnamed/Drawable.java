/*
 * Declares the fill and geometry operations of a figure; Owner draws any stored value implementing
 * it and repaints it when it changes.
 */
package unnamed;

import java.awt.Color;

/**
 * A figure that can be filled and sized.
 */
public interface Drawable {

    void setFilled(boolean filled);

    boolean isFilled();

    void setFillColor(Color color);

    Color getFillColor();

    void setSize(double width, double height);

    void setSize(Dimension2 size);

    Dimension2 getSize();

    void setBounds(double x, double y, double width, double height);

    void setBounds(DoubleRect bounds);

    DoubleRect getBounds();
}
