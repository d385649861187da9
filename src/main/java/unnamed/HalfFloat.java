package unnamed;

public final class HalfFloat {
    // 0.5f: subtracted after adding a denormal half mantissa to its bits, giving the float value.
    public static final float DENORMAL_BIAS = Float.intBitsToFloat(0x3f000000);
}
