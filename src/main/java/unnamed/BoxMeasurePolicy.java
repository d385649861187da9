package unnamed;

import java.util.List;

/**
 * The measure policy of a box whose children stand at its top start: each child is measured in
 * the box's constraints, and the box is as large as its largest child (at least its minimum
 * size, so a box without children takes the minimum).
 */
public final class BoxMeasurePolicy extends UnsupportedOperationBase {
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    private BoxMeasurePolicy() {
        super("Undefined intrinsics block and it is required");
    }

    @Override
    public final SceneSettings measure(LayoutContext scope, List measurables, long constraints) {
        return AndroidOwnerView.measureBox(scope, measurables, constraints);
    }
}
