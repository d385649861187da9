package unnamed;

/** toString and command building pieces. */
public final class StringBuilderUtils {

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendFields(StringBuilder sb, Object a, String middle, Object b, String tail) {
        return sb.append(a).append(middle).append(b).append(tail);
    }

    public static String closeWithChar(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String closeWithText(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    private StringBuilderUtils() {
    }
}
