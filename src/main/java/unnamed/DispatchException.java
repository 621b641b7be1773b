package unnamed;

/**
 * Unchecked failure of a figure, a field or a stage's handler.
 */
public final class DispatchException extends RuntimeException {

    public DispatchException(String message) {
        super(message);
    }

    public DispatchException(Throwable cause) {
        super(cause);
    }
}
