package unnamed;

import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Trace helpers for the platform's hidden trace calls below API 29: a is the app trace tag, d
 * caches the asyncTraceEnd method once looked up.
 */
public final class df2 {
    public static long a;
    public static Method d;

    static {
        try {
            a = Trace.class.getField("TRACE_TAG_APP").getLong(null);
        } catch (Exception exception) {
            m("traceTagApp", exception);
        }
    }

    private df2() {
    }

    /** Trace section names are cut to the platform's limit of 127 chars. */
    public static String y(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /**
     * A failure inside the invoked trace method is rethrown; a failed lookup or access is only
     * logged, so tracing never stops the caller.
     */
    public static void m(String methodName, Exception exception) {
        if (exception instanceof InvocationTargetException) {
            Throwable cause = exception.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + methodName + " via reflection", exception);
    }
}
