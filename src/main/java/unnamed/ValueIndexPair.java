package unnamed;

/**
 * A queued touch entry: the message to send and its sequence index.
 */
public final class ValueIndexPair {
    public final Object source;
    public final int index;

    public ValueIndexPair(Object source, int index) {
        this.source = source;
        this.index = index;
    }
}
