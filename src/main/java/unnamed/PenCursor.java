/*
 * Interface for a pen that can be moved to a point or rotated.
 */
package unnamed;

public interface PenCursor
{

  public abstract void moveTo(double x, double y);

  public abstract void rotate(double angle);
}
