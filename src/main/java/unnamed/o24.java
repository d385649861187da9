package unnamed;

/**
 * A value animated towards 0 by the spring a, frame by frame (FrameLambda mode 1): e is the value,
 * c its velocity and b the time of the last frame (Long.MIN_VALUE before the first).
 */
public final class o24 {
    /** The target: 0. */
    public static final Vec1 f = new Vec1(0.0f);

    public final AnimationConfig a;
    public long b = Long.MIN_VALUE;
    public Vec1 c = new Vec1(0.0f);
    public float e;

    public o24(AnimationConfig spring) {
        this.a = spring;
    }
}
