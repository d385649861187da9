package unnamed;

/** The segments of a buffered channel: the sentinel that marks "no segment" and the factory. */
public final class ChannelSegments {
    public static final BufferedSegment SENTINEL = new BufferedSegment(-1L, null, null, 0);

    /** The segment after prev, in prev's channel. */
    public static BufferedSegment createSegment(long id, BufferedSegment prev) {
        return new BufferedSegment(id, prev, prev.list, 0);
    }
}
