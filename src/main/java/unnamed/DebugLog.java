package unnamed;

/**
 * Debug messages on standard error, while enabled.
 */
public final class DebugLog {
    public static boolean enabled = false;

    private DebugLog() {
    }

    public static void log(String message) {
        System.err.println(message);
    }
}
