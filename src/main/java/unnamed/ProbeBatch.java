/*
 * Immutable value holding vehicle capabilities and three counts, with equality, hashing and text
 * form covering all four fields.
 */
package unnamed;

public final class ProbeBatch {
    public final BydVehicleCapabilities capabilities;
    public final int transportReplies;
    public final int repliedFields;
    public final int failedReads;

    public ProbeBatch(BydVehicleCapabilities capabilities, int transportReplies, int repliedFields, int failedReads) {
        this.capabilities = capabilities;
        this.transportReplies = transportReplies;
        this.repliedFields = repliedFields;
        this.failedReads = failedReads;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProbeBatch) {
                ProbeBatch other = (ProbeBatch) obj;
                // Capabilities are compared with equals, and the three counts by value.
                if (this.capabilities.equals(other.capabilities) && this.transportReplies == other.transportReplies && this.repliedFields == other.repliedFields && this.failedReads == other.failedReads) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int capabilitiesHash = this.capabilities.hashCode() * 31;
        // The capabilities hash times 31 is chained through HashUtil.combine with
        // transportReplies, then with repliedFields. failedReads is added last, and
        // Integer.hashCode returns it unchanged.
        return Integer.hashCode(this.failedReads) + HashUtil.combine(this.repliedFields, HashUtil.combine(this.transportReplies, capabilitiesHash, 31), 31);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, matching the equality check.
        return "ProbeBatch(capabilities=" + this.capabilities + ", transportReplies=" + this.transportReplies + ", repliedFields=" + this.repliedFields + ", failedReads=" + this.failedReads + ")";
    }
}
