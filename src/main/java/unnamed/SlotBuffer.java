/*
 * Holds two parallel arrays of slotCount entries, values and handles, together with a count that
 * starts at 0 and an owning CoroutineContext2.
 */
package unnamed;

public final class SlotBuffer {
    public int count;
    public final CoroutineContext2 owner;
    public final Object[] values;
    public final SlotHandle[] handles;

    public SlotBuffer(int slotCount, CoroutineContext2 owner) {
        this.owner = owner;
        this.values = new Object[slotCount];
        this.handles = new SlotHandle[slotCount];
    }
}
