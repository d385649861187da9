/*
 * Wraps a MarkerImpl as a ListenerContract and keeps it in delegate.
 */
package unnamed;

public final class ReferenceHolder implements ListenerContract {
    public final MarkerImpl delegate;

    public ReferenceHolder(MarkerImpl delegate) {
        this.delegate = delegate;
    }
}
