package unnamed;

/**
 * Small helpers of the generated equals/hashCode/toString code, and thread creation.
 */
public final class AudioFormatUtils {
    private AudioFormatUtils() {
    }

    /** (hash + the value's hash) * multiplier: one step of a generated hashCode. */
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static void appendFields(StringBuilder builder, String before, long value, String after) {
        builder.append(before).append(value).append(after);
    }

    /** builder + value + end, as a string. */
    public static String appendQuoted(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendField(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendFloat(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    public static Thread createThread(Runnable runnable, String name, boolean daemon) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
