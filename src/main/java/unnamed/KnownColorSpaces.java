package unnamed;

/**
 * The named color spaces. Ids 0 to 15 are those of ColorSpaceTable, Oklab is 17; the HLG and PQ
 * encodings of BT.2020 take 18 and 19.
 */
public final class KnownColorSpaces {
    public static final float[] SRGB_PRIMARIES = {0.640f, 0.330f, 0.300f, 0.600f, 0.150f, 0.060f};
    public static final float[] BT2020_PRIMARIES = {0.708f, 0.292f, 0.170f, 0.797f, 0.131f, 0.046f};
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    public static final WhitePoint D60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    public static final WhitePoint ILLUMINANT_C = new WhitePoint(0.31006f, 0.31616f);
    public static final TransferParams SRGB_TRANSFER = new TransferParams(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045);
    public static final TransferParams REC709_TRANSFER = new TransferParams(1 / 0.45, 1 / 1.099, 0.099 / 1.099, 1 / 4.5, 0.081);

    public static final RgbColorSpaceDescriptor SRGB =
            new RgbColorSpaceDescriptor("sRGB IEC61966-2.1", SRGB_PRIMARIES, D65, SRGB_TRANSFER, 0);
    public static final RgbColorSpaceDescriptor LINEAR_SRGB =
            new RgbColorSpaceDescriptor("sRGB IEC61966-2.1 (Linear)", SRGB_PRIMARIES, D65, 1.0, 0.0f, 1.0f, 1);
    /** sRGB's curve mirrored for negative values, over an extended range. */
    public static final RgbColorSpaceDescriptor EXTENDED_SRGB =
            new RgbColorSpaceDescriptor("scRGB-nl IEC 61966-2-2:2003", SRGB_PRIMARIES, D65, SRGB_TRANSFER,
                    x -> Math.copySign(SRGB_TRANSFER.oetf(Math.abs(x)), x),
                    x -> Math.copySign(SRGB_TRANSFER.eotf(Math.abs(x)), x), -0.799f, 2.399f, 2);
    public static final RgbColorSpaceDescriptor LINEAR_EXTENDED_SRGB =
            new RgbColorSpaceDescriptor("scRGB IEC 61966-2-2:2003", SRGB_PRIMARIES, D65, 1.0, -0.5f, 7.499f, 3);
    public static final RgbColorSpaceDescriptor BT709 =
            new RgbColorSpaceDescriptor("Rec. ITU-R BT.709-5", SRGB_PRIMARIES, D65, REC709_TRANSFER, 4);
    public static final RgbColorSpaceDescriptor BT2020 =
            new RgbColorSpaceDescriptor("Rec. ITU-R BT.2020-1", BT2020_PRIMARIES, D65,
                    new TransferParams(1 / 0.45, 1 / 1.0993, 0.0993 / 1.0993, 1 / 4.5, 0.08145), 5);
    public static final RgbColorSpaceDescriptor DCI_P3 =
            new RgbColorSpaceDescriptor("SMPTE RP 431-2-2007 DCI (P3)", new float[]{0.680f, 0.320f, 0.265f, 0.690f, 0.150f, 0.060f},
                    new WhitePoint(0.314f, 0.351f), 2.6, 0.0f, 1.0f, 6);
    public static final RgbColorSpaceDescriptor DISPLAY_P3 =
            new RgbColorSpaceDescriptor("Display P3", new float[]{0.680f, 0.320f, 0.265f, 0.690f, 0.150f, 0.060f}, D65, SRGB_TRANSFER, 7);
    public static final RgbColorSpaceDescriptor NTSC_1953 =
            new RgbColorSpaceDescriptor("NTSC (1953)", new float[]{0.67f, 0.33f, 0.21f, 0.71f, 0.14f, 0.08f}, ILLUMINANT_C, REC709_TRANSFER, 8);
    public static final RgbColorSpaceDescriptor SMPTE_C =
            new RgbColorSpaceDescriptor("SMPTE-C RGB", new float[]{0.630f, 0.340f, 0.310f, 0.595f, 0.155f, 0.070f}, D65, REC709_TRANSFER, 9);
    public static final RgbColorSpaceDescriptor ADOBE_RGB =
            new RgbColorSpaceDescriptor("Adobe RGB (1998)", new float[]{0.64f, 0.33f, 0.21f, 0.71f, 0.15f, 0.06f}, D65, 2.2, 0.0f, 1.0f, 10);
    public static final RgbColorSpaceDescriptor PRO_PHOTO_RGB =
            new RgbColorSpaceDescriptor("ROMM RGB ISO 22028-2:2013", new float[]{0.7347f, 0.2653f, 0.1596f, 0.8404f, 0.0366f, 0.0001f}, D50,
                    new TransferParams(1.8, 1.0, 0.0, 1 / 16.0, 0.031248), 11);
    public static final RgbColorSpaceDescriptor ACES =
            new RgbColorSpaceDescriptor("SMPTE ST 2065-1:2012 ACES", new float[]{0.73470f, 0.26530f, 0.0f, 1.0f, 0.00010f, -0.0770f}, D60,
                    1.0, -65504.0f, 65504.0f, 12);
    public static final RgbColorSpaceDescriptor ACESCG =
            new RgbColorSpaceDescriptor("Academy S-2014-004 ACEScg", new float[]{0.713f, 0.293f, 0.165f, 0.830f, 0.128f, 0.044f}, D60,
                    1.0, -65504.0f, 65504.0f, 13);
    public static final ColorSpaceDescriptor CIE_XYZ = new Xyz("Generic XYZ", 14);
    public static final ColorSpaceDescriptor CIE_LAB = new Lab("Generic L*a*b*", 15);
    /** BT.2100 hybrid log-gamma: scene light 0..1 to signal 0..1. */
    public static final RgbColorSpaceDescriptor BT2020_HLG =
            new RgbColorSpaceDescriptor("Hybrid Log Gamma encoding", BT2020_PRIMARIES, D65, null,
                    KnownColorSpaces::hlgOetf, KnownColorSpaces::hlgEotf, 0.0f, 1.0f, 18);
    /** SMPTE ST 2084 perceptual quantizer: display light 0..1 (of 10000 nits) to signal 0..1. */
    public static final RgbColorSpaceDescriptor BT2020_PQ =
            new RgbColorSpaceDescriptor("Perceptual Quantizer encoding", BT2020_PRIMARIES, D65, null,
                    KnownColorSpaces::pqOetf, KnownColorSpaces::pqEotf, 0.0f, 1.0f, 19);

    public static final ColorSpaceDescriptor OKLAB = new Oklab("Oklab", 17);
    /** The space of the unspecified color, so that it packs apart from every real one. */
    public static final RgbColorSpaceDescriptor UNSPECIFIED =
            new RgbColorSpaceDescriptor("None", SRGB_PRIMARIES, D65, 1.0, 0.0f, 1.0f, 16);
    /** The spaces by id, as packed colors name them; unused ids are null. */
    public static final ColorSpaceDescriptor[] BY_ID = new ColorSpaceDescriptor[64];

    static {
        ColorSpaceDescriptor[] all = {SRGB, LINEAR_SRGB, EXTENDED_SRGB, LINEAR_EXTENDED_SRGB, BT709, BT2020, DCI_P3,
                DISPLAY_P3, NTSC_1953, SMPTE_C, ADOBE_RGB, PRO_PHOTO_RGB, ACES, ACESCG, CIE_XYZ, CIE_LAB, UNSPECIFIED, OKLAB,
                BT2020_HLG, BT2020_PQ};
        for (ColorSpaceDescriptor space : all) {
            BY_ID[space.id] = space;
        }
    }

    private static final double HLG_A = 0.17883277;
    private static final double HLG_B = 0.28466892;
    private static final double HLG_C = 0.55991073;
    private static final double PQ_M1 = 2610.0 / 16384.0;
    private static final double PQ_M2 = 2523.0 / 4096.0 * 128.0;
    private static final double PQ_C1 = 3424.0 / 4096.0;
    private static final double PQ_C2 = 2413.0 / 4096.0 * 32.0;
    private static final double PQ_C3 = 2392.0 / 4096.0 * 32.0;

    private KnownColorSpaces() {
    }

    static double hlgOetf(double x) {
        double e = Math.max(x, 0.0);
        return e <= 1.0 / 12.0 ? Math.sqrt(3.0 * e) : HLG_A * Math.log(12.0 * e - HLG_B) + HLG_C;
    }

    static double hlgEotf(double x) {
        double v = Math.max(x, 0.0);
        return v <= 0.5 ? v * v / 3.0 : (Math.exp((v - HLG_C) / HLG_A) + HLG_B) / 12.0;
    }

    static double pqOetf(double x) {
        double y = Math.pow(Math.max(x, 0.0), PQ_M1);
        return Math.pow((PQ_C1 + PQ_C2 * y) / (1.0 + PQ_C3 * y), PQ_M2);
    }

    static double pqEotf(double x) {
        double v = Math.pow(Math.max(x, 0.0), 1.0 / PQ_M2);
        return Math.pow(Math.max(v - PQ_C1, 0.0) / (PQ_C2 - PQ_C3 * v), 1.0 / PQ_M1);
    }

    /** CIE XYZ itself: the components are X, Y and Z, within -2..2. */
    private static final class Xyz extends ColorSpaceDescriptor {
        Xyz(String name, int id) {
            super(name, 0x300000001L, id);
        }

        private static float clamp(float v) {
            return Math.min(Math.max(v, -2.0f), 2.0f);
        }

        @Override
        public long toXy(float v0, float v1, float v2) {
            return packXy(clamp(v0), clamp(v1));
        }

        @Override
        public float toZ(float v0, float v1, float v2) {
            return clamp(v2);
        }

        @Override
        public long fromXyza(float x, float y, float z, float alpha, ColorSpaceDescriptor target) {
            return target.pack(clamp(x), clamp(y), clamp(z), alpha);
        }
    }

    /** CIE L*a*b* relative to D50: L in 0..100, a and b in -128..128. */
    private static final class Lab extends ColorSpaceDescriptor {
        private static final float A = 216.0f / 24389.0f;
        private static final float B = 841.0f / 108.0f;
        private static final float C = 4.0f / 29.0f;
        private static final float D = 6.0f / 29.0f;

        Lab(String name, int id) {
            super(name, 0x300000002L, id);
        }

        private static float clamp(float v, float min, float max) {
            return Math.min(Math.max(v, min), max);
        }

        private static float inverseF(float f) {
            return f > D ? f * f * f : (f - C) / B;
        }

        private static float f(float t) {
            return t > A ? (float) Math.cbrt(t) : B * t + C;
        }

        @Override
        public long toXy(float v0, float v1, float v2) {
            float fy = (clamp(v0, 0.0f, 100.0f) + 16.0f) / 116.0f;
            float fx = fy + clamp(v1, -128.0f, 128.0f) * 0.002f;
            float[] white = FrameFlows.referenceXyz;
            return packXy(inverseF(fx) * white[0], inverseF(fy) * white[1]);
        }

        @Override
        public float toZ(float v0, float v1, float v2) {
            float fy = (clamp(v0, 0.0f, 100.0f) + 16.0f) / 116.0f;
            float fz = fy - clamp(v2, -128.0f, 128.0f) * 0.005f;
            return inverseF(fz) * FrameFlows.referenceXyz[2];
        }

        @Override
        public long fromXyza(float x, float y, float z, float alpha, ColorSpaceDescriptor target) {
            float[] white = FrameFlows.referenceXyz;
            float fx = f(x / white[0]);
            float fy = f(y / white[1]);
            float fz = f(z / white[2]);
            return target.pack(clamp(116.0f * fy - 16.0f, 0.0f, 100.0f), clamp(500.0f * (fx - fy), -128.0f, 128.0f),
                    clamp(200.0f * (fy - fz), -128.0f, 128.0f), alpha);
        }
    }

    /**
     * Oklab: L in 0..1, a and b in -0.5..0.5. Its matrices take D65 XYZ; the XYZ colors pass
     * through here are relative to D50, so the first one is preceded by the Bradford adaptation
     * from D50 to D65.
     */
    static final class Oklab extends ColorSpaceDescriptor {
        private static final float[] M2 = {0.2104542553f, 0.7936177850f, -0.0040720468f,
                1.9779984951f, -2.4285922050f, 0.4505937099f, 0.0259040371f, 0.7827717662f, -0.8086757660f};
        private static final float[] M2_INVERSE = inverse(M2);
        private static final float[] M1 = multiply(new float[]{0.8189330101f, 0.3618667424f, -0.1288597137f,
                0.0329845436f, 0.9293118715f, 0.0361456387f, 0.0482003018f, 0.2643662691f, 0.6338517070f},
                bradford(D50.toXyz(), D65.toXyz()));
        private static final float[] M1_INVERSE = inverse(M1);

        Oklab(String name, int id) {
            super(name, 0x300000002L, id);
        }

        private static float clamp(float v, float min, float max) {
            return Math.min(Math.max(v, min), max);
        }

        /** m times the column (v0, v1, v2); m is row-major. */
        static float[] apply(float[] m, float v0, float v1, float v2) {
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
        static float[] bradford(float[] from, float[] to) {
            float[] cone = {0.8951f, 0.2664f, -0.1614f, -0.7502f, 1.7135f, 0.0367f, 0.0389f, -0.0685f, 1.0296f};
            float[] src = apply(cone, from[0], from[1], from[2]);
            float[] dst = apply(cone, to[0], to[1], to[2]);
            float[] scale = {dst[0] / src[0], 0.0f, 0.0f, 0.0f, dst[1] / src[1], 0.0f, 0.0f, 0.0f, dst[2] / src[2]};
            return multiply(inverse(cone), multiply(scale, cone));
        }

        private float[] toXyz(float v0, float v1, float v2) {
            float[] lms = apply(M2_INVERSE, clamp(v0, 0.0f, 1.0f), clamp(v1, -0.5f, 0.5f), clamp(v2, -0.5f, 0.5f));
            return apply(M1_INVERSE, lms[0] * lms[0] * lms[0], lms[1] * lms[1] * lms[1], lms[2] * lms[2] * lms[2]);
        }

        @Override
        public long toXy(float v0, float v1, float v2) {
            float[] xyz = toXyz(v0, v1, v2);
            return packXy(xyz[0], xyz[1]);
        }

        @Override
        public float toZ(float v0, float v1, float v2) {
            return toXyz(v0, v1, v2)[2];
        }

        @Override
        public long fromXyza(float x, float y, float z, float alpha, ColorSpaceDescriptor target) {
            float[] lms = apply(M1, x, y, z);
            float[] lab = apply(M2, (float) Math.cbrt(lms[0]), (float) Math.cbrt(lms[1]), (float) Math.cbrt(lms[2]));
            return target.pack(clamp(lab[0], 0.0f, 1.0f), clamp(lab[1], -0.5f, 0.5f), clamp(lab[2], -0.5f, 0.5f), alpha);
        }
    }
}
