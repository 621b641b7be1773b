package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helps you load resources -- such as images, config files, etc. -- from either
 * a file on disk or from inside a jar file.
 */
public class ResourceLoader2 {
	/** Debug switch; currently not read. */
	private static final boolean DEBUG = false;

    /** Uses the resourceClass to find relative resources. By default this is set to the ResourceLoader2 class. */
    private static Class resourceClass = ResourceLoader2.class;

	/**
	 * Allows user to specify different class that can find its resources.
	 * @param clazz Class to be used to load resources, or null if resourceClass should not change.
	 */
	public static void setResourceClass (Class clazz) {
		// A null keeps the current class.
		if (clazz != null) {
			resourceClass = clazz;
		}
	}
	
	public static boolean resourceExists (String fileName) {
		// Only a ServerException counts as absent; other exceptions propagate.
		try {
			URL url = findResource(fileName);
			if (url != null) { return true; }
		} catch (ServerException se) {
			// ignore
		}
		return false;
	}
	
	/**
	 * Finds the resource as a file on disk, as a class resource, or inside the jar,
	 * and returns its URL; a miss throws ServerException.
	 */
	public static URL findResource (String localFileName) {
		URL url = null;
		// Backslashes become '/', so Windows-style names work in URLs and class resource paths.
		localFileName = localFileName.replace("\\", "/");
		
		File tryFile = new File(localFileName);
		try {
			// Lookup order is a file relative to the working directory, then a classpath resource,
			// then the jar; the first hit wins.
			if (tryFile.exists()) {
				url = new URL("file:" + localFileName.replace("\\", "/"));
			}
		} catch (MalformedURLException mue) {
			throw new ServerException(mue);
		} catch (SecurityException se) {
			// ignore
		}

		// Try to load the file using class resource loader.
		if (url == null) {
			// The leading '/' resolves from the classpath root, not the package of resourceClass:
			// "img/a.png" becomes "/img/a.png".
			String slashFileName = "/" + localFileName;
			url = resourceClass.getResource(slashFileName);
		}
		
        // Try to load the file out of the jar that contains the resourceClass.
		if (url == null) {
			String jar = JarLocator.jarPath();
            if (jar != null && !jar.isEmpty()) {
				try {
		            String path = "jar:file:" + jar.replace("\\", "/") + "!/" + localFileName;
		            URL jarredResource = new URL(path);
		            jarredResource.openStream().close();
		            url = jarredResource;
				} catch (MalformedURLException mue) {
					// ignore
				} catch (IOException ioe) {
					// not in the jar
				}
	            
			}
		}
		
		if (url == null) {
			throw new ServerException(localFileName);
		} else {
			return url;
		}
	}
	
	/** Opens an input stream to the given resource on the local disk or in a jar file. */
	private static InputStream openResource (String resourceName) {
		try {
			// Any IOException while opening is reported by name only, as "file not found".
			InputStream in = findResource(resourceName).openStream();
			if (in == null) {
				throw new ServerException(resourceName);
			} else {
				return in;
			}
		} catch (IOException ioe) {
			throw new ServerException("file not found: " + resourceName);
		}
	}	
}
