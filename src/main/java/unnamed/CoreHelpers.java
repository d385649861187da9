package unnamed;

/** Small shared helpers. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** An iterator over the entries; the second argument is the same list, as the callers pass it. */
    public static EnumIterator iterator(EnumValues entries, EnumValues list) {
        return new EnumIterator(list, 0);
    }

    /** text + value, with "null" for a null value. */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
