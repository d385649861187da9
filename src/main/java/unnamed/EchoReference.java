package unnamed;

/**
 * The audio the car plays, kept for echo cancellation: write adds played 16-bit samples with the
 * time the first of them was played, and readFrame gives the samples that played at a time (silence
 * where none is known). It holds the last second.
 */
public final class EchoReference {
    public final int sampleRate;
    public final short[] ring;
    /** Samples written in total; the sample at total position p is ring[p % length]. */
    public long written;
    /** When the sample at total position written was (or will be) played, in nanoseconds. */
    public long writtenTimeNanos;

    public EchoReference(int sampleRate) {
        this.sampleRate = sampleRate;
        this.ring = new short[sampleRate];
    }

    public final synchronized void write(short[] samples, int count, long timeNanos) {
        for (int index = 0; index < count; index++) {
            this.ring[(int) ((this.written + index) % this.ring.length)] = samples[index];
        }
        this.written += count;
        this.writtenTimeNanos = timeNanos + count * 1_000_000_000L / this.sampleRate;
    }

    /** Fills out with the samples played from timeNanos on. */
    public final synchronized void readFrame(short[] out, long timeNanos) {
        long behind = (this.writtenTimeNanos - timeNanos) * this.sampleRate / 1_000_000_000L;
        long start = this.written - behind;
        for (int index = 0; index < out.length; index++) {
            long position = start + index;
            boolean known = position >= 0 && position < this.written && position >= this.written - this.ring.length;
            out[index] = known ? this.ring[(int) (position % this.ring.length)] : 0;
        }
    }
}
