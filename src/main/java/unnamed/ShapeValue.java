package unnamed;

/** A rounded shape token: the corner radius in dp. */
public final class ShapeValue {
    public final float cornerRadiusDp;

    public ShapeValue(float cornerRadiusDp) {
        this.cornerRadiusDp = cornerRadiusDp;
    }
}
