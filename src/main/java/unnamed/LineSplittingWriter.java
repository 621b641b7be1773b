package unnamed;

import java.io.Writer;

/**
 * Writer that forwards text to a ConsoleModel. Each ConsoleModel.LINE_SEPARATOR becomes a separate
 * "\n" append. Text after the last separator is appended without one.
 */
final class LineSplittingWriter extends Writer
{

  public LineSplittingWriter(ConsoleModel target)
  {
    this.target = target;
  }

  @Override
  public final void close()
  {
  }

  @Override
  public final void flush()
  {
  }

  @Override
  public final void write(char buffer[], int off, int len)
  {
    String chunk = new String(buffer, off, len);
    int pos;
    int next;
    for(pos = 0; (next = chunk.indexOf(ConsoleModel.LINE_SEPARATOR, pos)) != -1;)
    {
      target.append(chunk.substring(pos, next), 0);
      target.append("\n", 0);
      pos = next + ConsoleModel.LINE_SEPARATOR.length();
    }

    target.append(chunk.substring(pos), 0);
  }

  private ConsoleModel target;
}
