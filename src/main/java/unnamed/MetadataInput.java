package unnamed;

import java.nio.ByteBuffer;

/**
 * One sample of timed metadata waiting to be decoded: its bytes and, for metadata carried inside
 * a sample with subsamples, the offset of this part's time from the sample time.
 */
public final class MetadataInput {
    public ByteBuffer data;
    public long timeUs;
    public long subsampleOffsetUs;

    public MetadataInput(ByteBuffer data, long timeUs) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
