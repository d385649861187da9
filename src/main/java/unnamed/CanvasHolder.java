package unnamed;

import android.graphics.Canvas;

/** A platform canvas with no bitmap, for drawing calls that need one before a real one is known. */
public final class CanvasHolder {
    public static final Canvas emptyCanvas = new Canvas();
}
