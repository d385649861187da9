package unnamed;

/**
 * Mutable holder with no synchronization; callers coordinate access themselves.
 */
public final class StateBundle {
    public long timestampUs;
    public Object payload;
    public LayoutState primaryState;
    public DensityScale secondaryState;
    public StyleSpec transform;
    public TextLayoutData textLayout;
    public TimelineValue timeline;
    public Object dispatcher;
    public final int kind;

    public StateBundle() {
        this.kind = 0;
    }

    // kind records what the holder serves (19: a player's timeline and its dispatcher).
    public StateBundle(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 19: applies the edit commands, in order, to the editing buffer in dispatcher and
     * returns the value the buffer then holds: its text and its selection, with no composition.
     */
    public final Timeline toValue(java.util.List commands) {
        Dispatcher3 buffer = (Dispatcher3) this.dispatcher;
        for (int index = 0; index < commands.size(); index++) {
            ((ResultListener) commands.get(index)).onResult(buffer);
        }
        return new Timeline(new TextHolder(buffer.text.toString()), LongValue.pack(buffer.selectionStart, buffer.selectionEnd), null);
    }
}
