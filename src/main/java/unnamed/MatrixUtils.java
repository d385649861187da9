package unnamed;

/**
 * 4x4 matrices kept as 16 floats in column-major order, as the layer and cursor code use them.
 */
public final class MatrixUtils {
    // A new identity matrix.
    public static float[] create() {
        float[] values = new float[16];
        reset(values);
        return values;
    }

    public static float[] createValues() {
        return create();
    }

    // Sets values back to the identity.
    public static void reset(float[] values) {
        for (int index = 0; index < 16; index++) {
            values[index] = index % 5 == 0 ? 1.0f : 0.0f;
        }
    }

    // Post-multiplies values by a translation of (x, y).
    public static void translate(float[] values, float x, float y) {
        for (int row = 0; row < 4; row++) {
            values[12 + row] = values[row] * x + values[4 + row] * y + values[12 + row];
        }
    }

    /**
     * Maps a point packed as two float bits (x high, y low) through the matrix, with the
     * perspective divide; a zero w maps to (0, 0).
     */
    public static long map(long point, float[] values) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) point);
        float w = values[3] * x + values[7] * y + values[15];
        float inverseW = w == 0.0f ? 0.0f : 1.0f / w;
        float mappedX = (values[0] * x + values[4] * y + values[12]) * inverseW;
        float mappedY = (values[1] * x + values[5] * y + values[13]) * inverseW;
        return ProtocolUtils.packFloats(mappedX, mappedY);
    }
}
