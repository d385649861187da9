package unnamed;

import java.util.List;

/**
 * Result of a slot table search: the path of groups and children found (empty when none).
 */
public final class SlotResult {
    public final List path;

    public SlotResult(List path) {
        this.path = path;
    }
}
