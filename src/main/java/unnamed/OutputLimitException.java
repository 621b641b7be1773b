package unnamed;

/**
 * The underlying code is printing too much; LimitedPrintStream has had to
 * shut off the print stream.
 */
public final class OutputLimitException extends RuntimeException {
	private static final long serialVersion = 0L;

	/**
	 * Carries no message; the print call that throws it writes nothing.
	 */
	public OutputLimitException () {
	}
	
	private OutputLimitException (String msg) {
		super(msg);
	}
}
