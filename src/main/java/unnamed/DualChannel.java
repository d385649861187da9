/*
 * Pairs two separate lists: one for inbound items and one for outbound items.
 */
package unnamed;

public final class DualChannel {
    public final ObjectList inbound = new ObjectList();
    public final ObjectList outbound = new ObjectList();
}
