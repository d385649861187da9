package unnamed;

/**
 * Velocity along one axis from recent (time, position) samples; mode 0 fits positions, any
 * other mode treats them as differences.
 */
public final class VelocityEstimator {
    public final int mode;

    public VelocityEstimator(int mode) {
        this.mode = mode;
    }
}
