package unnamed;

/** One decoded output buffer waiting for its release decision: the codec, the buffer and its index. */
public final class BufferEntry {
    public final Codec codec;
    public final OutputBuffer buffer;
    public final int index;

    public BufferEntry(Codec codec, OutputBuffer buffer, int index) {
        this.codec = codec;
        this.buffer = buffer;
        this.index = index;
    }
}
