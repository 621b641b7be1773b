package unnamed;

/**
 * Methods that return fresh copies of strings and boxed numbers.
 */
public final class CopyUtils {
	/**
	 * Each method uses new, so the result is always a distinct object from the argument.
	 */
	private static String copyString (String str) { return new String(str); }
	private static Integer copyInteger (Integer val) { return new Integer(val.intValue()); }
	private static Double copyDouble (Double val) { return new Double(val.doubleValue()); }
}
