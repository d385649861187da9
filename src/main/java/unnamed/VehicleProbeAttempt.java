/*
 * Immutable result of one vehicle probe attempt: an outcome, an optional held candidate, a set of
 * lost fields and two booleans. The constructor fills the fields from a bit mask of defaults.
 * equals, hashCode and toString cover all five fields.
 */
package unnamed;

import java.util.Set;

public final class VehicleProbeAttempt {
    public final BydVehicleCapabilities heldCandidate;
    public final VehicleProbeOutcome outcome;
    public final boolean snapshotChanged;
    public final Set lostFields;
    public final boolean allowedOnlyOnce;

    /* Bits of flags select defaults: 0x2 drops the candidate, 0x4 uses the empty set, 0x8 and 0x10 clear the booleans. */
    public VehicleProbeAttempt(final VehicleProbeOutcome outcome, final BydVehicleCapabilities heldCandidate, final Set lostFields, final int flags) {
        // Example: flags 0x6 gives a null candidate and e51.h for the set, whatever was passed,
        // with both booleans true. Flags 0 keeps both arguments and also makes both booleans true.
        final Set set2 = (flags & 0x4) != 0x0 ? e51.h : lostFields;
        final BydVehicleCapabilities candidate = (flags & 0x2) != 0x0 ? null : heldCandidate;
        // Neither boolean has an argument: each is true unless its bit is set, so 0x18 makes both
        // false.
        final boolean changed = (flags & 0x8) == 0x0;
        final boolean once = (flags & 0x10) == 0x0;
        this.outcome = outcome;
        this.heldCandidate = candidate;
        this.lostFields = set2;
        this.snapshotChanged = changed;
        this.allowedOnlyOnce = once;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof VehicleProbeAttempt) {
                final VehicleProbeAttempt vehicleProbeAttempt = (VehicleProbeAttempt)o;
                // outcome and lostFields are compared with equals and must be non-null.
                // heldCandidate may be null on either side because it goes through
                // ObjectEquality.areEqual.
                if (this.outcome.equals(vehicleProbeAttempt.outcome) && ObjectEquality.areEqual(this.heldCandidate, vehicleProbeAttempt.heldCandidate) && this.lostFields.equals(vehicleProbeAttempt.lostFields) && this.snapshotChanged == vehicleProbeAttempt.snapshotChanged && this.allowedOnlyOnce == vehicleProbeAttempt.allowedOnlyOnce) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.outcome.hashCode();
        final BydVehicleCapabilities heldCandidate = this.heldCandidate;
        int hashCode2 = 0;
        // A null candidate adds 0, consistent with equals treating two null candidates as equal.
        if (heldCandidate == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = heldCandidate.hashCode();
        }
        return Boolean.hashCode(this.allowedOnlyOnce) + Logger.mixBoolean(((hashCode * 31 + hashCode2) * 31 + this.lostFields.hashCode()) * 31, 31, this.snapshotChanged);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("VehicleProbeAttempt(outcome=");
        sb.append(this.outcome);
        sb.append(", heldCandidate=");
        sb.append(this.heldCandidate);
        sb.append(", lostFields=");
        sb.append(this.lostFields);
        sb.append(", snapshotChanged=");
        sb.append(this.snapshotChanged);
        sb.append(", allowedOnlyOnce=");
        return Logger.appendAndBuild(sb, this.allowedOnlyOnce, ")");
    }
}
