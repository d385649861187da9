package unnamed;

import java.util.Objects;

/** Lookup of an element in an ArraySet by its hash code. */
public final class SetIndexing {
    private SetIndexing() {
    }

    /**
     * The index of element (whose hash is hash) in the set, or the complement of the position
     * where it would be inserted. Equal hashes sit next to each other, so the search runs both
     * ways from the binary-search hit; a miss answers the end of that run.
     */
    public static int indexOf(ArraySet set, Object element, int hash) {
        int size = set.size;
        if (size == 0) {
            return ~0;
        }
        int[] hashes = set.hashes;
        Object[] values = set.values;
        int index = binarySearch(hashes, size, hash);
        if (index < 0) {
            return index;
        }
        if (Objects.equals(element, values[index])) {
            return index;
        }
        int end = index + 1;
        while (end < size && hashes[end] == hash) {
            if (Objects.equals(element, values[end])) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects.equals(element, values[i])) {
                return i;
            }
        }
        return ~end;
    }

    /** Binary search over the first size hashes; a miss gives the complement of the insertion point. */
    static int binarySearch(int[] hashes, int size, int hash) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = hashes[mid];
            if (value < hash) {
                low = mid + 1;
            } else if (value > hash) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
