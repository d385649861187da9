package unnamed;

import android.util.Log;

/**
 * Failure reporting shared by the renamed library code, and a tagged line logger for the audio
 * renderer. Most checks only report: their callers return their own fallback (null, 0) right
 * after. illegalState and logError throw, since their callers have no fallback.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";
    public final String tag;

    public DebugLog(String tag) {
        this.tag = tag;
    }

    public final void write(String line) {
        Log.i(this.tag, line);
    }

    public static void invalidArgument(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    public static void invalidState(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    public static void log(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    public static void logFailure(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    public static void unexpectedValue(Object value, String message) {
        Log.e(TAG, message + value);
    }

    public static void emptyCollection() {
        Log.e(TAG, "Collection is empty.");
    }

    public static void noSuchElement() {
        Log.e(TAG, "No such element.");
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void reportFailure(String message) {
        Log.e(TAG, message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }
}
