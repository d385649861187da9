package unnamed;

public final class RadixStrings {
    // value written in the given radix, after the radix is checked.
    public static String format(int radix, long value) {
        ProtocolUtils.checkRadix(radix);
        return Long.toString(value, radix);
    }
}
