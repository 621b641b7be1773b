/*
 * Mutable state shared by commands during one replay: current point, extent, path, color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Polygon;
import java.io.Serializable;

final class DrawState
  implements Serializable
{

  DrawState()
  {
  }

  double x;
  double y;
  double extentWidth;
  double extentHeight;
  Polygon path;
  Color color;
}
