package unnamed;

/**
 * A key binding being recorded: the settings fragment and the card (ItemViewHolder) it is for.
 */
public final class KeyBindTask {
    public final Object fragment;
    public final Object holder;

    public KeyBindTask(Object fragment, Object holder) {
        this.fragment = fragment;
        this.holder = holder;
    }
}
