package unnamed;

/** Small text helpers. */
public final class StrUtil {

    /** The number followed by the suffix, e.g. 5 and " 秒" give "5 秒". */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static String appendAndClose(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    private StrUtil() {
    }
}
