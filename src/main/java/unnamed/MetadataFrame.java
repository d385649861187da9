package unnamed;

/**
 * One frame of ID3 metadata, named by its four-character [id].
 */
public abstract class MetadataFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
