package unnamed;

/** A decoder input buffer of metadata, with the offset to add to the times of subsamples. */
public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public MetadataInputBuffer(int replacementMode) {
        super(replacementMode);
    }
}
