/*
 * Polyline of ClickPoint vertices plus a pen position (lastX, lastY) that line and arc calls
 * advance. lineTo and relativeLineTo move the pen and append a vertex, and arcTo approximates an
 * elliptical arc from the pen by a run of lineTo calls. The point list feeds getBounds and
 * contains, which can map each vertex through an optional AffineTransform, and centerAtOrigin,
 * which shifts the points in place. Several methods synchronize on the shape, but arcTo, size,
 * pointAt, currentPoint and centerAtOrigin do not.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class PathShape
  implements Serializable
{
  public PathShape()
  {
    lastX = 0.0D;
    lastY = 0.0D;
    points = new ArrayList();
  }

  /**
   * Shares the source's ClickPoint objects rather than copying them. The pen is taken from the
   * source.
   */
  public PathShape(PathShape source)
  {
    this();
    lastX = source.lastX;
    lastY = source.lastY;
    for(int i = 0; i < source.points.size(); i++)
      points.add(source.points.get(i));

  }

  public final synchronized void lineTo(double x, double y)
  {
    lastX = x;
    lastY = y;
    points.add(new ClickPoint(lastX, lastY));
  }

  public final synchronized void relativeLineTo(double dx, double dy)
  {
    lastX += dx;
    lastY += dy;
    points.add(new ClickPoint(lastX, lastY));
  }

  public final void arcTo(double width, double height, double startAngle, double extent)
  {
    // a and b are the semi-axes; the center is placed so the pen lies on the ellipse at startAngle
    // with y growing downward, e.g. width 20, height 10, start 0 puts the center 10 left of the
    // pen at the same y.
    double a = width / 2D;
    double b = height / 2D;
    double ratio = height / width;
    double originX = lastX - a * Math.cos(Math.toRadians(startAngle));
    double originY = lastY + b * Math.sin(Math.toRadians(startAngle));
    // Extents beyond 359.99 degrees either way are clamped to a full turn.
    if(extent > 359.99D)
      extent = 360D;
    if(extent < -359.99D)
      extent = -360D;
    // Angle in radians spanning about one unit on the larger diameter; e.g. width 20 gives about
    // 0.05, so a 90-degree arc gets (int)(1.5708 / 0.05) = 31 segments.
    double quantum = Math.atan2(1.0D, Math.max(width, height));
    int iterations = (int)(Math.toRadians(Math.abs(extent)) / quantum);
    double angle = Math.toRadians(startAngle);
    // When iterations is 0 the loop is skipped and no points are added.
    double step = Math.toRadians(extent) / iterations;
    for(int i = 0; i < iterations; i++)
    {
      angle += step;
      double x = originX + a * Math.cos(angle);
      // a times ratio equals b, so this uses the vertical semi-axis, minus because y grows
      // downward.
      double y = originY - a * Math.sin(angle) * ratio;
      lineTo(x, y);
    }

  }

  public final synchronized void addPoints(ClickPoint src[])
  {
    for(int i = 0; i < src.length; i++)
      points.add(new ClickPoint(src[i].x, src[i].y));

  }

  private synchronized void removePoint(ClickPoint p)
  {
    points.remove(p);
  }

  public final synchronized void clear()
  {
    points.clear();
  }

  public final int size()
  {
    return points.size();
  }

  final ClickPoint pointAt(int index)
  {
    return (ClickPoint)points.get(index);
  }

  public final ClickPoint currentPoint()
  {
    // After addPoints or clear, the pen may differ from the last stored point.
    if(points.size() == 0)
      return null;
    else
      return new ClickPoint(lastX, lastY);
  }

  public final synchronized DoubleRect getBounds(AffineTransform t)
  {
    double minX = 0.0D;
    double maxX = 0.0D;
    double minY = 0.0D;
    double maxY = 0.0D;
    int pointCount = points.size();
    // An empty list gives a DoubleRect from its no-arg constructor.
    if(pointCount == 0)
      return new DoubleRect();
    boolean flag = true;
    for(int i = 0; i < points.size(); i++)
    {
      ClickPoint v = (ClickPoint)points.get(i);
      Point2D p = new Point2D.Double(v.x, v.y);
      if(t != null)
        t.transform(p, p);
      double tx = p.getX();
      double ty = p.getY();
      if(flag)
      {
        minX = tx;
        maxX = tx;
        minY = ty;
        maxY = ty;
        flag = false;
      } else
      {
        minX = Math.min(minX, tx);
        maxX = Math.max(maxX, tx);
        minY = Math.min(minY, ty);
        maxY = Math.max(maxY, ty);
      }
    }

    // Width and height are max minus min of the transformed coordinates.
    return new DoubleRect(minX, minY, maxX - minX, maxY - minY);
  }

  public final synchronized boolean contains(double x, double y, AffineTransform t)
  {
    int i;
    boolean inside;
    int nVert;
    double vertY[];
    double vertX[];
label0:
    {
      Point2D cp = new Point2D.Double(x, y);
      inside = false;
      nVert = points.size();
      vertX = new double[nVert];
      vertY = new double[nVert];
      i = 0;
      do
      {
        if(i >= nVert)
          break;
        ClickPoint v = (ClickPoint)points.get(i);
        Point2D p = new Point2D.Double(v.x, v.y);
        if(t != null)
          t.transform(p, p);
        vertX[i] = p.getX();
        vertY[i] = p.getY();
        i++;
      } while(true);
      i = 0;
      int j = 0;
      do
      {
        if(j >= nVert)
          break label0;
        i = (j + 1) % nVert;
        // Even-odd crossing test: each edge from j to i (i wraps to 0 after the last vertex) that
        // straddles the point's y, half-open so a shared vertex counts once, and crosses it left
        // of x flips inside; no vertices gives false.
        if((vertY[j] < cp.getY() && vertY[i] >= cp.getY() || vertY[i] < cp.getY() && vertY[j] >= cp.getY()) && vertX[j] + (cp.getY() - vertY[j]) / (vertY[i] - vertY[j]) * (vertX[i] - vertX[j]) < cp.getX())
          inside = !inside;
        j++;
      } while(true);
    }
    return inside;
  }

  public final void centerAtOrigin()
  {
    double minX = 0.0D;
    double maxX = 0.0D;
    double minY = 0.0D;
    double maxY = 0.0D;
    boolean first = true;
    Iterator it = points.iterator();
    do
    {
      if(!it.hasNext())
        break;
      ClickPoint v = (ClickPoint)it.next();
      if(first)
      {
        minX = v.x;
        maxX = v.x;
        minY = v.y;
        maxY = v.y;
        first = false;
      } else
      {
        minX = Math.min(minX, v.x);
        maxX = Math.max(maxX, v.x);
        minY = Math.min(minY, v.y);
        maxY = Math.max(maxY, v.y);
      }
    } while(true);
    // Shift is minus the bounding-box center, e.g. x from 2 to 10 gives dx = -6; points move in
    // place, so a copy made with the copy constructor moves too, while lastX and lastY stay put.
    double dx = -((maxX + minX) / 2D);
    double dy = -((maxY + minY) / 2D);
    it = points.iterator();
    do
    {
      if(!it.hasNext())
        break;
      ClickPoint v = (ClickPoint)it.next();
      v.translate(dx, dy);
    } while(true);
  }

  ArrayList points;
  double lastX;
  double lastY;
}
