package unnamed;

/**
 * Unchecked exception used to wrap I/O and lookup failures.
 */
public class ServerException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ServerException(String message) {
		super(message);
	}
	
	public ServerException(String message, Throwable t) {
		super(message, t);
	}
	
	/**
	 * With only a cause, the message becomes the cause's toString().
	 */
	public ServerException(Throwable t) {
		super(t);
	}
}
