/*
 * Mutable holder for a local channel, a slot array and the count of slots used.
 */
package unnamed;

public final class SlotHolder {
    public LocalChannel channel;
    public Object[] slots;
    public int count;
}
