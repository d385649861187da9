package unnamed;

import android.util.SparseBooleanArray;

/** A set of int flags. */
public final class FlagBits {
    public final SparseBooleanArray bits;

    public FlagBits(SparseBooleanArray bits) {
        this.bits = bits;
    }

    public final boolean contains(int flag) {
        return this.bits.get(flag);
    }

    public final int size() {
        return this.bits.size();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagBits)) {
            return false;
        }
        SparseBooleanArray theirs = ((FlagBits) other).bits;
        if (this.bits.size() != theirs.size()) {
            return false;
        }
        for (int i = 0; i < this.bits.size(); i++) {
            if (this.bits.keyAt(i) != theirs.keyAt(i) || this.bits.valueAt(i) != theirs.valueAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.bits.size();
        for (int i = 0; i < this.bits.size(); i++) {
            hash = hash * 31 + this.bits.keyAt(i);
        }
        return hash;
    }
}
