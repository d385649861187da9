/*
 * Snapshot of which vehicle fields a probe found, stored as a map from field to probe entry, plus
 * a catalog flag, firmware key and detection time. The pair checks ask for each field through
 * getProbe, which treats any field absent from the map as unsupported. Equality and hashing cover
 * all four values, so two snapshots with different detection times never compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Probe results describing which BYD vehicle capabilities are available. */
public final class BydVehicleCapabilities {
    /**
     * Probe results keyed by VehicleField. The map is kept as passed in, not copied.
     */
    public final LinkedHashMap fields;
    public final boolean catalogAvailable;
    public final String firmwareKey;
    public final long detectedAtMillis;

    public BydVehicleCapabilities(LinkedHashMap probes, boolean catalogAvailable, String firmwareKey, long detectedAtMillis) {
        this.fields = probes;
        this.catalogAvailable = catalogAvailable;
        this.firmwareKey = firmwareKey;
        this.detectedAtMillis = detectedAtMillis;
    }

    /**
     * True only when both the SOC and RANGE probes report supported; a field with no entry counts
     * as unsupported.
     */
    public final boolean hasSocAndRange() {
        return getProbe(VehicleField.SOC).supported && getProbe(VehicleField.RANGE).supported;
    }

    public final boolean hasSpeedAndGear() {
        return getProbe(VehicleField.SPEED).supported && getProbe(VehicleField.GEAR).supported;
    }

    /**
     * Returns [Probe] for [key], defaulting to an unsatisfied probe when the key is missing from
     * [fields].
     */
    public final ProbeEntry getProbe(VehicleField key) {
        key.getClass();
        // A key absent from the map, or mapped to null, gets a fresh unsupported entry reading
        // "not probed" instead of null, so callers can read supported directly.
        ProbeEntry probe = (ProbeEntry) this.fields.get(key);
        if (probe != null) return probe;
        return new ProbeEntry(key, false, null, null, "not probed", 8);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BydVehicleCapabilities)) {
                return false;
            }
            BydVehicleCapabilities that = (BydVehicleCapabilities) obj;
            // firmwareKey is compared with equals on this side, so it must be non-null for equals
            // to work.
            if (!this.fields.equals(that.fields) || this.catalogAvailable != that.catalogAvailable || !this.firmwareKey.equals(that.firmwareKey) || this.detectedAtMillis != that.detectedAtMillis) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields hash, catalog flag and firmware key through the HashUtil and Logger
        // helpers with multiplier 31, then adds the time hash last, covering the same four values
        // equals compares.
        int hash = HashUtil.hashString(Logger.hashBoolean(this.fields.hashCode() * 31, 31, this.catalogAvailable), 31, this.firmwareKey);
        return Long.hashCode(this.detectedAtMillis) + hash;
    }

    @Override
    public final String toString() {
        return "BydVehicleCapabilities(fields=" + this.fields + ", catalogAvailable=" + this.catalogAvailable + ", firmwareKey=" + this.firmwareKey + ", detectedAtMillis=" + this.detectedAtMillis + ")";
    }
}
