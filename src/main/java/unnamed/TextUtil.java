package unnamed;

/**
 * Text helpers.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** The text cut to at most maxLength characters. */
    public static String truncate(String text, int maxLength) {
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
