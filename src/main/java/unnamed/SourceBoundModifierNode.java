/*
 * Modifier node whose total duration is read from its DurationSource on every call, so it follows
 * that source's current totalDuration.
 */
package unnamed;

public final class SourceBoundModifierNode extends ModifierNodeBase {

    public final DurationSource source;

    public SourceBoundModifierNode(DurationSource source, ConstraintsHolder constraints) {
        super(constraints);
        this.source = source;
    }

    @Override
    public final long getTotalDuration() {
        return source.totalDuration;
    }
}
