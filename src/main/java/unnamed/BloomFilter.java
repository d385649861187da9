package unnamed;

/**
 * An event of the analytics collector; kind tells which. Kind 1 is the collector's
 * iteration-finished event, with the collector and its player. Kind 2 is the upstream-discarded
 * event, with its event time and load data. The listeners take none of these events, so delivery
 * only checks that the listener is there.
 */
public final class BloomFilter implements ValueProvider2 {
    public final Object source;
    public final int kind;
    public final Object data;

    public BloomFilter(Object source, int kind, Object data) {
        this.source = source;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void accept(Object listener) {
        listener.getClass();
    }
}
