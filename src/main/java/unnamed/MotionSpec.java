package unnamed;

/**
 * A spring of the motion scheme (mass 1): its damping ratio and stiffness. fraction tells how much
 * of the way to the target is still left some time after the start: 1 at the start, 0 once the
 * spring has settled.
 */
public final class MotionSpec {
    // Below this share of the distance left the spring counts as settled.
    private static final double SETTLED = 0.001;

    public final float dampingRatio;
    public final float stiffness;

    public MotionSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }

    /** The share of the distance left after elapsedNanos, for a start at rest; 0 once settled. */
    public final float fraction(long elapsedNanos) {
        double t = Math.max(0L, elapsedNanos) / 1.0e9;
        double omega = Math.sqrt(this.stiffness);
        double zeta = this.dampingRatio;
        double left;
        double envelope;
        if (zeta < 1.0) {
            double dampedOmega = omega * Math.sqrt(1.0 - zeta * zeta);
            double decay = Math.exp(-zeta * omega * t);
            double sine = zeta * omega / dampedOmega;
            left = decay * (Math.cos(dampedOmega * t) + sine * Math.sin(dampedOmega * t));
            envelope = decay * Math.sqrt(1.0 + sine * sine);
        } else if (zeta == 1.0) {
            left = (1.0 + omega * t) * Math.exp(-omega * t);
            envelope = left;
        } else {
            double spread = omega * Math.sqrt(zeta * zeta - 1.0);
            double r1 = -zeta * omega + spread;
            double r2 = -zeta * omega - spread;
            double c1 = r2 / (r2 - r1);
            double c2 = -r1 / (r2 - r1);
            left = c1 * Math.exp(r1 * t) + c2 * Math.exp(r2 * t);
            envelope = Math.abs(c1) * Math.exp(r1 * t) + Math.abs(c2) * Math.exp(r2 * t);
        }
        return envelope < SETTLED ? 0.0f : (float) left;
    }
}
