package unnamed;

import android.util.Log;

/** Warnings and errors of the media code, written to the log under the component's tag. */
public final class LogWrapper {
    private LogWrapper() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * The RGB space seen from the D50 white: its XYZ colors pass through the Bradford adaptation
     * from its own white to D50 (and back on the way in). A space already on D50, or one that is
     * not RGB, is returned as it is.
     */
    public static ColorSpaceDescriptor adapt(final ColorSpaceDescriptor source) {
        if (!(source instanceof RgbColorSpaceDescriptor)) {
            return source;
        }
        WhitePoint white = ((RgbColorSpaceDescriptor) source).whitePoint;
        WhitePoint d50 = KnownColorSpaces.D50;
        if (Math.abs(white.x - d50.x) < 1.0e-3f && Math.abs(white.y - d50.y) < 1.0e-3f) {
            return source;
        }
        final float[] toD50 = KnownColorSpaces.Oklab.bradford(white.toXyz(), d50.toXyz());
        final float[] fromD50 = KnownColorSpaces.Oklab.bradford(d50.toXyz(), white.toXyz());
        return new ColorSpaceDescriptor(source.name, source.model, source.id) {
            @Override
            public long toXy(float v0, float v1, float v2) {
                float[] xyz = adapted(v0, v1, v2);
                return packXy(xyz[0], xyz[1]);
            }

            @Override
            public float toZ(float v0, float v1, float v2) {
                return adapted(v0, v1, v2)[2];
            }

            @Override
            public long fromXyza(float x, float y, float z, float alpha, ColorSpaceDescriptor target) {
                float[] xyz = KnownColorSpaces.Oklab.apply(fromD50, x, y, z);
                return source.fromXyza(xyz[0], xyz[1], xyz[2], alpha, target);
            }

            private float[] adapted(float v0, float v1, float v2) {
                long xy = source.toXy(v0, v1, v2);
                float x = Float.intBitsToFloat((int) (xy >> 32));
                float y = Float.intBitsToFloat((int) (xy & 0xFFFFFFFFL));
                return KnownColorSpaces.Oklab.apply(toD50, x, y, source.toZ(v0, v1, v2));
            }
        };
    }
}
