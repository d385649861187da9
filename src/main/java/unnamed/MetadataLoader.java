package unnamed;

/** Loads the emoji metadata and font, and tells the callback the result. */
public interface MetadataLoader {
    void load(Bits callback);
}
