package unnamed;

/**
 * Reads the numbers and values of the table commands.
 */
final class NumberParser {

    private NumberParser() {
    }

    /** Decimal, hex ("0x", "#") or octal ("0") integer, as Integer.decode reads it. */
    static Number decode(String text) {
        return Integer.decode(text.trim());
    }

    /** An Integer or Double where the text is one, else the text itself. */
    static Object parseValue(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException notInt) {
            try {
                return Double.valueOf(text);
            } catch (NumberFormatException notDouble) {
                return text;
            }
        }
    }
}
