package unnamed;

import java.util.Collection;

/**
 * The result of an automatic vehicle validation: the new probe outcome (null when no probe ran),
 * the outcome to fall back on for the access level, the probes saved for this firmware, their
 * catalog, whether the stored data was cleared, and whether the vehicle snapshot changed since
 * the validation started (then only the access level is applied).
 */
public final class VehicleValidation {
    public final VehicleProbeOutcome outcome;
    public final VehicleProbeOutcome fallback;
    public final Collection savedProbes;
    public final Object catalog;
    public final boolean cleared;
    public final boolean snapshotChanged;

    public VehicleValidation(VehicleProbeOutcome outcome, VehicleProbeOutcome fallback, Collection savedProbes, Object catalog, boolean cleared, boolean snapshotChanged) {
        this.outcome = outcome;
        this.fallback = fallback;
        this.savedProbes = savedProbes;
        this.catalog = catalog;
        this.cleared = cleared;
        this.snapshotChanged = snapshotChanged;
    }
}
