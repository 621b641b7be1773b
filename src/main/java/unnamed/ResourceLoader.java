package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads resources relative to a reference Class, provides loading of binary file formats and text formats.
 * <p>
 * Checks the file system for resources or stream resources in the classpath.
 * Under restricted security only the classpath is used.
 */
public final class ResourceLoader extends AbstractLoader {

    /**
     * Cached flag whether file access is restricted.
     */
    private Boolean securityRestricted = null;


    /**
     * Tests whether the program is operating with restricted security.
     * <p>
     * Opening a file by a relative path is not possible under restricted security.
     * Returns true if a securitymanager is set, or if an attempt to open the working directory
     * through a file causes a security exception.
     *
     * @return boolean
     */
    private boolean isSecurityRestricted() {
        if (securityRestricted == null) {
            try {
                securityRestricted = false;
                if (System.getSecurityManager() != null) {
                    securityRestricted = true;
                }
                else {
                    final File test = new File(System.getProperty("user.dir"));
                    test.exists();
                }
            }
            catch (SecurityException e) {
                securityRestricted = true;
            }
        }
        return securityRestricted;
    }


    /**
     * Whether a resource exists on the filesystem or in the classpath.
     *
     * @param relpath
     * @return boolean
     * @exception IOException
     */
    private boolean resourceExists(final String relpath) throws IOException {
        return fileExists(relpath) || isClasspathResource(relpath);
    }


    /**
     * Whether a classpath string exists in the classpath yields an inputstream.
     *
     * @param classpath
     * @return boolean
     * @exception IOException
     */
    private boolean isClasspathResource(final String classpath) throws IOException {
        final InputStream in = getClass().getResourceAsStream(classpath);
        if (in == null) {
            return false;
        }
        in.close();
        return true;
    }


    /**
     * Tests whether a file exists.
     *
     * @param path
     * @return boolean
     */
    private boolean fileExists(final String path) {
        if (isSecurityRestricted()) {
            return false;
        }
        final File file = new File(path);
        try {
            if (file.exists()) {
                return true;
            }
            final File relative = new File("../" + path);
            if (relative.exists()) {
                return true;
            }
        }
        catch (SecurityException e) {
            return false;
        }
        return false;
    }


    /**
     * Opens a file, or an internal resource in the jar file/environment at the specified filepath.
     * <p>
     * Priority is given to files, and resources are accessed through the classloader.
     *
     * @param fileOrResource Filepath to load. Resources can be loaded as a stream path.
     * @exception IOException
     * @return InputStream
     */
    private InputStream openStream(final String fileOrResource) throws IOException {
        if (!isSecurityRestricted() && fileExists(fileOrResource)) {
            return openFile(fileOrResource);
        }
        else if (isClasspathResource(fileOrResource)) {
            return openClasspathStream(fileOrResource);
        }
        else {
            throw new FileNotFoundException(fileOrResource);
        }
    }


    /**
     * Opens a file to an inputstream.
     *
     * @param filepath Filepath to load, also tried relative to the parent directory.
     * @return InputStream
     * @exception FileNotFoundException
     */
    private static InputStream openFile(final String filepath) throws FileNotFoundException {
        final File file = new File(filepath);
        try {
            if (file.exists()) {
                return new BufferedInputStream(new FileInputStream(file));
            }
            final File relative = new File("../" + filepath);
            if (relative.exists()) {
                return new BufferedInputStream(new FileInputStream(relative));
            }
        }
        catch (SecurityException e) {
        }
        throw new FileNotFoundException(filepath);
    }


    /**
     * Opens a classpath to an inputstream.
     *
     * @param resourcepath
     * @return InputStream
     * @exception FileNotFoundException
     */
    private InputStream openClasspathStream(final String resourcepath) throws FileNotFoundException {
        final InputStream in = getClass().getResourceAsStream(resourcepath);
        if (in == null) {
            throw new FileNotFoundException(resourcepath);
        }
        return new BufferedInputStream(in);
    }


    /**
     * Reads a file or classpath resource as a string.
     *
     * @param fileOrResource
     * @return String
     * @exception IOException
     */
    private String readText(final String fileOrResource) throws IOException {
        final InputStream in;
        if (!isSecurityRestricted() && fileExists(fileOrResource)) {
            in = openFile(fileOrResource);
        }
        else if (isClasspathResource(fileOrResource)) {
            in = openClasspathStream(fileOrResource);
        }
        else {
            throw new FileNotFoundException(fileOrResource);
        }
        try {
            return readAll(in);
        }
        finally {
            in.close();
        }
    }


    // Reads the stream byte by byte, each byte taken as one char.
    private static String readAll(final InputStream in) throws IOException {
        final StringBuilder sb = new StringBuilder();
        int val;
        while ((val = in.read()) != -1) {
            sb.append((char)val);
        }
        return sb.toString();
    }


}
