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
        final float[] toD50 = bradford(white.toXyz(), d50.toXyz());
        final float[] fromD50 = bradford(d50.toXyz(), white.toXyz());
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
                float[] xyz = apply(fromD50, x, y, z);
                return source.fromXyza(xyz[0], xyz[1], xyz[2], alpha, target);
            }

            private float[] adapted(float v0, float v1, float v2) {
                long xy = source.toXy(v0, v1, v2);
                float x = Float.intBitsToFloat((int) (xy >> 32));
                float y = Float.intBitsToFloat((int) (xy & 0xFFFFFFFFL));
                return apply(toD50, x, y, source.toZ(v0, v1, v2));
            }
        };
    }

    /** m (row-major) times the column (v0, v1, v2). */
    private static float[] apply(float[] m, float v0, float v1, float v2) {
        return new float[]{m[0] * v0 + m[1] * v1 + m[2] * v2, m[3] * v0 + m[4] * v1 + m[5] * v2,
                m[6] * v0 + m[7] * v1 + m[8] * v2};
    }

    private static float[] multiply(float[] a, float[] b) {
        float[] out = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                out[row * 3 + col] = a[row * 3] * b[col] + a[row * 3 + 1] * b[3 + col] + a[row * 3 + 2] * b[6 + col];
            }
        }
        return out;
    }

    private static float[] inverse(float[] m) {
        float c0 = m[4] * m[8] - m[5] * m[7];
        float c1 = m[5] * m[6] - m[3] * m[8];
        float c2 = m[3] * m[7] - m[4] * m[6];
        float det = m[0] * c0 + m[1] * c1 + m[2] * c2;
        return new float[]{c0 / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                c1 / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                c2 / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det};
    }

    /** The Bradford adaptation of XYZ colors from white from to white to. */
    private static float[] bradford(float[] from, float[] to) {
        float[] cone = {0.8951f, 0.2664f, -0.1614f, -0.7502f, 1.7135f, 0.0367f, 0.0389f, -0.0685f, 1.0296f};
        float[] src = apply(cone, from[0], from[1], from[2]);
        float[] dst = apply(cone, to[0], to[1], to[2]);
        float[] scale = {dst[0] / src[0], 0.0f, 0.0f, 0.0f, dst[1] / src[1], 0.0f, 0.0f, 0.0f, dst[2] / src[2]};
        return multiply(inverse(cone), multiply(scale, cone));
    }
}
