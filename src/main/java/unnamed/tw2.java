package unnamed;

/**
 * The draw context of a draw scope: it reads and sets the scope's draw parameters (wx); i is its
 * transform (a DrawTransform acting on this context) and j the graphics layer being recorded, if any.
 */
public final class tw2 {
    public final wx params;
    public final Object i;
    public ai1 j;

    public tw2(wx params) {
        this.params = params;
        DrawTransform transform = new DrawTransform();
        transform.i = this;
        this.i = transform;
    }

    public final vx e() {
        return this.params.c;
    }

    /** The drawing size, width and height floats packed in a long (width high). */
    public final long h() {
        return this.params.d;
    }

    public final void p(vx canvas) {
        this.params.c = canvas;
    }

    public final void q(DensityScale density) {
        this.params.a = density;
    }

    public final void r(LayoutDirection layoutDirection) {
        this.params.b = layoutDirection;
    }

    public final void s(long size) {
        this.params.d = size;
    }
}
