package unnamed;

/**
 * Joins the items of an iterable into one string.
 */
public final class Joining {
    private Joining() {
    }

    /**
     * Each item goes through [transform] (its string form when null); a null prefix or postfix
     * counts as empty. [defaults] only tells which arguments the caller left at their default.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            first = false;
            sb.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        if (postfix != null) {
            sb.append(postfix);
        }
        return sb.toString();
    }
}
