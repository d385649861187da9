package unnamed;

import android.util.Log;

/**
 * The log of the Android side's protocol code and of the work scheduler, on android.util.Log.
 * The methods are static; get() and getLogger() return the one instance for callers that hold it.
 */
public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";

    private Logger2() {
    }

    public static Logger2 get() {
        return INSTANCE;
    }

    public static Logger2 getLogger() {
        return INSTANCE;
    }

    /** The work scheduler's tag: "WM-" + name, cut to the 23 characters Log accepts. */
    public static String tagWithPrefix(String name) {
        StringBuilder tag = new StringBuilder(MAX_TAG_LENGTH).append(TAG_PREFIX);
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        tag.append(name.length() >= room ? name.substring(0, room) : name);
        return tag.toString();
    }

    public static String tagFor(String name) {
        return tagWithPrefix(name);
    }

    public static String tag(String name) {
        return tagWithPrefix(name);
    }

    public static String prefixedTag(String name) {
        return tagWithPrefix(name);
    }

    public static boolean isLoggable(int priority) {
        return priority >= Log.DEBUG;
    }

    /** Logs String.format(format, args) at priority. */
    public static void log(int priority, String tag, String format, Object[] args) {
        Log.println(priority, tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** An error line that also goes to the app's log capture. */
    public static void traceError(String tag, String message) {
        AppLog.traceError(tag, message);
    }
}
