package unnamed;

import java.util.Objects;

/** The failed stage of a phone connection: what went wrong, whether a retry may help, and why. */
public final class ConnectionStatus2 extends HotspotBase {
    public final String message;
    public final boolean retryable;
    public final Throwable cause;

    public ConnectionStatus2(String message, boolean retryable, Throwable cause) {
        super();
        this.message = message;
        this.retryable = retryable;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionStatus2)) {
            return false;
        }
        ConnectionStatus2 that = (ConnectionStatus2) other;
        return this.retryable == that.retryable && Objects.equals(this.message, that.message)
                && Objects.equals(this.cause, that.cause);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.message, this.retryable, this.cause);
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.message + ", retryable=" + this.retryable + ")";
    }
}
