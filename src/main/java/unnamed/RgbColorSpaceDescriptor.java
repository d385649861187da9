package unnamed;

/**
 * An RGB color space: the xy chromaticities of its red, green and blue primaries, its white
 * point, its transfer functions and the range of its encoded components. The RGB to XYZ matrix
 * (column-major) follows from the primaries and white point.
 */
public final class RgbColorSpaceDescriptor extends ColorSpaceDescriptor {
    public final float[] primaries;
    public final WhitePoint whitePoint;
    /** The parametric form of the transfer, or null when it has none. */
    public final TransferParams transferParameters;
    public final TransferFunction oetf;
    public final TransferFunction eotf;
    public final float minValue;
    public final float maxValue;
    public final float[] transform;
    public final float[] inverseTransform;

    public RgbColorSpaceDescriptor(String name, float[] primaries, WhitePoint whitePoint, TransferParams params, int id) {
        this(name, primaries, whitePoint, params, params::oetf, params::eotf, 0.0f, 1.0f, id);
    }

    /** A pure gamma transfer; gamma 1 is linear. */
    public RgbColorSpaceDescriptor(String name, float[] primaries, WhitePoint whitePoint, double gamma, float min, float max, int id) {
        this(name, primaries, whitePoint, new TransferParams(gamma, 1.0, 0.0, 0.0, 0.0),
                gamma == 1.0 ? x -> x : x -> Math.pow(Math.max(x, 0.0), 1.0 / gamma),
                gamma == 1.0 ? x -> x : x -> Math.pow(Math.max(x, 0.0), gamma), min, max, id);
    }

    public RgbColorSpaceDescriptor(String name, float[] primaries, WhitePoint whitePoint, TransferParams params,
            TransferFunction oetf, TransferFunction eotf, float min, float max, int id) {
        super(name, 0x300000000L, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transferParameters = params;
        this.oetf = oetf;
        this.eotf = eotf;
        this.minValue = min;
        this.maxValue = max;
        this.transform = toXyzMatrix(primaries, whitePoint);
        this.inverseTransform = inverse(this.transform);
    }

    @Override
    public final long toXy(float v0, float v1, float v2) {
        float r = linear(v0);
        float g = linear(v1);
        float b = linear(v2);
        float[] m = this.transform;
        return packXy(m[0] * r + m[3] * g + m[6] * b, m[1] * r + m[4] * g + m[7] * b);
    }

    @Override
    public final float toZ(float v0, float v1, float v2) {
        float[] m = this.transform;
        return m[2] * linear(v0) + m[5] * linear(v1) + m[8] * linear(v2);
    }

    @Override
    public final long fromXyza(float x, float y, float z, float alpha, ColorSpaceDescriptor target) {
        float[] m = this.inverseTransform;
        float r = (float) this.oetf.invoke(m[0] * x + m[3] * y + m[6] * z);
        float g = (float) this.oetf.invoke(m[1] * x + m[4] * y + m[7] * z);
        float b = (float) this.oetf.invoke(m[2] * x + m[5] * y + m[8] * z);
        return target.pack(r, g, b, alpha);
    }

    private float linear(float value) {
        return (float) this.eotf.invoke(Math.min(Math.max(value, this.minValue), this.maxValue));
    }

    /**
     * The primaries' XYZ (Y = 1) as columns, each scaled so that RGB (1, 1, 1) maps to the white
     * point.
     */
    private static float[] toXyzMatrix(float[] primaries, WhitePoint whitePoint) {
        float[] m = new float[9];
        for (int i = 0; i < 3; i++) {
            float x = primaries[i * 2];
            float y = primaries[i * 2 + 1];
            m[i * 3] = x / y;
            m[i * 3 + 1] = 1.0f;
            m[i * 3 + 2] = (1.0f - x - y) / y;
        }
        float[] white = whitePoint.toXyz();
        float[] inv = inverse(m);
        for (int column = 0; column < 3; column++) {
            float scale = inv[column] * white[0] + inv[column + 3] * white[1] + inv[column + 6] * white[2];
            for (int row = 0; row < 3; row++) {
                m[column * 3 + row] *= scale;
            }
        }
        return m;
    }

    /** The inverse of a column-major 3x3 matrix. */
    private static float[] inverse(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float co0 = e * i - f * h;
        float co1 = f * g - d * i;
        float co2 = d * h - e * g;
        float det = a * co0 + b * co1 + c * co2;
        float[] out = new float[9];
        out[0] = co0 / det;
        out[1] = co1 / det;
        out[2] = co2 / det;
        out[3] = (c * h - b * i) / det;
        out[4] = (a * i - c * g) / det;
        out[5] = (b * g - a * h) / det;
        out[6] = (b * f - c * e) / det;
        out[7] = (c * d - a * f) / det;
        out[8] = (a * e - b * d) / det;
        return out;
    }
}
