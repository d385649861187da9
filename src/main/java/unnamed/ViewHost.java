package unnamed;

/** The view a text toolbar belongs to; the toolbar's menu is computed only while it is visible. */
public final class ViewHost {
    public volatile boolean visible;
    /** The entries the toolbar's menu shows, as the text field's menu providers gave them. */
    public final java.util.List<MenuEntry> entries = new java.util.concurrent.CopyOnWriteArrayList<>();
}
