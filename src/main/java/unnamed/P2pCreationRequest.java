/*
 * Value describing a P2P creation request: a channel policy plus an optional frequency in MHz,
 * with equality and hashing over both.
 */
package unnamed;

public final class P2pCreationRequest {
    public final Integer frequencyMhz;
    public final ChannelPolicy mode;

    public P2pCreationRequest(ChannelPolicy mode, Integer frequencyMhz) {
        this.mode = mode;
        this.frequencyMhz = frequencyMhz;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof P2pCreationRequest)) {
            return false;
        }
        P2pCreationRequest other = (P2pCreationRequest) obj;
        if (this.mode != other.mode) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.frequencyMhz, other.frequencyMhz)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mode must be non-null, since hashCode calls it directly, while a null frequency is
        // allowed and hashes as 0.
        int hashCode = this.mode.hashCode() * 31;
        Integer num = this.frequencyMhz;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("P2pCreationRequest(mode=");
        sb.append(this.mode);
        sb.append(", frequencyMHz=");
        sb.append(this.frequencyMhz);
        sb.append(')');
        return sb.toString();
    }
}
