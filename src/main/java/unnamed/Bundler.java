package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/** Time units, searches in sorted arrays, handlers, and the short keys of bundled fields. */
public final class Bundler {
    /** The unset time marker, Long.MIN_VALUE + 1. */
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final String TAG = "Util";
    public static final String tag = TAG;
    public static final String label = TAG;
    public static final String LABEL = TAG;
    public static final String IDENTIFIER = TAG;
    public static final byte[] EMPTY_BYTES = new byte[0];

    private Bundler() {
    }

    /** The key of a bundled field: its number in base 36. */
    public static String keyOf(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static String keyFor(int field) {
        return keyOf(field);
    }

    public static String fieldKey(int field) {
        return keyOf(field);
    }

    public static String prepare(int field) {
        return keyOf(field);
    }

    /** Microseconds to milliseconds; the unset marker and the end-of-source marker pass unchanged. */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static long toMillis(long timeUs) {
        return usToMs(timeUs);
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    /** The duration in microseconds of frameCount audio frames at sampleRate. */
    public static long usToSamples(int sampleRate, long frameCount) {
        return scale(frameCount, 1000000L, sampleRate, RoundingMode.DOWN);
    }

    /** value * multiplier / divisor without overflow, rounded as given. */
    public static long scale(long value, long multiplier, long divisor, RoundingMode rounding) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, rounding).longValueExact();
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** numerator / denominator rounded up. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /**
     * The index of the last element below value (or equal to it when inclusive; the first of equal
     * ones otherwise moves one back), -1 when there is none unless stayInBounds.
     */
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** The last time at or below value (inclusive), -1 when none unless stayInBounds. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        return binarySearchFloor(array, value, true, stayInBounds);
    }

    /** The first time at or above value, the last of equal ones, capped at the last index when stayInBounds. */
    public static int binarySearchCeil(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (++index < array.length && array[index] == value) {
            }
            index--;
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** The floor index of value, kept inside the array. */
    public static int search(long[] array, long value, boolean inclusive) {
        return binarySearchFloor(array, value, inclusive, true);
    }

    /** The current thread's looper, or the main one when it has none. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static Handler createHandler(Handler.Callback callback) {
        return new Handler(getLooper(), callback);
    }

    /** Runs at once when already on the handler's thread, else posts. */
    public static boolean runOnHandler(Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    /**
     * Inflates input's readable bytes into output, growing output's array as needed; output's
     * limit becomes the inflated size. False when input is empty, the data is incomplete or needs
     * a dictionary, or it is not valid deflate data. The inflater is reset afterwards.
     */
    public static boolean inflate(ByteReader input, ByteReader output, java.util.zip.Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        if (output.data.length < input.bytesLeft()) {
            output.data = Arrays.copyOf(output.data, 2 * input.bytesLeft());
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
                if (inflater.finished()) {
                    output.setLimit(outputSize);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.data.length) {
                    output.data = Arrays.copyOf(output.data, output.data.length * 2);
                }
            }
        } catch (java.util.zip.DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
