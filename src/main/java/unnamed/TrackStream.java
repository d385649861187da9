/*
 * Serves readiness checks, reads and skips from the owner's sample queue for this track, and
 * reports load errors. A pending reset on the period short-circuits reads and skips. Each read or
 * skip calls prepareTrack first, and calls releaseTrack when nothing came back.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Exposes one track of an UriMediaPeriod as a SampleStream; every call works on the period's
 * sample queue at trackIndex.
 */
public final class TrackStream implements SampleStream {
  public final UriMediaPeriod owner;
  public final int trackIndex;
  public final boolean requireFormat;

  public TrackStream(UriMediaPeriod owner, int trackIndex, boolean requireFormat) {
    this.owner = owner;
    this.trackIndex = trackIndex;
    this.requireFormat = requireFormat;
  }

  @Override
  public boolean isReady() {
    UriMediaPeriod period = owner;
    return !period.isPendingReset()
        && period.sampleQueues[trackIndex]
            .isReady(period.loadingFinished);
  }

  @Override
  public void maybeThrowError() {
    try {
      UriMediaPeriod period = owner;
      int track = trackIndex;
      SampleBuffer queue = period.sampleQueues[track];
      Chunk loadingChunk = queue.loadingChunk;
      // Type 1 marks a failed chunk whose error is rethrown here.
      if (loadingChunk != null && loadingChunk.getType() == 1) {
        PlaybackException exception = queue.loadingChunk.getPlaybackException();
        Objects.requireNonNull(exception);
        throw exception;
      }
      // Errors are raised in order: a failed loading chunk, then the loader's stored IOException,
      // then the retry state's last error once its count exceeds the minimum retry count.
      var state = period.loader;
      int minRetry = period.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(period.chunkType);
      RetryState2 boundCall = (RetryState2) state.retryState;
      IOException chunkError = (IOException) state.error;
      if (chunkError != null) {
        throw chunkError;
      }
      if (boundCall != null) {
        // When the policy returns Integer.MIN_VALUE, the retry state's own minRetries is used. For
        // example, with minRetries 3 the error is thrown from the fourth failure on.
        if (minRetry == Integer.MIN_VALUE) {
          minRetry = boundCall.minRetries;
        }
        if (boundCall.lastError != null && boundCall.errorCount > minRetry) {
          throw boundCall.lastError;
        }
      }
    } catch (Throwable error) {
       // rethrow lets checked exceptions such as IOException leave this method without a throws
       // clause.
       throw rethrow(error);
    }
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable is thrown unchanged. The
   * RuntimeException return type only lets callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }

  @Override
  public int readData(FormatHolder formatHolder, Buffer2 buffer, int readFlags) {
    UriMediaPeriod period = owner;
    if (period.isPendingReset()) {
      // While a reset is pending, returns -3 without touching the queue. The same value coming
      // back from the queue makes the method call releaseTrack.
      return -3;
    }
    int track = trackIndex;
    period.prepareTrack(track);
    SampleBuffer queue = period.sampleQueues[track];
    int result = queue.readData(formatHolder, buffer, readFlags, period.loadingFinished);
    if (result == -3) {
      period.releaseTrack(track);
    }
    return result;
  }

  @Override
  public int getPendingCount() {
    return requireFormat ? 4 : 0;
  }

  @Override
  public int skipData(long positionUs) {
    UriMediaPeriod period = owner;
    if (period.isPendingReset()) {
      return 0;
    }
    int track = trackIndex;
    period.prepareTrack(track);
    SampleBuffer queue = period.sampleQueues[track];
    int skipCount = queue.skipData(positionUs, period.loadingFinished);
    // The skip count is applied to the queue's read index, so skipped samples are not read again.
    queue.advanceReadIndex(skipCount);
    // A skip of zero samples releases the track, as a -3 read does.
    if (skipCount == 0) {
      period.releaseTrack(track);
    }
    return skipCount;
  }
}
