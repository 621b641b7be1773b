package unnamed;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Finds the jar file these classes were loaded from.
 */
final class JarLocator {

    private JarLocator() {
    }

    /** The jar's path, or null when the classes are not in a jar. */
    static String jarPath() {
        try {
            File location = new File(JarLocator.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return location.getName().endsWith(".jar") ? location.getPath() : null;
        } catch (URISyntaxException ex) {
            return null;
        }
    }
}
