package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.File;

/**
 * The base of every object the back end keeps under a name: figures, widgets and variables. A
 * figure paints itself in its own frame at the origin; its offset and transform place it.
 */
public abstract class Value implements Loadable {
    double offsetX;
    double offsetY;
    AffineTransform transform;
    /** Told of every change, so a stage or the back end's window can repaint. */
    final ChangeNotifier changes = new ChangeNotifier();

    public void setOffset(double x, double y) {
        this.offsetX = x;
        this.offsetY = y;
        fireChanged();
    }

    protected final void fireChanged() {
        changes.publish(this);
    }

    public Color getLineColor() {
        return Color.BLACK;
    }

    protected void paint(Graphics2D g2) {
    }

    /** Paints the value on g at its offset, with its transform, in its line color. */
    final void paintPlaced(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(offsetX, offsetY);
        if (transform != null) {
            g2.transform(transform);
        }
        g2.setColor(getLineColor());
        paint(g2);
        g2.dispose();
    }

    public boolean contains(double x, double y) {
        return false;
    }

    public Dimension2 getSize() {
        return new Dimension2(0.0d, 0.0d);
    }

    public Object getObject() {
        return this;
    }

    public String getText() {
        return String.valueOf(getObject());
    }

    /** Scales the figure about its own origin. */
    public void scale(double factor) {
        if (this.transform == null) {
            this.transform = new AffineTransform();
        }
        this.transform.scale(factor, factor);
        fireChanged();
    }

    @Override
    public void load(File file, boolean truncate) {
        throw new ServerException(getClass().getSimpleName() + " cannot load a file");
    }
}
