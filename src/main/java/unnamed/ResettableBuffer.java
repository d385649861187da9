/*
 * On clearing, empties the internal ring only when it reports no elements. A non-empty ring at
 * clear time reads its first element and then reaches StateChecks.fail.
 */
package unnamed;

public class ResettableBuffer extends CancellableRegistry {

    public static final ViewModelFactory EMPTY = new ViewModelFactory();
    public final ByteRing buffer = new ByteRing(null);

    @Override
    public final void onCleared() {
        ByteRing buffer = this.buffer;
        if (buffer.size() <= 0) {
            int count = buffer.count;
            Object[] values = buffer.values;
            // Nulls every raw slot up to count, then resets count and the garbage flag.
            for (int i = 0; i < count; i++) {
                values[i] = null;
            }
            buffer.count = 0;
            buffer.hasGarbage = false;
            return;
        }
        buffer.valueAt(0);
        StateChecks.fail();
    }
}
