/*
 * Pairs a SlotKey with an int slot; DEFAULT is one shared Creator made with 19.
 */
package unnamed;

public final class Slot {
    public static final Creator DEFAULT = new Creator(19);
    public final SlotKey key;
    public final int slot;

    public Slot(SlotKey slotKey, int n) {
        this.key = slotKey;
        this.slot = n;
    }
}
