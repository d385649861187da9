package unnamed;

import java.util.LinkedHashSet;

/** The remembered group configurations of a Wi-Fi Direct controller. */
public final class GroupMemory {
    public final LinkedHashSet<RememberedGroup> groups = new LinkedHashSet<>();

    public final synchronized void remember(RememberedGroup group) {
        this.groups.add(group);
    }

    /** Drops group; true when it was remembered. */
    public final synchronized boolean forget(RememberedGroup group) {
        return this.groups.remove(group);
    }
}
