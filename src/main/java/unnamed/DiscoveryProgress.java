/*
 * Immutable value holding a discovery stage with IPv4 and IPv6 counts. equals and hashCode both
 * use all three fields, so two snapshots with the same stage and counts are interchangeable as map
 * keys or in comparisons.
 */
package unnamed;

public final class DiscoveryProgress implements Resolved {
    public final DiscoveryStage stage;
    public final int ipv4Count;
    public final int ipv6Count;

    public DiscoveryProgress(DiscoveryStage stage, int ipv4Count, int ipv6Count) {
        this.stage = stage;
        this.ipv4Count = ipv4Count;
        this.ipv6Count = ipv6Count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiscoveryProgress) {
                DiscoveryProgress dv = (DiscoveryProgress) other;
                // The stage is compared by reference.
                if (this.stage == dv.stage && this.ipv4Count == dv.ipv4Count && this.ipv6Count == dv.ipv6Count) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the stage's hash times 31. HashUtil.combine then mixes in the IPv4
        // count, and the IPv6 count's hash is added last.
        int hash = this.stage.hashCode() * 31;
        int combined = HashUtil.combine(this.ipv4Count, hash, 31);
        return Integer.hashCode(this.ipv6Count) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Discovery(stage=");
        sb.append(this.stage).append(", ipv4Count=").append(this.ipv4Count).append(", ipv6Count=");
        // The IPv6 count and ")" are handed to HashUtil.appendAndClose to finish the text.
        return HashUtil.appendAndClose(sb, this.ipv6Count, ")");
    }
}
