package unnamed;

/**
 * The source of a start or top ruler of a composite RulerNode: the children's start (axis 0) or
 * top (axis 1) rulers, whose positions add up.
 */
public final class SumRuler {
    public final Ruler[] rulers;
    public final int axis;

    public SumRuler(Ruler[] rulers, int axis) {
        this.rulers = rulers;
        this.axis = axis;
    }
}
