package unnamed;

/** A runnable whose work is chosen by kind: 22 hands one event to one listener. */
public final class IndexedRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public IndexedRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 22.
        ((ValueProvider2) this.first).accept(this.second);
    }
}
