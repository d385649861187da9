package unnamed;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;

/**
 * Shared helpers: error logging with a message prefix, hash steps and toString pieces for data
 * classes, and a few small lookups used by the diagnostics screens.
 */
public final class Logger {

    // ---- logging: the prefix builder gets the throwable's message appended ----

    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        AppLog.error(tag, prefix.toString());
    }

    public static void logError(String prefix, String tag, Throwable e) {
        AppLog.error(tag, prefix + e.getMessage());
    }

    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logFailure(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logThrowable(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logThrowable(String prefix, String tag, Throwable e) {
        AppLog.error(tag, prefix + e.getMessage());
    }

    public static void logWithMessage(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logWithPrefix(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void report(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void logWarn(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        AppLog.warn(tag, prefix.toString());
    }

    public static void traceError(String tag, String message) {
        AppLog.traceError(tag, message);
    }

    // ---- errors ----

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static String indexMessage(int index, String prefix, String middle) {
        return prefix + index + middle;
    }

    // ---- hash steps: (running hash, factor, field) ----

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int addBooleanHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashFlag(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combineHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int hashStep(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    // ---- toString pieces ----

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String concat(String prefix, Object a, String middle, Object b, String tail) {
        return prefix + a + middle + b + tail;
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String formatUnknown(String label, int value) {
        return label + "(" + value + ")";
    }

    public static void appendField(StringBuilder sb, String name, long value, String next) {
        sb.append(name).append(value).append(next);
    }

    public static void appendLong(StringBuilder sb, String name, long value, String next) {
        appendField(sb, name, value, next);
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendFlag(StringBuilder sb, boolean value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String formatParent(StringBuilder sb, boolean value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishWithBoolean(StringBuilder sb, boolean value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendAndToString(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char end) {
        return appendAndToString(sb, value, end);
    }

    public static String closeWithInt(StringBuilder sb, int value, char end) {
        return appendAndToString(sb, value, end);
    }

    public static String appendFloatAndClose(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String closeWithFloat(StringBuilder sb, float value, char end) {
        return appendFloatAndClose(sb, value, end);
    }

    public static String finishWithFloat(StringBuilder sb, float value, char end) {
        return appendFloatAndClose(sb, value, end);
    }

    // ---- lists ----

    public static List intList(int a, int b, int c, int d, int e) {
        return java.util.Arrays.asList(a, b, c, d, e);
    }

    public static List ofInts(int a, int b, int c, int d, int e) {
        return intList(a, b, c, d, e);
    }

    /** Iterates over the enum entries from the first one. */
    public static EnumIterator entriesIterator(EnumValues entries, List list) {
        Objects.requireNonNull(entries);
        return new EnumIterator(list, 0);
    }

    public static CollectionIterator iterate(EnumValues entries, EnumValues list) {
        Objects.requireNonNull(entries);
        return new CollectionIterator(list, 0);
    }

    /** Unboxed enums are stored as ordinal + 1 (0 stands for null); this gives the ordinal back. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    // ---- audio stream types ----

    private static final String[] STREAM_NAMES = {
            "STREAM_VOICE_CALL", "STREAM_SYSTEM", "STREAM_RING", "STREAM_MUSIC", "STREAM_ALARM",
            "STREAM_NOTIFICATION", "STREAM_BLUETOOTH_SCO", "STREAM_SYSTEM_ENFORCED", "STREAM_DTMF",
            "STREAM_TTS", "STREAM_ACCESSIBILITY",
    };

    /** The category of an AudioManager stream type: its index + 1, or 0 when it is not a standard one. */
    public static int classify(int streamType) {
        return streamType >= 0 && streamType < STREAM_NAMES.length ? streamType + 1 : 0;
    }

    /** The name of a category returned by classify. */
    public static String describe(int category) {
        return STREAM_NAMES[ordinalOf(category)];
    }

    /** Names the stream type used as an output port; with showDescription the number follows. */
    public static String describePort(int port, boolean showDescription) {
        int category = classify(port);
        String name = category != 0 ? describe(category) : "未知/车厂私有";
        return showDescription ? name + " = " + port : name;
    }

    /** A protocol message with the given id. */
    public static ProtocolMessage createMessage(int messageId, boolean isCommand) {
        ProtocolMessage message = new ProtocolMessage(isCommand);
        message.setMessageId(messageId);
        return message;
    }

    private Logger() {
    }
}
