package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Represents the CellStyle that is explicitly set on a TextElement.
 */
final class CellStyle {

    CellStyle(TextElement elem) {
        owner = elem;
    }

    /**
     * Applies only the attributes that have been set; unset ones (alignment -1, null font or
     * colours) leave the component as it is, so styles can be layered.
     */
    public final void apply(DefaultTableCellRenderer renderer, Component component) {
        // A null component is ignored; a null renderer skips only the renderer alignment.
        if (component == null) {
            return;
        }
        // The alignment is only applied once it has been set (it starts at -1).
        if (this.alignment >= 0) {
            // Match the component's own alignment to the text alignment
            if (component instanceof JComponent) {
                JComponent jc = (JComponent) component;
                if (this.alignment == DefaultTableCellRenderer.LEFT) {
                    jc.setAlignmentX(Component.LEFT_ALIGNMENT);
                } else if (this.alignment == DefaultTableCellRenderer.CENTER) {
                    jc.setAlignmentX(Component.CENTER_ALIGNMENT);
                } else if (this.alignment == DefaultTableCellRenderer.RIGHT) {
                    jc.setAlignmentX(Component.RIGHT_ALIGNMENT);
                }
            }
            // Default labels are left aligned, this text will not align center or right unless we set this manually
            if (renderer != null) {
                renderer.setHorizontalAlignment(this.alignment);
                // Cells whose alignment is set are also aligned to the top.
                renderer.setVerticalAlignment(DefaultTableCellRenderer.TOP);
            }
        }
        if (font != null) {
            component.setFont(font);
        }
        if (foreground != null) {
            component.setForeground(foreground);
        }
        if (background != null) {
            component.setBackground(background);
        }
    }

    /**
     * -1 means no alignment has been set.
     */
    int alignment = -1;
    Font font;
    Color foreground,  background;
    private TextElement owner;
}
