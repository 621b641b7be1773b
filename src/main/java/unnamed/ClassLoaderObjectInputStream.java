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

	ClassLoaderObjectInputStream(InputStream inputSteram, ClassLoader loader)
			throws IOException {
		super(inputSteram);

		this.loader = loader;
	}

	@Override
	public final Class resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException {
		// Passing false delays static initialization of the resolved class.
		Class clazz = Class.forName(desc.getName(), false, loader);

		if (clazz == null)
			clazz = super.resolveClass(desc);

		return clazz;
	}
}
