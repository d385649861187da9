package unnamed;

import android.app.Activity;
import android.util.ArraySet;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * AC-3 header tables (ATSC A/52), the result of a finished future, and small value helpers.
 */
public final class FutureUtils {
    /** Sample rates by fscod. */
    public static final int[] sampleRates = {48000, 44100, 32000};
    /** E-AC-3 sample rates by fscod2, when fscod is 3. */
    public static final int[] reducedSampleRates = {24000, 22050, 16000};
    /** Channels by acmod, without the LFE channel. */
    public static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};
    /** E-AC-3 audio blocks per syncframe by numblkscod. */
    public static final int[] blocksPerFrame = {1, 2, 3, 6};
    /** kbit/s by frmsizecod / 2. */
    public static final int[] bitrates = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    /** 16-bit words per syncframe at 44.1 kHz by frmsizecod / 2; odd codes add one word. */
    private static final int[] syncFrameWords441 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final Object[] EMPTY_VALUES = new Object[0];

    private FutureUtils() {
    }

    /** The AC-3 syncframe size in bytes for fscod and frmsizecod, -1 for codes out of range. */
    public static int syncFrameSize(int fscod, int frmsizecod) {
        if (fscod < 0 || fscod >= sampleRates.length || frmsizecod < 0 || frmsizecod >= syncFrameWords441.length * 2) {
            return -1;
        }
        int sampleRate = sampleRates[fscod];
        if (sampleRate == 44100) {
            return 2 * (syncFrameWords441[frmsizecod / 2] + frmsizecod % 2);
        }
        int bitrate = bitrates[frmsizecod / 2];
        return sampleRate == 32000 ? bitrate * 6 : bitrate * 4;
    }

    public static int frameSizeFor(int fscod, int frmsizecod) {
        return syncFrameSize(fscod, frmsizecod);
    }

    /** The value of a future that is done; its failure comes as an ExecutionException. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs first; when it throws, runs fallback instead. Unit when either ran, else a Failure of
     * the fallback's error (the first error suppressed in it), which onFailure is told about.
     */
    public static Object attempt(Function0 first, Function0 fallback, ValueFunction onFailure) {
        try {
            first.b();
            return Unit.INSTANCE;
        } catch (Throwable firstError) {
            try {
                fallback.b();
                return Unit.INSTANCE;
            } catch (Throwable fallbackError) {
                fallbackError.addSuppressed(firstError);
                onFailure.apply(fallbackError);
                return new Failure(fallbackError);
            }
        }
    }

    /** A failure handler that logs the error under the activity's class name. */
    public static ValueFunction wrap(Activity activity) {
        String tag = activity.getClass().getSimpleName();
        return new LogFailure(tag);
    }

    /** Logs the Throwable it is given as a warning. */
    public static final class LogFailure implements ValueFunction {
        public final String tag;

        public LogFailure(String tag) {
            this.tag = tag;
        }

        @Override
        public final Object apply(Object value) {
            Log.w(this.tag, "no activity could handle the request", (Throwable) value);
            return Unit.INSTANCE;
        }
    }

    /** An empty, growable set of int arrays, compared by identity as arrays are. */
    public static Set<int[]> createIntArraySet() {
        return new ArraySet<>();
    }

    /** The same kind of set where ArraySet is not used. */
    public static Set<int[]> createDefault() {
        return new HashSet<>();
    }

    public static boolean packedEquals(long first, long second) {
        return first == second;
    }

    public static int hashBytes(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
