/*
 * Exception that passes a message, a cause and an integer code to BaseException.
 */
package unnamed;

public final class CodedException extends BaseException {
    public CodedException(String message, Exception exception, int code) {
        super(message, exception, code);
    }
}
