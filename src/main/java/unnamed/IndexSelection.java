/*
 * Pairs a track group with a list of chosen track indices. The indices are checked against the
 * group's track count on construction, and equality and hashing use both the group and the
 * indices.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class IndexSelection {
    public final AbstractImmutableList indices;
    public final TrackGroup owner;

    static {
        Bundler.fieldKey(0);
        Bundler.fieldKey(1);
    }

    public IndexSelection(TrackGroup owner, List indices) {
        // Every index must lie in [0, owner.a), the group's track count. With 3 tracks, {0, 2} is
        // accepted and {3} throws. An empty list skips the check.
        if (!indices.isEmpty() && (((Integer) Collections.min(indices)).intValue() < 0 || ((Integer) Collections.max(indices)).intValue() >= owner.a)) {
            throw new IndexOutOfBoundsException();
        }
        this.owner = owner;
        this.indices = AbstractImmutableList.copyOf(indices);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                // Null and objects of other classes are unequal; otherwise both the group and the
                // index list must be equal.
                if (IndexSelection.class == obj.getClass()) {
                    IndexSelection indexSelection = (IndexSelection) obj;
                    return this.owner.equals(indexSelection.owner) && this.indices.equals(indexSelection.indices);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal selections hash alike.
        return this.indices.hashCode() * 31 + this.owner.hashCode();
    }
}
