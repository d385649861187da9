package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The picture adjustments of the CarPlay video, stored in "carplay_picture": brightness,
 * contrast, saturation and warmth, each in -50..50 with 0 meaning unchanged.
 */
public final class ImageAdjustments {
    public static final List KEYS = ListUtils.listOf(new String[]{"brightness", "contrast", "saturation", "warmth"});
    private static final IntRange RANGE = new IntRange(-50, 50, 1);
    /** Observers (refreshable listeners) told when an adjustment changed. */
    public static final Set CHANGED_KEYS = new CopyOnWriteArraySet();

    private ImageAdjustments() {
    }

    public static IntRange rangeFor(String key) {
        return RANGE;
    }

    public static int defaultValue(String key) {
        return 0;
    }

    /** The stored value, kept inside the key's range. */
    public static int loadValue(SharedPreferences preferences, String key) {
        IntRange range = rangeFor(key);
        return MathUtils.clamp(preferences.getInt(key, defaultValue(key)), range.min, range.max);
    }

    /** Refreshes every registered observer. */
    public static void notifyChanged() {
        for (Object observer : CHANGED_KEYS) {
            ((CancelListener) observer).refresh();
        }
    }
}
