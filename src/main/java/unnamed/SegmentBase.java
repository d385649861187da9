package unnamed;

/** A segment of a channel's buffer, identified by its index. */
public abstract class SegmentBase {
    public final long id;

    public SegmentBase(long id) {
        this.id = id;
    }
}
