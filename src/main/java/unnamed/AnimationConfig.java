package unnamed;

/**
 * A spring animation of a one-float vector (Vec1): dampingRatio (1 critically damped, below 1 it
 * overshoots), stiffness, and the visibility threshold under which the value and velocity count as
 * settled. p gives the duration, n the value and l the velocity at a play time, all in nanoseconds,
 * from an initial value and velocity towards a target.
 */
public final class AnimationConfig {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public AnimationConfig(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** The time until the spring has settled, stepped in milliseconds (at most a minute). */
    public final long p(Node initialValue, Node targetValue, Node initialVelocity) {
        float start = ((Vec1) initialValue).value;
        float target = ((Vec1) targetValue).value;
        float velocity = ((Vec1) initialVelocity).value;
        long millis = 0L;
        while (millis < 60_000L) {
            double[] state = spring(start - target, velocity, millis / 1000.0);
            if (Math.abs(state[0]) < this.visibilityThreshold && Math.abs(state[1]) < this.visibilityThreshold) {
                break;
            }
            millis++;
        }
        return millis * 1_000_000L;
    }

    public final Node n(long playTimeNanos, Node initialValue, Node targetValue, Node initialVelocity) {
        float target = ((Vec1) targetValue).value;
        double[] state = spring(((Vec1) initialValue).value - target, ((Vec1) initialVelocity).value, playTimeNanos / 1e9);
        return new Vec1((float) state[0] + target);
    }

    public final Node l(long playTimeNanos, Node initialValue, Node targetValue, Node initialVelocity) {
        float target = ((Vec1) targetValue).value;
        double[] state = spring(((Vec1) initialValue).value - target, ((Vec1) initialVelocity).value, playTimeNanos / 1e9);
        return new Vec1((float) state[1]);
    }

    /**
     * The displacement from the target and the velocity, t seconds after starting at displacement x0
     * with velocity v0: the damped harmonic oscillator of unit mass.
     */
    private double[] spring(double x0, double v0, double t) {
        double omega = Math.sqrt(this.stiffness);
        double zeta = this.dampingRatio;
        if (zeta > 1.0) {
            double root = Math.sqrt(zeta * zeta - 1.0);
            double r1 = -omega * (zeta - root);
            double r2 = -omega * (zeta + root);
            double c2 = (v0 - r1 * x0) / (r2 - r1);
            double c1 = x0 - c2;
            double e1 = Math.exp(r1 * t);
            double e2 = Math.exp(r2 * t);
            return new double[] {c1 * e1 + c2 * e2, c1 * r1 * e1 + c2 * r2 * e2};
        }
        if (zeta == 1.0) {
            double c2 = v0 + omega * x0;
            double decay = Math.exp(-omega * t);
            double x = (x0 + c2 * t) * decay;
            return new double[] {x, c2 * decay - omega * x};
        }
        double damped = omega * Math.sqrt(1.0 - zeta * zeta);
        double sinC = (zeta * omega * x0 + v0) / damped;
        double decay = Math.exp(-zeta * omega * t);
        double cos = Math.cos(damped * t);
        double sin = Math.sin(damped * t);
        double x = decay * (x0 * cos + sinC * sin);
        return new double[] {x, -zeta * omega * x + decay * damped * (sinC * cos - x0 * sin)};
    }
}
