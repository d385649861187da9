package unnamed;

import java.util.List;

public final class Snapshot2 {
    public final List radios;
    public final long changedNs;
    // Read by the match lambdas of CommandDispatcher (kinds 2 and 3).
    public int kind;
    public int primaryId;
    public int primaryIndex;
    public int secondaryId;
    public int secondaryIndex;

    /**
     * The constructor takes the timestamp first but stores the list first.
     */
    public Snapshot2(long changedNs, List list) {
        this.radios = list;
        this.changedNs = changedNs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Snapshot2) {
            Snapshot2 snapshot2 = (Snapshot2) obj;
            // Both radios contents and changedNs must match, so the same radios at a different
            // time count as different.
            if (this.radios.equals(snapshot2.radios) && this.changedNs == snapshot2.changedNs) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.changedNs) + (this.radios.hashCode() * 31);
    }

    public final String toString() {
        return "Snapshot(radios=" + this.radios + ", changedNs=" + this.changedNs + ")";
    }
}
