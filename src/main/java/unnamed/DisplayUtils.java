/*
 * Static display helpers: a descending list of six candidate widths, a lookup of the saved
 * RotationMode in shared preferences, and a size calculation that pairs the target dimensions with
 * a derived pair and orders them by the target's orientation.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();
    public static final List RESOLUTIONS = ArrayUtils.listOf(new Integer[]{2560, 2304, 2048, 1920, 1600, 1280});

    public static RotationMode loadSavedRotation(Context context) {
        // Walks RotationMode.entries in order and returns the first entry whose name equals the
        // string stored under picture, reading the preference again at each step; a missing or
        // unknown value falls back to SMOOTHER.
        EnumValues entries = RotationMode.entries;
        EnumIterator iterator = new EnumIterator(entries, 0);
        Object found;
        Object candidate;
        do {
            boolean hasNext = iterator.hasNext();
            found = null;
            if (!hasNext) {
                break;
            }
            found = candidate = iterator.next();
        } while (!ObjectEquality.equal(((RotationMode) candidate).name(),
                context.getSharedPreferences("diplay_carplay_rotation", Context.MODE_PRIVATE).getString("picture", null)));
        RotationMode rotationMode = (RotationMode) found;
        if (rotationMode == null) {
            return RotationMode.SMOOTHER;
        }
        return rotationMode;
    }

    public static EdgeDistance fitAspect(int targetWidth, int targetHeight, int videoWidth, int videoHeight) {
        int hOffset = 0;
        // Example: a 1920x1080 target with 2560x1440 video fits, giving offsets 640 and 360 and
        // the inner pair (800, 2200); with 1280x720 video the inner pair is (1080, 1920).
        boolean fitsInside = videoWidth >= targetWidth && videoHeight >= targetHeight
                && targetWidth > 0 && targetHeight > 0;
        int xOffset = fitsInside ? videoWidth - targetWidth : 0;
        if (fitsInside) {
            hOffset = videoHeight - targetHeight;
        }
        EdgeDistance pAndLEdgeDistance;
        if (fitsInside) {
            pAndLEdgeDistance = new EdgeDistance(Integer.valueOf(videoHeight - xOffset), Integer.valueOf(videoWidth - hOffset));
        } else {
            pAndLEdgeDistance = new EdgeDistance(Integer.valueOf(targetHeight), Integer.valueOf(targetWidth));
        }
        EdgeDistance pAndLEdgeDistance2 = new EdgeDistance(Integer.valueOf(targetWidth), Integer.valueOf(targetHeight));
        // A landscape or square target puts the target pair first, and a portrait target puts it
        // second.
        if (targetWidth >= targetHeight) {
            return new EdgeDistance(pAndLEdgeDistance2, pAndLEdgeDistance);
        }
        return new EdgeDistance(pAndLEdgeDistance, pAndLEdgeDistance2);
    }
}
