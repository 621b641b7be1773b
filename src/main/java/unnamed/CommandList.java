/*
 * Holds an ordered, synchronized list of DrawCommand objects and replays them against one shared
 * DrawState, either to draw onto a Graphics2D or to let each command grow a bounds rectangle.
 * Commands run in insertion order, so commands that set state (a new path and color, a current
 * point) must come before those that rely on it.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.ArrayList;

final class CommandList
  implements Serializable
{


  public CommandList()
  {
    commands = new ArrayList();
  }

  public final synchronized void add(DrawCommand command)
  {
    commands.add(command);
  }

  /**
   * Both commands are added under one lock, so no other synchronized add can land between them.
   */
  public final synchronized void addPair(DrawCommand first, DrawCommand second)
  {
    commands.add(first);
    commands.add(second);
  }

  private synchronized void remove(DrawCommand command)
  {
    commands.remove(command);
  }

  public final synchronized void clear()
  {
    commands.clear();
  }

  private int size()
  {
    return commands.size();
  }

  private DrawCommand get(int index)
  {
    return (DrawCommand)commands.get(index);
  }

  public final synchronized DoubleRect computeBounds(DrawState state)
  {
    // Starts with -1 in every field, and each command's expandBounds may grow it; with no
    // commands, or only commands that leave bounds alone, this -1 rectangle is returned.
    DoubleRect bounds = new DoubleRect(-1D, -1D, -1D, -1D);
    int cmdCount = commands.size();
    for(int i = 0; i < cmdCount; i++)
    {
      DrawCommand command = (DrawCommand)commands.get(i);
      command.expandBounds(bounds, state);
    }

    return bounds;
  }

  public final synchronized void render(Graphics2D g2d, DrawState state)
  {
    int cmdCount = commands.size();
    for(int i = 0; i < cmdCount; i++)
    {
      DrawCommand command = (DrawCommand)commands.get(i);
      command.render(g2d, state);
    }

    // The shared NoOpCommand is rendered once after the list, even when the list is empty.
    NO_OP.render(g2d, state);
  }

  private ArrayList commands;
  private static final DrawCommand NO_OP = new NoOpCommand();

}
