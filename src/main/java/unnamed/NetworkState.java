/*
 * Immutable value made of five network flags, with field-by-field equality, a matching hash and a
 * readable toString.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isBlocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is always equal; otherwise another NetworkState is equal only when all
        // five flags match.
        if (this != o) {
            if (!(o instanceof NetworkState)) {
                return false;
            }
            NetworkState other = (NetworkState) o;
            if (this.isConnected != other.isConnected ||
                this.isValidated != other.isValidated ||
                this.isMetered != other.isMetered ||
                this.isNotRoaming != other.isNotRoaming ||
                this.isBlocked != other.isBlocked) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from isConnected's Boolean hash (1231 or 1237) times 31 and folds in the
        // next three flags with factor 31 through Logger.combine. isBlocked's hash is then added.
        int aggregated = Logger.combine(
            Logger.combine(
                Logger.combine(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated),
                31, this.isMetered),
            31, this.isNotRoaming);

        return Boolean.hashCode(this.isBlocked) + aggregated;
    }

    @Override
    public final String toString() {
        StringBuilder tracer = new StringBuilder("NetworkState(isConnected=").append(this.isConnected)
            .append(", isValidated=").append(this.isValidated)
            .append(", isMetered=").append(this.isMetered)
            .append(", isNotRoaming=").append(this.isNotRoaming)
            .append(", isBlocked=");

        // The last flag and the closing text are handed to Logger.appendFlag to finish the string.
        return Logger.appendFlag(tracer, this.isBlocked, ")");
    }
}
