/*
 * Read-only list view over every second slot of an array, starting at offset, which reports itself
 * as a partial view.
 */
package unnamed;

import java.util.Objects;

public final class StridedEntryList extends AbstractImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public StridedEntryList(final Object[] array, final int offset, final int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(final int index) {
        AppUtils.checkElementIndex(index, this.length);
        // Element i sits at offset + 2i, so offset 1 reads slots 1, 3, 5 and so on; null slots are
        // rejected.
        final Object obj = this.array[index * 2 + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
