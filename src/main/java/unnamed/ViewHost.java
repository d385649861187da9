package unnamed;

/** The view a text toolbar belongs to; the toolbar's menu is computed only while it is visible. */
public final class ViewHost {
    public volatile boolean visible;
}
