package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

/** The cursor anchor calls added in API 34. */
public final class AnchorBoundsHelper {
    private AnchorBoundsHelper() {
    }

    /** Adds the bounds of one visible line of the field. */
    public static CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        return builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
