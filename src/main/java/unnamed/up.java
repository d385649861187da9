package unnamed;

/** A border node: its width y (in dp), brush z and shape A, and the cache x of its last draw. */
public final class up {
    public qp x;
    public float y;
    public SolidColor z;
    public OutlineShape A;
}
