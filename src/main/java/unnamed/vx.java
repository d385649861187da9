package unnamed;

/** A canvas of the draw scopes (x8 is the one over a platform Canvas). */
public interface vx {
    /** Translates by (dx, dy). */
    void f(float dx, float dy);

    /** Mirrors horizontally: scales by (-1, 1) around the current origin. */
    void h();

    /** Saves the matrix and clip; i() restores them. */
    void l();

    /** Restores what the matching l() saved. */
    void i();
}
