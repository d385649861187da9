package unnamed;

/**
 * The scope of a running animation as each frame sees it: a converts its velocity vector f to a
 * value, e holds the current value, i whether it runs, and d cancels it.
 */
public final class ue {
    public final TwoWayMapping a;
    public final ValueProvider3 d;
    public final MutableState e;
    public Object f;
    public final MutableState i;

    public ue(TwoWayMapping a, ValueProvider3 d, MutableState e, Object f, MutableState i) {
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
    }
}
