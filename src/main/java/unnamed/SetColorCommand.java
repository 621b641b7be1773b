/*
 * Command that sets the Graphics2D color when rendered, leaving the shared DrawState and bounds
 * untouched.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

final class SetColorCommand extends DrawCommand
{

  public SetColorCommand(Color clr)
  {
    color = clr;
  }

  @Override
  public final void render(Graphics2D g2d, DrawState state)
  {
    g2d.setColor(color);
  }

  private Color color;
}
