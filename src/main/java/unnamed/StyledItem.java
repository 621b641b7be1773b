/*
 * Marks text as a heading entry; toString gives back that text.
 */
package unnamed;

final class StyledItem {

    private String text;

    StyledItem( String text ) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text.toString();
    }
}
