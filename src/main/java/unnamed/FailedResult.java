/*
 * Immutable failure value that holds a message: two instances are equal exactly when their
 * messages are equal, the hash follows the message, and toString renders Failed(message=...).
 */
package unnamed;

public final class FailedResult implements Resolved {
    /**
     * Must not be null, because equals and hashCode call methods on it.
     */
    public final String message;

    public FailedResult(String status) {
        this.message = status;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof FailedResult) {
            FailedResult failed = (FailedResult)object;
            if (this.message.equals(failed.message)) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Logger.format("Failed(message=", this.message, ")");
    }
}
