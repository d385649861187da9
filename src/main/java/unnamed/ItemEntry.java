package unnamed;

/** A menu item with whether it is enabled. */
public final class ItemEntry {
    public final Object item;
    public final boolean enabled;

    public ItemEntry(Object item, boolean enabled) {
        this.item = item;
        this.enabled = enabled;
    }
}
