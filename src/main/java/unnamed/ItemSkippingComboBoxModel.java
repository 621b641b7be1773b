/*
 * Combo-box model that skips StyledItem entries when selecting, moving on to the next element
 * instead.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;

final class ItemSkippingComboBoxModel extends DefaultComboBoxModel {

    ItemSkippingComboBoxModel() {
        super();
    }

    @Override
    public final void setSelectedItem( Object item ) {

        // styled items are not selectable; move on to the following element
        for ( ; item instanceof StyledItem; ) {

            int index = getIndexOf( item );
            // A styled item in last place leaves the selection unchanged; an item absent from the
            // model gives index -1, so element 0 is tried next.
            if ( getSize() <= index + 1 ) {
                return;
            }

            item = getElementAt( index + 1 );
        }

        super.setSelectedItem( item );
    }
}
