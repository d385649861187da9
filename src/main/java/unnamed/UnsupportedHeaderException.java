package unnamed;

/**
 * An AV1 header uses features whose bit layout is not parsed here.
 */
public final class UnsupportedHeaderException extends Exception {
    public UnsupportedHeaderException() {
        super("Unsupported AV1 header");
    }
}
