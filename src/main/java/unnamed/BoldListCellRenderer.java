/*
 * Renders list and combo-box entries: values that are StyledItem instances get a bold italic label
 * of their own, slightly taller than normal, while all other values fall back to the default
 * renderer.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

final class BoldListCellRenderer extends DefaultListCellRenderer {

        BoldListCellRenderer() {
            super();
        }

        @Override
        public final Component getListCellRendererComponent( JList list,
                Object value, int index, boolean isSelected, boolean cellHasFocus ) {

            // Plain values keep the default look, including its selection colours.
            if ( !( value instanceof StyledItem ) ) {
                return super.getListCellRendererComponent(
                        list, value, index, isSelected, cellHasFocus );
            }

            final JLabel label = new JLabel( value.toString() );

            final Font font = label.getFont();
            label.setFont(
                    font.deriveFont( font.getStyle() | Font.ITALIC | Font.BOLD ) );

            final Dimension preferredSize = label.getPreferredSize();
            // Padding example: a label whose preferred height is 16 is given 21, with its width
            // unchanged.
            preferredSize.height += 5;
            label.setPreferredSize( preferredSize );

            return label;
        }
    }
