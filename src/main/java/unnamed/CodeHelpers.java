package unnamed;

/** hashCode and toString pieces. */
public final class CodeHelpers {

    /** (hash + the field's hash) * factor. */
    public static int hashStep(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static StringBuilder startBuilder(String prefix, Object a, String middle, Object b, String tail) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).append(tail);
    }

    public static String finishWithInt(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    private CodeHelpers() {
    }
}
