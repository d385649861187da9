/*
 * Immutable value describing one accepted TCP connection: the listener it arrived on, whether it
 * is internal, and its accept time in nanoseconds. Equality, hashing and the text form all use
 * these three fields.
 */
package unnamed;

public final class AirPlayTcpAccepted {
    public final IdGenerator listener;
    public final boolean internal;
    public final long acceptedAtNanos;

    public AirPlayTcpAccepted(IdGenerator listener, boolean internal, long acceptedAtNanos) {
        this.listener = listener;
        this.internal = internal;
        this.acceptedAtNanos = acceptedAtNanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AirPlayTcpAccepted)) {
            return false;
        }
        AirPlayTcpAccepted airPlayTcpAccepted = (AirPlayTcpAccepted) obj;
        return ObjectEquality.areEqual(this.listener, airPlayTcpAccepted.listener) && this.internal == airPlayTcpAccepted.internal && this.acceptedAtNanos == airPlayTcpAccepted.acceptedAtNanos;
    }

    @Override
    public final int hashCode() {
        // listener.hashCode() is called directly, so hashing needs a non-null listener even though
        // equals compares through ObjectEquality.
        return Long.hashCode(this.acceptedAtNanos) + Logger.hashBoolean(this.listener.hashCode() * 31, 31, this.internal);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("AirPlayTcpAccepted(listener=").append(this.listener).append(", internal=").append(this.internal).append(", acceptedAtNanos=");
        return HashUtil.appendLong(this.acceptedAtNanos, ")", append);
    }
}
