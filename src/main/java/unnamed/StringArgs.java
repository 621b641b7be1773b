package unnamed;

/**
 * The back end's reply lines, "result:..." and "error:...", and the argument helpers of its
 * commands.
 */
public final class StringArgs {

	private StringArgs() {
	}

	public static String readArg(ArgReader reader) {
		return reader.next();
	}

	public static String nextArg(ArgReader reader) {
		return readArg(reader);
	}

	public static String decode(String token) {
		return ArgReader.parseString(token);
	}

	public static String unquote(String token) {
		return decode(token);
	}

	/** The text as a quoted token that ArgReader.parseString reads back. */
	public static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\t", "\\t") + "\"";
	}

	public static void print(String text) {
		reply("result:" + text);
	}

	public static void success() {
		print("ok");
	}

	public static void error(String message) {
		reply("error:" + message);
	}

	public static void report(Throwable ex) {
		error(ex.getMessage() != null ? ex.getMessage() : ex.toString());
	}

	static void reply(String line) {
		System.out.println(line);
		System.out.flush();
	}
}
