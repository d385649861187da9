package unnamed;

import android.view.View;

public final class ScrollPosition extends FloatCallback {
    public final int axis;

    public ScrollPosition(final String s, final int axis) {
        super(s);
        this.axis = axis;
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
