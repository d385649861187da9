package unnamed;

/**
 * Implements Callback and declares no members of its own: a reader that ignores everything.
 */
public final class NullCallback implements Callback {
    @Override
    public void close() {
    }

    @Override
    public void onError(ByteReader reader) {
    }

    @Override
    public void onProgress(int progress, long timestamp) {
    }

    @Override
    public void onReady(ExtractorOutput output, TrackIdGenerator session) {
    }
}
