package unnamed;

import android.graphics.RectF;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

/** The cursor anchor calls added in API 33. */
public final class AnchorApi33 {
    private AnchorApi33() {
    }

    /** Reports the field's box as both its editor and its handwriting bounds. */
    public static CursorAnchorInfo.Builder addHandleBounds(CursorAnchorInfo.Builder builder, TextBounds rect) {
        RectF bounds = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        return builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(bounds).setHandwritingBounds(bounds).build());
    }
}
