package unnamed;

/**
 * Marks start..end as the composing region. The edit buffer keeps no separate composing region
 * (see FinishComposingTextCommand), so the text and selection stay as they are.
 */
public final class SetComposingRegionCommand implements ResultListener {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onResult(Dispatcher3 buffer) {
    }

    @Override
    public final String toString() {
        return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
