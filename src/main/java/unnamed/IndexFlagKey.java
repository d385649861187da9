/*
 * Value key pairing an index with a flag.
 */
package unnamed;

public final class IndexFlagKey {
    public final int index;
    public final boolean flag;

    public IndexFlagKey(int i, boolean z) {
        this.index = i;
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only an object of exactly this class can be equal.
            if (obj != null && IndexFlagKey.class == obj.getClass()) {
                IndexFlagKey indexFlagKey = (IndexFlagKey) obj;
                if (this.index == indexFlagKey.index && this.flag == indexFlagKey.flag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Index 3 with the flag set hashes to 3 * 31 + 1 = 94.
        return (this.index * 31) + (this.flag ? 1 : 0);
    }
}
