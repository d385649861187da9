package unnamed;

import android.graphics.Color;

/** Colours as packed longs (the platform's colour long: sRGB ARGB in the high 32 bits). */
public final class PackedColors {
    /** Opaque black. */
    public static final long b = 0xFF000000L << 32;

    private PackedColors() {
    }

    /** color with its alpha replaced by alpha (0..1), in the same colour space. */
    public static long b(long color, float alpha) {
        return Color.pack(Color.red(color), Color.green(color), Color.blue(color), alpha, Color.colorSpace(color));
    }
}
