package unnamed;

/**
 * Value-to-vector halves of ProtocolUtils' converters, by kind: 19 Float, 20 Integer, 21 two
 * floats packed in a Long, 22 two ints packed in a Long, 23 TextBounds.
 */
public final class ForwardMapping implements Function1 {
    public final int kind;

    public ForwardMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 19:
                return new Vec1(((Float) obj).floatValue());
            case 20:
                return new Vec1(((Integer) obj).intValue());
            case 21: {
                long packed = ((Long) obj).longValue();
                return new Vec2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
            }
            case 22: {
                long packed = ((Long) obj).longValue();
                return new Vec2((int) (packed >> 32), (int) packed);
            }
            default: {
                TextBounds bounds = (TextBounds) obj;
                return new Vec4(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }
}
