package unnamed;

/**
 * Vector-to-value halves of ProtocolUtils' converters, by kind: 27 Float, 28 Integer (rounded),
 * 29 two floats packed in a Long.
 */
public final class ReverseMapping implements Function1 {
    public final int kind;

    public ReverseMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 27:
                return Float.valueOf(((Vec1) obj).value);
            case 28:
                return Integer.valueOf(Math.round(((Vec1) obj).value));
            default: {
                Vec2 vec = (Vec2) obj;
                return Long.valueOf(ProtocolUtils.packFloats(vec.v1, vec.v2));
            }
        }
    }
}
