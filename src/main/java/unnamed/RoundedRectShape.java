/*
 * Rounded rectangle figure built on FilledFigure; its constructors store separate corner arc width
 * and height, using 10 when none is given. paint builds the shape from width, height and the arcs.
 * When filled is set it fills with the fill color first, then draws the outline.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

public final class RoundedRectShape extends FilledFigure
{


  private RoundedRectShape(double width, double height)
  {
    this(0.0D, 0.0D, width, height, DEFAULT_ARC);
  }

  private RoundedRectShape(double x, double y, double width, double height)
  {
    this(x, y, width, height, DEFAULT_ARC);
  }

  public RoundedRectShape(double x, double y, double width, double height, double cornerRadius)
  {
    // The single radius is used for both arc width and arc height.
    this(x, y, width, height, cornerRadius, cornerRadius);
  }

  private RoundedRectShape(double x, double y, double width, double height, double cornerRadiusX, double cornerRadiusY)
  {
    super(x, y, width, height);
    arcWidth = cornerRadiusX;
    arcHeight = cornerRadiusY;
  }

  private double getArcWidth()
  {
    return arcWidth;
  }

  private double getArcHeight()
  {
    return arcHeight;
  }

  @Override
  protected final void paint(Graphics2D g)
  {
    // Built at 0,0 from width and height; x and y are not used here.
    RoundRectangle2D.Double shape = new RoundRectangle2D.Double(0.0D, 0.0D, width, height, arcWidth, arcHeight);
    if(filled)
    {
      g.setColor(getFillColor());
      g.fill(shape);
      // The line color is set after filling so the outline below uses it; unfilled shapes are
      // drawn in g's current color.
      g.setColor(getLineColor());
    }
    g.draw(shape);
  }

  private static double DEFAULT_ARC = 10D;

  private double arcWidth;

  private double arcHeight;

  private static long serialVersionUID = 21L;

}
