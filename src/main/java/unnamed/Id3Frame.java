package unnamed;

/** An ID3 frame found in a stream's metadata; id is the four-letter frame id (for example "APIC"). */
public abstract class Id3Frame implements MetadataEntry {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    /** Adds what the frame tells about the media; frames that tell nothing keep this. */
    public void writeTo(ByteWriter writer) {
    }

    @Override
    public final void applyTo(ByteWriter builder) {
        writeTo(builder);
    }

    @Override
    public String toString() {
        return id;
    }
}
