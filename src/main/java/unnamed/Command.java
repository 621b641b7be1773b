package unnamed;

/**
 * A command of the back end: it reads its own arguments, "(arg, ...)", from the reader and acts
 * on the environment.
 */
public abstract class Command {

	public abstract void execute(ArgReader reader, Environment env);

	protected static int readInt(ArgReader reader) {
		return Integer.parseInt(reader.next());
	}

	protected static double readDouble(ArgReader reader) {
		return Double.parseDouble(reader.next());
	}

	protected static boolean readBoolean(ArgReader reader) {
		String token = reader.next();
		if (token.equals("true") || token.equals("false")) {
			return token.equals("true");
		}
		throw new ServerException("expected true or false but found " + token);
	}
}
