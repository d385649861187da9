package unnamed;

/**
 * A message for a worker loop; [what] says what to do.
 */
public final class LoopMessage {
    public final int what;

    public LoopMessage(int what) {
        this.what = what;
    }
}
