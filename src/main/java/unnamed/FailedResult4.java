/*
 * SessionState that records the TransferIOException of a failed session, with equality, hashing
 * and text all derived from that one exception.
 */
package unnamed;

public final class FailedResult4
extends SessionState {
    public final TransferIOException error;

    public FailedResult4(TransferIOException transferIOException) {
        this.error = transferIOException;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal at once; otherwise error must be non-null, as equals and
        // hashCode call methods on it.
        if (this != object) {
            boolean bl = object instanceof FailedResult4;
            if (!bl) {
                return false;
            }
            if (!this.error.equals(((FailedResult4)object).error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
