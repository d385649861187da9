package unnamed;

import java.util.List;

/**
 * What the boot-start repair did: one line per step.
 */
public final class RepairResult {
    public final List lines;

    public RepairResult(List lines) {
        this.lines = lines;
    }
}
