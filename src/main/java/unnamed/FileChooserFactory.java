/*
 * Builds a JFileChooser opened at a given path, narrowed to at most 700 pixels wide and, when
 * patterns are given, filtered by a WildcardFileFilter.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JFileChooser;

public final class FileChooserFactory {

    private final static int MAX_WIDTH = 700;

    private FileChooserFactory() {
    }

    public final static JFileChooser createFileChooser(
            String path, String filterPatterns ) {

        JFileChooser dlg = new JFileChooser( path );

        Dimension prefSize = dlg.getPreferredSize();
        // Example: a preferred width of 850 becomes 700 with the height kept, while a width of 600
        // is left alone.
        if ( prefSize.width > MAX_WIDTH ) {
            prefSize.width = MAX_WIDTH;
            dlg.setPreferredSize( prefSize );
        }

        if ( filterPatterns != null && !filterPatterns.isEmpty() ) {
            dlg.setFileFilter( new WildcardFileFilter( filterPatterns ) );
        }

        return dlg;
    }
}
