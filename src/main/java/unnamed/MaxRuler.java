package unnamed;

/**
 * The source of an end or bottom ruler of a composite RulerNode: the children's end (axis 0) or
 * bottom (axis 1) rulers, the farthest of which counts.
 */
public final class MaxRuler {
    public final Ruler[] rulers;
    public final int axis;

    public MaxRuler(Ruler[] rulers, int axis) {
        this.rulers = rulers;
        this.axis = axis;
    }
}
