/*
 * A Factory keyed by a Callback: createNode builds a listener that delegates to the source, and
 * updateNode repoints an existing listener to it. Keys compare equal only when they hold the same
 * callback instance.
 */
package unnamed;

final class SourceKey extends Factory {
    public final Callback source;

    public SourceKey(Callback source) {
        this.source = source;
    }

    @Override
    public final AbstractSubscriber createNode() {
        DelegatingEventListener listener = new DelegatingEventListener();
        listener.delegate = source;
        return listener;
    }

    @Override
    public final void updateNode(AbstractSubscriber node) {
        ((DelegatingEventListener) node).delegate = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceKey)) {
            return false;
        }
        SourceKey otherKey = (SourceKey) other;
        // Comparing by identity stays consistent with hashCode, because the same instance always
        // gives the same hash.
        return this.source == otherKey.source;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
