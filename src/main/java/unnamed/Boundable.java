/*
 * Interface for objects that take lines, arcs, appended shapes and bounds rectangles through four
 * methods.
 */
package unnamed;

public interface Boundable
{

  public abstract void lineTo(double x, double y);

  public abstract void appendShape(Dimension2 otherSize);

  public abstract void addArc(double centerX, double centerY, double startAngle, double endAngle);

  public abstract void addBounds(DoubleRect bounds);
}
