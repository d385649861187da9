/*
 * A BaseException built from a message, or from a message and a cause.
 */
package unnamed;

public final class LookupException extends BaseException {
    public LookupException(String str) {
        super(str);
    }

    public LookupException(String str, Throwable th) {
        super(str, th);
    }
}
