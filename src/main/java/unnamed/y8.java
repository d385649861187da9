package unnamed;

import android.graphics.Canvas;

/** a is a canvas with no bitmap, the placeholder a drawing canvas starts from. */
public final class y8 {
    public static final Canvas a = new Canvas();

    private y8() {
    }
}
