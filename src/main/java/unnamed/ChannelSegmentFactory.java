/*
 * A function reference that creates the next channel segment. Given an id and the previous
 * segment, it builds a BufferedSegment linked to the previous one and reusing its list. The shared
 * instance is declared with arity 2 and the name and signature of ChannelSegments.createSegment.
 */
package unnamed;

import java.util.Objects;

public final class ChannelSegmentFactory extends FunctionRef implements Function2 {
    public static final ChannelSegmentFactory createSegmentFunction = new ChannelSegmentFactory(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        BufferedSegment previous = (BufferedSegment) obj2;
        BufferedSegment sentinel = ChannelSegments.SENTINEL;
        // requireNonNull throws if the previous segment has no list.
        return new BufferedSegment(longValue, previous, Objects.requireNonNull(previous.list), 0);
    }

    public ChannelSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
