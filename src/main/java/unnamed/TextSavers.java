package unnamed;


/**
 * The savers of styled text: each turns a value into lists of plain values. Unspecified units,
 * colors and offsets save as false.
 */
public final class TextSavers {
    public static final ValueSaver spanListSaver = (scope, value) -> new DispatchFunction2(25).invoke(scope, value);

    /** A text unit as [value, unit scale]. */
    public static final ValueSaver textUnitSaver = (scope, value) -> {
        long packed = ((TextUnitValue) value).packedValue;
        if (TextUnitValue.equals_impl0(packed, TextUnitValue.Unspecified)) {
            return Boolean.FALSE;
        }
        return ListUtils.arrayListOf(new Object[]{TextUnitValue.getValue_impl(packed), TextUnitValue.getUnitScale_impl(packed)});
    };

    /** Values without a saver of their own are kept as they are. */
    public static final ValueSaver nestedSaver = (scope, value) -> value;

    /** A span as [kind, saved item, start, end, tag]; kind 0 verbatim, 1 URL, 2 tagged value, 3 other. */
    public static final ValueSaver spanSaver = (scope, value) -> {
        SpanRange range = (SpanRange) value;
        Object item = range.item;
        int kind;
        Object savedItem;
        if (item instanceof VerbatimTag) {
            kind = 0;
            savedItem = new DispatchFunction2(22).invoke(scope, item);
        } else if (item instanceof UrlTag) {
            kind = 1;
            savedItem = new DispatchFunction2(24).invoke(scope, item);
        } else if (item instanceof TaggedValue) {
            kind = 2;
            savedItem = new DispatchFunction2(23).invoke(scope, item);
        } else {
            kind = 3;
            savedItem = item;
        }
        return ListUtils.arrayListOf(new Object[]{kind, savedItem, range.start, range.end, range.tag});
    };

    /** A color as its packed value. */
    public static final ValueSaver colorSaver = (scope, value) -> {
        long packed = ((Color2) value).packedValue;
        return packed == Color2.Unspecified ? Boolean.FALSE : (Object) packed;
    };

    /** An offset as [x, y]. */
    public static final ValueSaver offsetSaver = (scope, value) -> {
        long packed = ((PackedOffset) value).packed;
        // 0x7FC000007FC00000 is the unspecified offset (both halves NaN).
        if ((packed & 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L) {
            return Boolean.FALSE;
        }
        return ListUtils.arrayListOf(new Object[]{Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed)});
    };

    /** The saved form of value, or null for null. */
    public static Object save(Object value, ValueSaver saver, SecurityState scope) {
        if (value == null) {
            return null;
        }
        return saver.save(scope, value);
    }
}
