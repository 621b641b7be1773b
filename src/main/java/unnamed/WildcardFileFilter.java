/*
 * Accepts files whose whole name matches one of a comma-separated list of wildcard patterns,
 * turning each pattern into a regular expression on every call; directories are always accepted.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class WildcardFileFilter extends FileFilter {

    private String patterns;

    public WildcardFileFilter( String patterns ) {
        this.patterns = patterns;
    }

    @Override
    public final boolean accept( File pathname ) {

        // Spaces around the commas are dropped: "*.txt , *.log" gives "*.txt" and "*.log".
        final String[] filters = patterns.split( "[ ]*,[ ]*" );
        for ( String filter : filters ) {

            final StringBuilder regex = new StringBuilder();

            filter = filter.replace( ".", "\\." );

            filter = filter.replace( "*", ".*" );
            // "*.txt" becomes ".*\.txt", which matches the whole name, so "a.txt.bak" is refused.
            regex.append( filter );

            // String.matches is case-sensitive, so "*.txt" refuses "A.TXT".
            if ( pathname.isDirectory()
                    || pathname.getName().matches( regex.toString() ) ) {

                return true;
            }
        }

        return false;
    }

    @Override
    public final String getDescription() {
        return this.patterns + " files";
    }
}
