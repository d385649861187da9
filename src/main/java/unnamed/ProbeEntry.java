package unnamed;

/**
 * The probe result of one vehicle field: whether it can be read, where, the value read while
 * probing (null when none) and why it failed (null when it did not).
 */
public final class ProbeEntry {
    public final VehicleField field;
    public final boolean supported;
    public final ProbeDevice device;
    public final Double value;
    public final String reason;
    /** The device's source, null without a device. */
    public final FieldSource source;

    public ProbeEntry(VehicleField field, boolean supported, ProbeDevice device, Double value, String reason) {
        this.field = field;
        this.supported = supported;
        this.device = device;
        this.value = value;
        this.reason = reason;
        this.source = device != null ? device.source : null;
    }

    /** Bit 8 leaves value null and bit 16 leaves reason null, whatever was passed. */
    public ProbeEntry(VehicleField field, boolean supported, ProbeDevice device, Double value, String reason, int defaults) {
        this(field, supported, device, (defaults & 8) != 0 ? null : value, (defaults & 16) != 0 ? null : reason);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProbeEntry)) {
            return false;
        }
        ProbeEntry that = (ProbeEntry) other;
        return field == that.field && supported == that.supported && ObjectEquality.areEqual(device, that.device)
                && ObjectEquality.areEqual(value, that.value) && ObjectEquality.areEqual(reason, that.reason);
    }

    @Override
    public int hashCode() {
        int result = field.hashCode() * 31 + Boolean.hashCode(supported);
        result = result * 31 + (device == null ? 0 : device.hashCode());
        result = result * 31 + (value == null ? 0 : value.hashCode());
        return result * 31 + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public String toString() {
        return "ProbeEntry(field=" + field + ", supported=" + supported + ", device=" + device + ", value=" + value
                + ", reason=" + reason + ")";
    }
}
