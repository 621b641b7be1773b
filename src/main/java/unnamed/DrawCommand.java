/*
 * Serializable base for drawing commands; render and expandBounds do nothing unless a subclass
 * overrides them.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.Serializable;

abstract class DrawCommand
  implements Serializable
{

  public DrawCommand()
  {
  }

  public void render(Graphics2D g2d, DrawState state)
  {
  }

  public void expandBounds(DoubleRect bounds, DrawState state)
  {
  }
}
