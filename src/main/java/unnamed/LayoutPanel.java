package unnamed;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Panel laid out by a GridLayout that is set to one row and one column.
 */
public final class LayoutPanel extends JPanel
{

  public LayoutPanel()
  {
    this(0, 0);
  }

  private LayoutPanel(int rows, int cols)
  {
    GridLayout grid = new GridLayout(1, 0, 0, 0);
    grid.setColumns(1);
    grid.setRows(1);
    setLayout(grid);
  }

  private static long serialVersionUID = 1L;
}
