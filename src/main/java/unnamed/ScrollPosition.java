package unnamed;

import android.view.View;

public final class ScrollPosition extends FloatCallback {
    public final int axis;

    public ScrollPosition(final String s, final int axis) {
        super(s);
        this.axis = axis;
    }

    /** A text field's scroll: how far it has scrolled, and the cursor bounds it last followed. */
    public Float offset = 0f;
    private TextBounds previousCursor;

    /** Scrolls by the least amount that brings the cursor into the container, within 0..overflow. */
    public final void update(final Axis axis, final TextBounds cursor, final int containerSize, final int fieldSize) {
        final float overflow = fieldSize - containerSize;
        if (previousCursor == null || cursor.left != previousCursor.left || cursor.top != previousCursor.top) {
            final boolean vertical = axis == Axis.Vertical;
            final float start = vertical ? cursor.top : cursor.left;
            final float end = vertical ? cursor.bottom : cursor.right;
            final float visibleStart = offset;
            final float visibleEnd = visibleStart + containerSize;
            float shift = 0f;
            // The cursor's end comes first when the whole cursor does not fit.
            if (end > visibleEnd || (start < visibleStart && end - start > containerSize)) {
                shift = end - visibleEnd;
            } else if (start < visibleStart) {
                shift = start - visibleStart;
            }
            offset = offset + shift;
            previousCursor = cursor;
        }
        offset = Math.max(0f, Math.min(offset, overflow));
    }

    /** A scroll position is only read: FloatCallback does not hand on the value set. */
    @Override
    public final void onUpdate() {
    }

    @Override
    public final Object get(final Object o) {
        final int axis = this.axis;
        int scrollX = 0;
        // Axis 0 reads horizontal scroll and any other axis reads vertical scroll. A cleared view
        // reference yields 0 instead of failing.
        switch (axis) {
            default: {
                final View view = (View)ViewRefs.of((View)o).viewRef.get();
                if (view != null) {
                    scrollX = view.getScrollY();
                }
                return scrollX;
            }
            case 0: {
                final View view2 = (View)ViewRefs.of((View)o).viewRef.get();
                if (view2 != null) {
                    scrollX = view2.getScrollX();
                }
                return scrollX;
            }
        }
    }
}
