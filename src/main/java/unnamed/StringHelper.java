package unnamed;

import android.util.Log;

/** Small string builders and the log line for a caught exception. */
public final class StringHelper {
    /** Appends the exception to the prefix and logs it as an error under tag. */
    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e);
        Log.e(tag, prefix.toString(), e);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Used by toString methods: "…=" + value + ')'. */
    public static String finishWithInt(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishWithFloat(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** prefix + number + suffix. */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
