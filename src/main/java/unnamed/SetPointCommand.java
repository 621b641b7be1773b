/*
 * Command holding one point: rendering and bounds passes both make it the current point, and
 * rendering also adds it to any open path.
 */
package unnamed;

import java.awt.Graphics2D;

final class SetPointCommand extends DrawCommand
{

  public SetPointCommand(double xParam, double yParam)
  {
    x = xParam;
    y = yParam;
  }

  @Override
  public final void render(Graphics2D g2d, DrawState state)
  {
    state.x = x;
    state.y = y;
    // Polygon takes int vertices, so coordinates are rounded, e.g. 2.5 becomes 3.
    if(state.path != null)
      state.path.addPoint((int)Math.round(x), (int)Math.round(y));
  }

  @Override
  public final void expandBounds(DoubleRect bounds, DrawState state)
  {
    state.x = x;
    state.y = y;
  }

  private double x;
  private double y;
}
