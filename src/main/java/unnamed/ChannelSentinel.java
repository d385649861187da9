/*
 * A single shared instance of this SegmentBase subclass, built with argument 3.
 */
package unnamed;

public final class ChannelSentinel extends SegmentBase {
    public static final ChannelSentinel SENTINEL = new ChannelSentinel(3);

    public ChannelSentinel(int i) {
        super(i);
    }
}
