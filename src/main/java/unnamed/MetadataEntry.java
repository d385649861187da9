package unnamed;

/**
 * One entry of a metadata group. An entry that wraps metadata of another format gives that
 * format and its bytes; applyTo adds what the entry tells about the media to the builder.
 */
public interface MetadataEntry {
    default Clock2 getWrappedFormat() {
        return null;
    }

    default byte[] getWrappedBytes() {
        return null;
    }

    default void applyTo(ByteWriter builder) {
    }
}
