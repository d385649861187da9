package unnamed;

/**
 * Text of arrays.
 */
public final class ArrayText {
    private ArrayText() {
    }

    /**
     * The elements joined by separator, ", " when it is null; mask holds the defaulted
     * arguments and only its separator bit (1) matters here.
     */
    public static String joinToString(Object[] array, CharSequence separator, int mask) {
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                text.append(sep);
            }
            text.append(array[i]);
        }
        return text.toString();
    }
}
