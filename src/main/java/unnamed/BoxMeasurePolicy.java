package unnamed;

import java.util.List;

/**
 * The measure policy of a box whose children stand at its top start: each child is measured in
 * the box's constraints, and the box is as large as its largest child (at least its minimum
 * size, so a box without children takes the minimum).
 */
public final class BoxMeasurePolicy implements LayoutMeasurePolicy {
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    private BoxMeasurePolicy() {
    }

    @Override
    public final SceneSettings measure(LayoutContext scope, List measurables, long constraints) {
        int count = measurables.size();
        final xu2[] placeables = new xu2[count];
        int width = PackedConstraints.minWidth(constraints);
        int height = PackedConstraints.minHeight(constraints);
        for (int i = 0; i < count; i++) {
            xu2 placeable = ((MeasureTarget) measurables.get(i)).measure(constraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.h);
            height = Math.max(height, placeable.i);
        }
        Function1 placement = area -> {
            for (xu2 placeable : placeables) {
                wu2.drawOffsetRtl((wu2) area, placeable, 0, 0);
            }
            return Unit.INSTANCE;
        };
        return scope.layout(ConstraintMath.constrainWidth(width, constraints),
                ConstraintMath.constrainHeight(height, constraints), MapConstants.EMPTY, placement);
    }

    // The children's intrinsic sizes cannot be asked here (as for the root's policy).
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }
}
