/*
 * Contract for a view bound to a ConsoleModel: it loads text from a BufferedReader and hands one
 * back, reports status with a mode, shows or hides itself, exposes its canvas and panel
 * components, prints to a PrintJob, zooms, and changes colors and line width. MODE_FIRST through
 * MODE_THIRD are the int constants 0, 1 and 2.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.PrintJob;
import java.io.BufferedReader;

public interface Viewer
{

  public static final int MODE_FIRST  = 0;
  public static final int MODE_SECOND = 1;
  public static final int MODE_THIRD  = 2;

  public abstract void setModel(ConsoleModel model);

  public abstract ConsoleModel getModel();

  public abstract void setStatus(String status, int mode);

  public abstract String getTitle();

  public abstract void loadFrom(BufferedReader reader);

  public abstract BufferedReader getReader();

  public abstract void reset();

  public abstract String getName();

  public abstract String formatRange(int low, int high);

  public abstract int getCount();

  public abstract Component getCanvas();

  public abstract Component getPanel();

  public abstract void refresh();

  public abstract void clearAll();

  public abstract void show();

  public abstract void hide();

  public abstract boolean isReady();

  public abstract void printTo(PrintJob printJob);

  public abstract void setZoom(int zoom);

  public abstract void setBackground(Color color);

  public abstract void setLineWidth(int width);

  public abstract void setForeground(Color color);

  public abstract void repaint();

  public abstract void addListener(Listener listener);
}
