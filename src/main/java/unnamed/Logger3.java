package unnamed;

import android.util.Log;
import java.util.NoSuchElementException;

/**
 * The shared logger of failed checks. Each method writes its message at the level its name
 * says; the caller then returns or throws on its own. Only the throw* methods throw, the
 * exception that their names give.
 */
public final class Logger3 {
    private static final String TAG = "Logger3";

    private Logger3() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void errorWith(Object value, String message) {
        Log.e(TAG, message + value);
    }

    public static void errorWithValue(Object value, String message) {
        Log.e(TAG, message + value);
    }

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void failArgument(String message) {
        Log.e(TAG, message);
    }

    public static void failChecked(String message) {
        Log.e(TAG, message);
    }

    public static void failRequirement(String message) {
        Log.e(TAG, message);
    }

    public static void illegalArgument(String message) {
        Log.e(TAG, message);
    }

    public static void reject(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void reportNull(String message) {
        Log.e(TAG, message);
    }

    public static void reportState(String message) {
        Log.e(TAG, message);
    }

    public static void reportEmptyQueue() {
        Log.e(TAG, "Queue is empty");
    }

    public static void noSuchElement() {
        Log.e(TAG, "No such element");
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIndexError(String message, int size) {
        throw new IndexOutOfBoundsException(message + size);
    }
}
