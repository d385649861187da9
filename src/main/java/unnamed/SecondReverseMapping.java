package unnamed;

/**
 * More vector-to-value halves, by kind: 0 two rounded ints packed in a Long, 1 TextBounds.
 */
public final class SecondReverseMapping implements Function1 {
    public final int kind;

    public SecondReverseMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            Vec2 vec = (Vec2) obj;
            return Long.valueOf((long) Math.round(vec.v1) << 32 | Math.round(vec.v2) & 0xffffffffL);
        }
        Vec4 vec = (Vec4) obj;
        return new TextBounds(vec.v1, vec.v2, vec.v3, vec.v4);
    }
}
