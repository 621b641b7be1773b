package unnamed;

/**
 * Reads yes and no from text.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** "true", "yes" or "1", in any case. */
    public static boolean isTrue(String s) {
        return s != null && (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || s.equals("1"));
    }

    /** "false", "no" or "0", in any case. */
    public static boolean isFalse(String s) {
        return s != null && (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("no") || s.equals("0"));
    }
}
