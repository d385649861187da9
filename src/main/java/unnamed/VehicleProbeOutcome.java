/*
 * Immutable result of a vehicle probe: an access status plus optional capabilities and error text.
 * Value equality compares all three, and the int mask in the second constructor and in copy
 * chooses which fields fall back to null or to the original.
 */
package unnamed;

public final class VehicleProbeOutcome {
    public final ProbeStatus access;
    public final BydVehicleCapabilities capabilities;
    public final String error;

    public VehicleProbeOutcome(final ProbeStatus access, final BydVehicleCapabilities capabilities, final String error) {
        this.access = access;
        this.capabilities = capabilities;
        this.error = error;
    }

    public VehicleProbeOutcome(final ProbeStatus probeStatus, final BydVehicleCapabilities capabilities, final String s, final int n) {
        // Bit 2 of n nulls capabilities and bit 4 nulls the error; e.g. n = 6 keeps only the
        // status, n = 0 keeps all three.
        this(probeStatus, (n & 0x2) != 0x0 ? null : capabilities, (n & 0x4) != 0x0 ? null : s);
    }

    public static VehicleProbeOutcome copy(final VehicleProbeOutcome bydVehicleProbeOutcome, final String s, final int n) {
        final ProbeStatus probeStatus = bydVehicleProbeOutcome.access;
        // Here bit 2 works the other way: set keeps the original capabilities, clear gives null.
        // The error always comes from s, so copy(o, "timeout", 2) keeps o's status and
        // capabilities with error "timeout".
        final BydVehicleCapabilities capabilities = (n & 0x2) != 0x0 ? bydVehicleProbeOutcome.capabilities : null;
        return new VehicleProbeOutcome(probeStatus, capabilities, s);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VehicleProbeOutcome)) {
            return false;
        }
        final VehicleProbeOutcome bydVehicleProbeOutcome = (VehicleProbeOutcome)o;
        return this.access == bydVehicleProbeOutcome.access && ObjectEquality.areEqual((Object)this.capabilities, (Object)bydVehicleProbeOutcome.capabilities) && ObjectEquality.areEqual((Object)this.error, (Object)bydVehicleProbeOutcome.error);
    }

    @Override
    public final int hashCode() {
        final int n = this.access.hashCode();
        final BydVehicleCapabilities capabilities = this.capabilities;
        final int hashCode = capabilities == null ? 0 : capabilities.hashCode();
        final String error = this.error;
        int hashCode2;
        if (error == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = error.hashCode();
        }
        // Null capabilities or error count as 0 in this 31-based combination.
        return (n * 31 + hashCode) * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BydVehicleProbeOutcome(access=");
        sb.append(this.access).append(", capabilities=").append(this.capabilities).append(", error=");
        return HashUtil.appendSuffix(sb, this.error, ")");
    }
}
