package unnamed;

/**
 * A command of a vector path. isCurve marks cubic curves and isQuad quadratic ones. The
 * constructor's mask leaves a flag at its default, false: bit 1 for isCurve, bit 2 for isQuad;
 * a flag given by a subclass is true.
 */
public abstract class PathSegment {
    public final boolean isCurve;
    public final boolean isQuad;

    protected PathSegment(int mask) {
        this.isCurve = (mask & 1) == 0;
        this.isQuad = (mask & 2) == 0;
    }
}
