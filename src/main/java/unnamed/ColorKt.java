package unnamed;

/** A packed sRGB color from an ARGB int. */
public final class ColorKt {

    public static long Color(int argb) {
        return Bits.colorFromArgb(argb);
    }

    private ColorKt() {
    }
}
