package unnamed;

import java.io.Reader;

/**
 * Reader that pulls lines from a ConsoleModel one at a time and adds '\n' to each. The stream ends
 * only when nextLine returns null.
 */
final class TextSourceReader extends Reader
{

  public TextSourceReader(ConsoleModel source)
  {
    this.source = source;
    pending = null;
  }

  @Override
  public final void close()
  {
  }

  @Override
  public final int read(char dest[], int offset, int requested)
  {
    if(requested == 0)
      return 0;
    if(pending == null)
    {
      pending = source.nextLine();
      if(pending == null)
        return -1;
      pending += '\n';
    }
    int available;
    // If a line is longer than the request, it is handed out in pieces. The unread rest stays in
    // pending for the next call.
    if(requested < pending.length())
    {
      available = requested;
      pending.getChars(0, available, dest, offset);
      pending = pending.substring(available);
    } else
    {
      available = pending.length();
      pending.getChars(0, available, dest, offset);
      pending = null;
    }
    return available;
  }

  private ConsoleModel source;
  private String pending;
}
