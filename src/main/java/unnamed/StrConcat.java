package unnamed;

/** Ends a built text. */
public final class StrConcat {

    public static String appendAndFinish(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    private StrConcat() {
    }
}
