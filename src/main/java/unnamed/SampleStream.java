/*
 * Contract for pulling samples: readiness, error check, reading into a buffer, skipping by time.
 */
package unnamed;

public interface SampleStream {
    default int getPendingCount() {
        return 0;
    }

    boolean isReady();

    void maybeThrowError();

    int readData(FormatHolder formatHolder, Buffer2 buffer, int flags);

    int skipData(long timeUs);
}
