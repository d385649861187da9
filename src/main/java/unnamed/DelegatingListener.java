package unnamed;

/** {@link ListenerContract} that holds a {@link MarkerImpl}. */
public final class DelegatingListener implements ListenerContract {
    /**
     * Fixed at construction; this class adds no behavior of its own.
     */
    public final MarkerImpl delegate;

    public DelegatingListener(MarkerImpl delegate) {
        this.delegate = delegate;
    }
}
