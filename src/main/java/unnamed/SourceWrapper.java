/*
 * Maps a NodeState to a copy carrying a draw action built from the stored source, the enabled flag
 * and durationUs. The radius comes from half the node's width, read from its packed size and
 * applied through ObjectEquality.withRadius.
 */
package unnamed;

public final class SourceWrapper implements Function1 {
    public final ValueProvider3 source;
    public final boolean enabled;
    public final long durationUs;

    public SourceWrapper(long durationUs, ValueProvider3 source, boolean enabled) {
        this.durationUs = durationUs;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        NodeState nodeState = (NodeState) obj;
        // The upper 32 bits of the packed size hold the width.
        long size = nodeState.getSize();
        // A width of 100f gives a radius of 50f; durationUs reaches the action only through
        // ColorFilterValue.
        return nodeState.withDrawAction(new DispatchAction(1, this.source, ObjectEquality.withRadius(nodeState, (Float.intBitsToFloat((int) (size >> 32)) / 2.0f)), new ColorFilterValue(5, this.durationUs), this.enabled));
    }
}
