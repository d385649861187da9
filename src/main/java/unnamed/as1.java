package unnamed;

/**
 * Factories of immutable lists.
 */
public final class as1 {
    private as1() {
    }

    /** An immutable list of the given elements, in order; null elements are refused. */
    public static Lists2 m(Object... elements) {
        Object[] copy = elements.clone();
        for (Object element : copy) {
            if (element == null) {
                throw new NullPointerException("null element in immutable list");
            }
        }
        return new Lists2(copy, copy.length);
    }

    /** An immutable list holding one element. */
    public static Lists2 n(Object element) {
        return m(element);
    }
}
