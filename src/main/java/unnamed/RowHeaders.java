package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;
import javax.swing.table.JTableHeader;

/**
 * Static methods for making a JTable look like a row header.
 */
final class RowHeaders {

    /**
     * Installs and sets up a second JTable that acts as the row header.
     * @param dataTable  the main JTable.
     */
    public static void install(JTable dataTable, int rwwidth, boolean fixedWidth) {
        Container p = dataTable.getParent();
        JScrollPane scrollPane = null;
        // A table inside a scroll pane but not its viewport view is left alone; a table not in a
        // scroll pane still gets a header table, but it is not shown.
        if (p instanceof JViewport) {
            Container gp = p.getParent();
            if (gp instanceof JScrollPane) {
                scrollPane = (JScrollPane) gp;
                JViewport viewport = scrollPane.getViewport();
                if (viewport == null || viewport.getView() != dataTable) {
                    return;
                }
            }
        }
        JTableHeader columnHeaderView = dataTable.getTableHeader();
        if (scrollPane != null) {
            scrollPane.setColumnHeaderView(columnHeaderView);
        }
        // Create the row header for the scroll pane
        RowHeaders headers = new RowHeaders();
        int rowCount = dataTable.getModel().getRowCount();
        // The header needs its own model because one model cannot be shared by two views; it holds
        // one column, sized to the current row count.
        JTable rowHeader = new JTable(new RowNumberTableModel(headers, rowCount, 1));
        // Give the header a bold Font
        Font defaultHeaderFont = rowHeader.getTableHeader().getFont();
        rowHeader.getTableHeader().setFont(defaultHeaderFont.deriveFont(Font.BOLD));
        // Add listener for any changes to the row count and manipulate the model (can not share models between multiple views)
        dataTable.getModel().addTableModelListener(new RowCountSyncListener(rowHeader, dataTable));
        // Used to measure the width needed for the row numbers
        JLabel label = new JLabel();
        // Update the row header when the main table is scrolled vertically
        if (scrollPane != null) {
            scrollPane.getVerticalScrollBar().addAdjustmentListener(new RowHeaderScrollListener(rowHeader, label));
        }
        // Style the row header like the table header
        rowHeader.createDefaultColumnsFromModel();
        rowHeader.setBackground(rowHeader.getTableHeader().getBackground());
        rowHeader.setForeground(rowHeader.getTableHeader().getForeground());
        rowHeader.setFont(defaultHeaderFont.deriveFont(Font.BOLD));
        // Equal row heights keep header rows lined up with data rows.
        rowHeader.setRowHeight(dataTable.getRowHeight());
        rowHeader.getTableHeader().setReorderingAllowed(false);
        rowHeader.setRowSelectionAllowed(false);
        rowHeader.setCellSelectionEnabled(false);
        rowHeader.setFocusable(false);
        if (scrollPane != null) {
            // Set the row header for the scroll pane on the left
            scrollPane.setRowHeaderView(rowHeader);
            // Put the row header's table header in the upper left corner
            scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, rowHeader.getTableHeader());
            // Set the correct border
            Border b = scrollPane.getBorder();
            // A border set by the application is kept; only a missing or look-and-feel border is
            // replaced.
            if (b == null || b instanceof UIResource) {
                scrollPane.setBorder(UIManager.getBorder("Table.scrollPaneBorder"));
            }
            // Listen for changes to the scroll pane
            scrollPane.addComponentListener(new RowHeaderComponentListener(rowHeader, label, scrollPane));
            // and to the row header's height, which grows at once when rows are added
            rowHeader.addComponentListener(new RowHeaderComponentListener(rowHeader, label, scrollPane));
        }
        // Ensure correct row header selection control
        rowHeader.setSelectionMode(dataTable.getSelectionModel().getSelectionMode());
        // Keep the row header in sync with the main table
        new RowHeaderSync(new RowHeaders(), rowHeader, dataTable);
    }

    /**
     * Sizes the row header to fit the number of the last visible row.
     * @param rowtable  the table containing the row headers.
     * @param label  the "JLabel" used to measure the number.
     * @param scrollOffset  the offset added to the visible height when looking up the last visible row.
     */
    static void updateRowHeader(JTable rowtable, JLabel label, int scrollOffset) {
        label.setFont(rowtable.getFont());
        label.setOpaque(true);
        label.setHorizontalAlignment(JLabel.CENTER);
        // The row just below the visible area is found by adding the offset to the visible height.
        int y = rowtable.getVisibleRect().height;
        Integer v;
        int lastRowIndex = rowtable.rowAtPoint(new Point(0, y + scrollOffset));
        // When no row is there, the last model row's number is used, or 0 when it has no rows.
        if (lastRowIndex != -1) {
            v = (Integer) rowtable.getModel().getValueAt(lastRowIndex, 0);
        } else {
            // No row there: use the number of the model's last row
            RowNumberTableModel rowModel = (RowNumberTableModel) rowtable.getModel();
            int last = 0;
            if (rowModel.rowNumbers != null && rowModel.rowNumbers.size() != 0) {
                last = ((Integer) rowModel.getValueAt(rowModel.rowNumbers.size() - 1, 0)).intValue();
            }
            v = new Integer(last);
        }
        label.setText(String.valueOf(v));
        // Get the width of the string, so we can ensure the component is bigger than that (padded by a bit)
        FontMetrics metrics = label.getFontMetrics(label.getFont());
        if (metrics != null && label.getText() != null) {
            int width = metrics.stringWidth(label.getText());
            // Set the size of the row header table
            rowtable.setPreferredScrollableViewportSize(new Dimension(width + 8, 100));
            rowtable.repaint();
        }
    }
}
