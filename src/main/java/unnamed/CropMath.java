package unnamed;

import android.telecom.Connection;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Shared helpers of several features: crop-rectangle scaling, number and text formatting, the
 * autofill type factory, the removed-slot marker of the sparse arrays, the car hotspot start over
 * ADB, and the state of the telecom call that selects the car's phone audio (read under lock).
 */
public final class CropMath {
    /** Marks a removed slot of a sparse array until the array is compacted. */
    public static final Object DELETED = new Object();

    public static final Object lock = new Object();
    // The live telecom connection, and the latch counted down when it is created.
    public static Connection connection;
    public static CountDownLatch callLatch;

    /** Maps a rect from a fromWidth x fromHeight space to a toWidth x toHeight one, rounding. */
    public static SafeAreaRect scaleRect(SafeAreaRect rect, int fromWidth, int fromHeight, int toWidth, int toHeight) {
        float sx = toWidth / (float) fromWidth;
        float sy = toHeight / (float) fromHeight;
        SafeAreaRect scaled = new SafeAreaRect(Math.round(rect.left * sx), Math.round(rect.top * sy),
                Math.round(rect.right * sx), Math.round(rect.bottom * sy));
        return scaled.fitToActivity(toWidth, toHeight);
    }

    /** The rect covering all of a width x height area. */
    public static SafeAreaRect fullRect(int width, int height) {
        return new SafeAreaRect(0, 0, width, height);
    }

    /** The value with one decimal, e.g. 1.25 gives "1.3"; NaN and infinities as Java prints them. */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        float rounded = Math.round(value * 10f) / 10f;
        return String.valueOf(rounded);
    }

    /** CSS values are matched case-insensitively. */
    public static String normalize(String value) {
        return value.toLowerCase(Locale.ROOT);
    }

    public static AutofillType create(String hint) {
        return new AutofillType(hint);
    }

    /**
     * The car hotspot's enable step over ADB: the shell user lets the app change system settings
     * (the WRITE_SETTINGS app-op), which the app's own tethering start needs. True at once when
     * readyCheck holds or the hotspot is already on; false when the deadline (System.nanoTime())
     * has passed, the thread is interrupted, or the shell gives no output or a non-zero exit.
     */
    public static boolean enableViaShell(long deadlineNanos, ValueProvider3 readyCheck, ContextServiceTask apEnabled,
            Function2 shell, StatusLogger logger) {
        if (((Boolean) readyCheck.provide()).booleanValue() || ((Boolean) apEnabled.provide()).booleanValue()) {
            return true;
        }
        if (Thread.currentThread().isInterrupted() || System.nanoTime() >= deadlineNanos) {
            return false;
        }
        String command = "appops set " + apEnabled.context.getPackageName() + " WRITE_SETTINGS allow";
        // The exit code is printed on a line of its own, so it can be read back from the output.
        String output = (String) shell.invoke("( " + command + " ); printf '\\nHOTSPOT_EXIT:%s\\n' \"$?\"",
                Integer.valueOf(5000));
        boolean granted = output != null && output.trim().endsWith("HOTSPOT_EXIT:0");
        if (!granted) {
            logger.log("car hotspot: ADB enable step failed: " + (output == null ? "no shell" : output.trim()));
        }
        return granted;
    }
}
