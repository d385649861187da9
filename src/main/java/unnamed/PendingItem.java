package unnamed;

/** An item a suspended collector still has to hand on. */
public final class PendingItem {
    public Object value;
}
