package unnamed;

/**
 * Alignment along one axis: bias -1 is the start, 0 the centre, 1 the end.
 */
public final class AxisBias {
    public final float bias;

    public AxisBias(float bias) {
        this.bias = bias;
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + bias + ")";
    }
}
