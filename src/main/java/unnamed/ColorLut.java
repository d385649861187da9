package unnamed;

/**
 * The transfer functions of the BT.2020 HDR color spaces, on packed parameters
 * {a, b, c, d, e, f, g}: forwardLut holds those of hybrid log-gamma (HLG), inverseLut those of
 * the perceptual quantizer (PQ, SMPTE ST 2084). lutLookupInverse and lutLookup are HLG's encoding
 * (OETF) and decoding (EOTF), lutScaleInverse and lutScale PQ's. Linear values are relative to
 * the 203 cd/m2 reference white; signs are mirrored.
 */
public final class ColorLut {
    public static final double[] forwardLut = {2.0, 2.0, 1 / 0.17883277, 0.28466892, 0.55991073, -0.685490157, -3.0};
    public static final double[] inverseLut = {-1.555223, 1.860454, 32 / 2523.0, 2413 / 128.0, -2392 / 128.0, 8192 / 1305.0, -2.0};

    private ColorLut() {
    }

    /** HLG encoding of a linear value. */
    public static double lutLookupInverse(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double abs = x * sign;
        double r = 1.0 / p[0];
        double g = 1.0 / p[1];
        double a = 1.0 / p[2];
        double b = p[3];
        double c = p[4];
        // f + 1 is the scale between the curve's output and the reference white.
        abs /= p[5] + 1.0;
        return sign * (abs <= 1.0 ? r * Math.pow(abs, g) : a * Math.log(abs - b) + c);
    }

    /** HLG decoding to a linear value. */
    public static double lutLookup(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double abs = x * sign;
        double linear = abs * p[0] <= 1.0 ? Math.pow(abs * p[0], p[1]) : Math.exp((abs - p[4]) * p[2]) + p[3];
        return (p[5] + 1.0) * sign * linear;
    }

    /** PQ encoding of a linear value. */
    public static double lutScaleInverse(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double abs = x * sign;
        double a = -p[0];
        double b = p[3];
        double c = 1.0 / p[5];
        double d = p[1];
        double e = -p[4];
        double f = 1.0 / p[2];
        double tmp = Math.max(a + b * Math.pow(abs, c), 0.0);
        return sign * Math.pow(tmp / (d + e * Math.pow(abs, c)), f);
    }

    /** PQ decoding to a linear value. */
    public static double lutScale(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        double abs = x * sign;
        double tmp = Math.max(p[0] + p[1] * Math.pow(abs, p[2]), 0.0);
        return sign * Math.pow(tmp / (p[3] + p[4] * Math.pow(abs, p[2])), p[5]);
    }
}
