/*
 * A combo box whose StyledItem entries show as bold italic headings that cannot be selected. The
 * constructor installs the skipping model and the matching renderer together. addStyledItem wraps
 * its text in a StyledItem, while addPlainItem adds the string itself.
 */
package unnamed;

import javax.swing.JComboBox;

public final class StyledComboBox extends JComboBox {

    public StyledComboBox() {
        super();
        setModel( new ItemSkippingComboBoxModel() );
        setRenderer( new BoldListCellRenderer() );
    }

    public final void addStyledItem( String item ) {
        addItem( new StyledItem( item ) );
    }

    public final void addPlainItem( String item ) {
        super.addItem( item );
    }

    private String getItemText( int index ) {
        return getItemAt( index ).toString();
    }

    private boolean isStyledItemAt( int index ) {
        return getItemAt( index ) instanceof StyledItem;
    }
}
