package unnamed;

/**
 * Panel laid out by a GridSpec that is set to one row and one column.
 */
public final class LayoutPanel extends BasePanel
{

  public LayoutPanel()
  {
    this(0, 0);
  }

  private LayoutPanel(int rows, int cols)
  {
    GridSpec grid = new GridSpec(1, 0, 0, 0);
    grid.setColumns(1);
    grid.setRows(1);
    setLayout(grid);
  }

  private static long serialVersionUID = 1L;
}
