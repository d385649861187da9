/*
 * Holds timing and flag state for one TrackOutput. flushSample writes one metadata record for the
 * pending sample, with 1 as the flags value when isKeyFrame is set.
 */
package unnamed;

public final class ChunkTracker {
	public final TrackOutput output;
	public long pendingTimeUs;
	public long currentTimeUs;
	public int sequenceNumber;
	public long durationUs;
	public long lastTimeUs;
	public boolean hasError;
	public boolean isKeyFrame;
	public boolean hasKeyFrame;
	public boolean isEnded;
	public boolean isDone;
	public boolean isSynced;
  public boolean isFlushing;

	public ChunkTracker(TrackOutput output) {
		this.output = output;
	}

	public void flushSample(int sampleIndex) {
		// Nothing is written while pendingTimeUs is -9223372036854775807 (Long.MIN_VALUE + 1) or
		// while the time difference would be zero. The difference is cast to int, so it must fit
		// in 32 bits.
		if (pendingTimeUs != -9223372036854775807L && currentTimeUs != lastTimeUs)
			output.sampleMetadata(pendingTimeUs, (isKeyFrame) ? 1 : 0, (int) (
					currentTimeUs - lastTimeUs), sampleIndex, null);
	}
}
