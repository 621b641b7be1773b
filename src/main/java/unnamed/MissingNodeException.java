/*
 * Unchecked exception thrown by the XML helpers when a required element or attribute is absent;
 * the message names what was missing.
 */
package unnamed;

public final class MissingNodeException extends RuntimeException
{
    private static final long serialVersionUID = 0L;
    
    public MissingNodeException(final String message)
    {
        super(message);
    }
    
    private MissingNodeException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
