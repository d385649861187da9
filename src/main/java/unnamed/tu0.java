package unnamed;

import android.graphics.Bitmap;

// Number rounding (roundToInt, roundToLong; min is referenced by name), image creation and the
// position of a drag event.
public final class tu0 {
    private tu0() {
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    /** Rounds half up to an int; NaN cannot be rounded and throws. */
    public static int D(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    /** Rounds half up to a long; NaN cannot be rounded and throws. */
    public static long F(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round((double) value);
    }

    /** A new image of the given size and image config (see qb.a()). */
    public static qb a(int width, int height, int config) {
        Bitmap.Config bitmapConfig;
        switch (config) {
            case 1:
                bitmapConfig = Bitmap.Config.ALPHA_8;
                break;
            case 2:
                bitmapConfig = Bitmap.Config.RGB_565;
                break;
            case 3:
                bitmapConfig = Bitmap.Config.RGBA_F16;
                break;
            case 4:
                bitmapConfig = Bitmap.Config.HARDWARE;
                break;
            default:
                bitmapConfig = Bitmap.Config.ARGB_8888;
                break;
        }
        return new qb(Bitmap.createBitmap(width, height, bitmapConfig));
    }

    /** The event's position in the root, x in the high 32 bits and y in the low, as float bits. */
    public static long s(DragAndDropEvent event) {
        float x = event.a.getX();
        float y = event.a.getY();
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
