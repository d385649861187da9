/*
 * Holds a required failure cause; loading the class builds one instance with a fixed message,
 * which is then discarded.
 */
package unnamed;

public final class FailedResult2 {
    public final Throwable cause;

    static {
        new FailedResult2(new CodedThrowable("Failure occurred while trying to finish a future.", 0));
    }

    public FailedResult2(Throwable cause) {
        boolean enabled = PendingResult.enabled;
        cause.getClass();
        this.cause = cause;
    }
}
