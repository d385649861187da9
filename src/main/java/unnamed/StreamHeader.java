package unnamed;

/** The format header of a constant-rate stream: bytes per block and frames per second. */
public final class StreamHeader {
    public final int blockSize;
    public final int frameRate;

    public StreamHeader(int blockSize, int frameRate) {
        this.blockSize = blockSize;
        this.frameRate = frameRate;
    }
}
