package unnamed;

import java.util.List;

/**
 * The measure policy of a leaf of a fixed size in pixels (an icon): it takes width by height,
 * within the constraints.
 */
public final class FixedSizePolicy implements LayoutMeasurePolicy {
    public final int width;
    public final int height;

    public FixedSizePolicy(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final SceneSettings measure(LayoutContext scope, List measurables, long constraints) {
        Function1 placement = area -> Unit.INSTANCE;
        return scope.layout(ConstraintMath.constrainWidth(this.width, constraints),
                ConstraintMath.constrainHeight(this.height, constraints), MapConstants.EMPTY, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return this.width;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        return this.width;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return this.height;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        return this.height;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FixedSizePolicy && ((FixedSizePolicy) other).width == this.width
                && ((FixedSizePolicy) other).height == this.height;
    }

    @Override
    public final int hashCode() {
        return this.width * 31 + this.height;
    }
}
