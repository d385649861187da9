package unnamed;

/**
 * What {@link VbrSeekMap} estimates positions from: the stream format (its sample rate), the byte
 * span of the payload, and the total number of samples in it.
 */
public final class VbrSource {
    public final Clock2 format;
    /** Byte position where the payload starts. */
    public final long dataStart;
    /** Byte position just past the payload. */
    public final long dataEnd;
    /** Samples in the whole payload. */
    public final long frameCount;

    public VbrSource(Clock2 format, long dataStart, long dataEnd, long frameCount) {
        // A payload must hold at least one byte and sample, or the estimate divides by zero.
        if (dataStart < 0 || dataEnd <= dataStart || frameCount <= 0) {
            throw new IllegalArgumentException();
        }
        this.format = format;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.frameCount = frameCount;
    }
}
