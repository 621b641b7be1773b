/*
 * Command that, when rendered, starts a new empty Polygon in the shared state and records its
 * color there.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

final class BeginPathCommand extends DrawCommand
{

  public BeginPathCommand(Color clr)
  {
    color = clr;
  }

  @Override
  public final void render(Graphics2D g2d, DrawState state)
  {
    state.path = new Polygon();
    state.color = color;
  }

  private Color color;
}
