package unnamed;

import java.util.List;

/**
 * Readings of the vehicle service probe, index-aligned with the probed codes; a code that gave
 * no usable reading holds null.
 */
public final class ServiceProbeResult {
    public final List primaryReadings;
    public final List secondaryReadings;

    public ServiceProbeResult(List primaryReadings, List secondaryReadings) {
        this.primaryReadings = primaryReadings;
        this.secondaryReadings = secondaryReadings;
    }

    @Override
    public String toString() {
        return "ServiceProbeResult(primary=" + primaryReadings + ", secondary=" + secondaryReadings + ")";
    }
}
