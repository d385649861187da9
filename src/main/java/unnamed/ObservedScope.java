package unnamed;

/** A scope whose changed state objects are collected for its onChanged callback. */
public final class ObservedScope {
    public final Function1 onChanged;
    public final SlotSet changes = new SlotSet();

    public ObservedScope(Function1 onChanged) {
        this.onChanged = onChanged;
    }
}
