package unnamed;

import java.util.Locale;

/** Prints a packed offset as "Offset(x, y)" with one decimal, or "Offset.Unspecified". */
public final class OffsetFormat {

    public static String format(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        if (Float.isNaN(x) || Float.isNaN(y)) {
            return "Offset.Unspecified";
        }
        return String.format(Locale.ROOT, "Offset(%.1f, %.1f)", x, y);
    }

    private OffsetFormat() {
    }
}
