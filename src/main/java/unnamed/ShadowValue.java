package unnamed;

/** A text shadow: packed color, packed offset and blur radius. */
public final class ShadowValue {
    /** No shadow: black, no offset and no blur. */
    public static final ShadowValue NONE = new ShadowValue(Color2.Black, 0L, 0.0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowValue(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
