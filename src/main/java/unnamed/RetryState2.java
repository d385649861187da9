package unnamed;

import java.io.IOException;

/** Retry state of a load: how many errors occurred, the last one, and the minimum retries before it surfaces. */
public final class RetryState2 {
    public final int minRetries;
    public int errorCount;
    public IOException lastError;

    public RetryState2(int minRetries) {
        this.minRetries = minRetries;
    }
}
