/*
 * Listener contract whose start and stop hooks default to no-ops, while close, error, progress and
 * ready handling must be supplied.
 */
package unnamed;

public interface Callback {
    default void onStart() {
    }

    default void onStop() {
    }

    void close();

    void onError(ByteReader reader) throws MalformedDataException;

    void onProgress(int progress, long timestamp);

    void onReady(ExtractorOutput output, TrackIdGenerator session);
}
