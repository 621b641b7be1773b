package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Resolves the classes of deserialized objects through the given loader instead of the default
 * lookup.
 */
final class ClassLoaderObjectInputStream extends ObjectInputStream {

	private final ClassLoader loader;

	ClassLoaderObjectInputStream(InputStream inputStream, ClassLoader loader)
			throws IOException {
		super(inputStream);

		this.loader = loader;
	}

	@Override
	public final Class resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException {
		// Passing false delays static initialization of the resolved class. A class the loader
		// can't find, or a primitive type, is left to the default lookup.
		Class clazz = null;
		try {
			clazz = Class.forName(desc.getName(), false, loader);
		} catch (ClassNotFoundException cnfe) {
			// fall through to the default lookup
		}

		if (clazz == null)
			clazz = super.resolveClass(desc);

		return clazz;
	}
}
