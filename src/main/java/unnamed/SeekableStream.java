package unnamed;

/** A renderer whose final stream offset is known once its stream is final. */
public abstract class SeekableStream extends BaseRenderer {
    public long finalStreamOffset = -9223372036854775807L;

    public SeekableStream(int trackType) {
        super(trackType);
    }
}
