package unnamed;

/**
 * How a row places its children across its height.
 */
public final class RowPlacement {
    public final AxisBias alignment;

    public RowPlacement(AxisBias alignment) {
        this.alignment = alignment;
    }
}
