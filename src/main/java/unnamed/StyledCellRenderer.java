package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Handles rendering of table cells.
 */
final class StyledCellRenderer extends DefaultTableCellRenderer {

    StyledCellRenderer(TextElement textElement) {
        owner = textElement;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component rcomp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Cells outside the valid range get the plain default component.
        if (!owner.isValidCell(row, column)) {
            return rcomp;
        }
        // Pick a visible colour for the current cell.
        if (selectionBackground == null) {
            this.selectionBackground = table.getSelectionBackground();
            // A missing or white selection colour would hide the current cell, so a light cyan is
            // used instead.
            if ((this.selectionBackground == null) || Color.WHITE.equals(this.selectionBackground)) {
                this.selectionBackground = Color.CYAN.brighter().brighter();
            }
        }
        // On first use create the default cell style from the table's settings, then apply it
        if (owner.cellStyle == null) {
            owner.cellStyle = new CellStyle(owner);
            owner.cellStyle.alignment = owner.defaultAlignment;
            owner.cellStyle.background = table.getBackground();
            owner.cellStyle.font = table.getFont();
            owner.cellStyle.foreground = table.getForeground();
        }
        owner.cellStyle.apply(this, rcomp);
        // Apply the row's style, if any
        if (owner.rowStyles[row] != null) {
            owner.rowStyles[row].apply(this, rcomp);
        }
        // Apply the column's style, if any
        if (owner.columnStyles[column] != null) {
            owner.columnStyles[column].apply(this, rcomp);
        }
        // Apply the cell's own style, if any
        if (owner.cellStyles[row][column] != null) {
            owner.cellStyles[row][column].apply(this, rcomp);
        }
        // Now remap the background for the current cell
        int currentRow = owner.getRow();
        int currentColumn = owner.getColumn();
        // The current cell is highlighted after the styles, so its background always wins over
        // them.
        if (currentRow == row && currentColumn == column) {
            Color bg = selectionBackground;
            // Without table focus the colour is given alpha 200, so the cell is shown more faintly.
            if (!table.hasFocus()) {
                bg = new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), 200);
            }
            rcomp.setBackground(bg);
        }
        return rcomp;
    }

    /**
     * The TextElement that is being rendered here.
     */
    private TextElement owner;
    /**
     * The background "colour" of the current cell of the TextElement.
     */
    private Color selectionBackground;
}
