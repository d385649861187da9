package unnamed;

import java.util.List;

/** How a layout answers intrinsic size questions about its children. */
public interface LayoutMeasurePolicy {
    /** Measures the measurables in constraints and gives the layout's size and how it places them. */
    SceneSettings measure(LayoutContext scope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);
}
