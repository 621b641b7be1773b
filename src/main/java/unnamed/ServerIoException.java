/*
 * ServerException subtype whose constructors pass a message or cause straight to the superclass.
 */
package unnamed;

public final class ServerIoException extends ServerException {


    public ServerIoException(final String message) {
        super(message);
    }


    public ServerIoException(final Throwable cause) {
        super(cause);
    }

}
