package unnamed;

/**
 * Unchecked wrapper of a checked exception from creating or running a program.
 */
public final class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
