package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List helpers, and the Android side's table of the 13 video resolutions offered to the phone
 * (resolution code n is row n - 1).
 */
public final class Lists {
    public static final int[][] RESOLUTION_SIZES = {
            {800, 480}, {1024, 600}, {1280, 480}, {1280, 720}, {1366, 768}, {1440, 540}, {1600, 600},
            {1600, 900}, {1920, 720}, {1920, 1080}, {2400, 900}, {2560, 720}, {2560, 1080},
    };

    private Lists() {
    }

    /** The size as a landscape pair: the longer side first. */
    public static int[] toSizePair(int width, int height) {
        return width >= height ? new int[]{width, height} : new int[]{height, width};
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(Arrays.asList(elements)));
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static IntRange indices(Collection collection) {
        return new IntRange(0, collection.size() - 1, 1);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static boolean isActivityUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
