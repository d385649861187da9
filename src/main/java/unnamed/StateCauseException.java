/*
 * IllegalStateException carrying a kind code and an optional cause, which getCause returns for
 * every kind.
 */
package unnamed;

public final class StateCauseException extends IllegalStateException {
    public final int kind;
    public Exception cause;

    public StateCauseException(String str, Exception cause) {
        super(str);
        this.kind = 0;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        switch (this.kind) {
            case 0:
                return this.cause;
            case 1:
                return this.cause;
            default:
                return this.cause;
        }
    }

    /**
     * Leaves cause null, so getCause returns null until the public field is assigned.
     */
    public StateCauseException(String str, int i) {
        super(str);
        this.kind = i;
    }
}
