package unnamed;

/**
 * One named object of the Environment.
 */
public final class Entry {

	public final String name;

	public final Value value;

	Entry(String name, Value value) {
		this.name = name;
		this.value = value;
	}
}
