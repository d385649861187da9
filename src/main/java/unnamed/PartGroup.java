package unnamed;

/** The four optional parts of a restored message: message, code, timestamp and tag. */
public final class PartGroup {
    public final Part message;
    public final Part code;
    public final Part timestamp;
    public final Part tag;

    public PartGroup(Part message, Part code, Part timestamp, Part tag) {
        this.message = message;
        this.code = code;
        this.timestamp = timestamp;
        this.tag = tag;
    }
}
