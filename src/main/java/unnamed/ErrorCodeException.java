/*
 * Exception that carries an integer reason code, with or without a message, through to
 * BaseException.
 */
package unnamed;

public final class ErrorCodeException extends BaseException {
    public ErrorCodeException(Exception toCopy, int reason) {
        super(toCopy, reason);
    }

    public ErrorCodeException(String str, Exception exc, int reason) {
        super(str, exc, reason);
    }
}
