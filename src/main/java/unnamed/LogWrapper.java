package unnamed;

import android.util.Log;

/** Warnings and errors of the media code, written to the log under the component's tag. */
public final class LogWrapper {
    private LogWrapper() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
