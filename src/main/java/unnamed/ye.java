package unnamed;

/** An offset of two floats; NaN in both marks it unspecified (Defaults4.unspecifiedOffset). */
public final class ye {
    public final float x;
    public final float y;

    public ye(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
