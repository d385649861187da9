package unnamed;

/** Selects start..end, each clamped to the text; reversed ends are swapped. */
public final class SetSelectionCommand implements ResultListener {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onResult(Dispatcher3 buffer) {
        int length = ((TimestampMap) buffer.text).length();
        int clampedStart = Math.max(0, Math.min(this.start, length));
        int clampedEnd = Math.max(0, Math.min(this.end, length));
        buffer.selectionStart = Math.min(clampedStart, clampedEnd);
        buffer.selectionEnd = Math.max(clampedStart, clampedEnd);
    }

    @Override
    public final String toString() {
        return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
