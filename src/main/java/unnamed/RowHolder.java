package unnamed;

/** The views of one config card that DebugConfigFragment.refreshRow updates. */
public final class RowHolder {
    public Object item;
    public Object valueView;
    public Object stateView;
    public Object hintView;
    // Null when the item had no warning when the card was built.
    public Object warningView;
}
