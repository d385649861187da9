package unnamed;

/** The size of an audio track's buffer, in bytes. */
public final class BufferConfig {
    public final int bufferSize;

    public BufferConfig(int bufferSize) {
        this.bufferSize = bufferSize;
    }
}
