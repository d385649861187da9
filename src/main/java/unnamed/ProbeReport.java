package unnamed;

import java.util.List;

/**
 * What the coprocessor probe found: the chip that answered (null when none did), the last error
 * of each code, and whether the wait was interrupted.
 */
public final class ProbeReport {
    public final MfiDiscoveredChip chip;
    public final List failures;
    public final boolean interrupted;

    public ProbeReport(MfiDiscoveredChip chip, List failures, boolean interrupted) {
        this.chip = chip;
        this.failures = failures;
        this.interrupted = interrupted;
    }

    @Override
    public String toString() {
        return "ProbeReport(chip=" + chip + ", failures=" + failures + ", interrupted=" + interrupted + ")";
    }
}
