package unnamed;

/** An alignment line of a layout (a baseline): how to merge values, and 0 horizontal or 1 vertical. */
public final class zl1 {
    public final LineCalculator calculation;
    public final int orientation;

    public zl1(LineCalculator calculation, int orientation) {
        this.calculation = calculation;
        this.orientation = orientation;
    }
}
