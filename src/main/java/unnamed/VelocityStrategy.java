package unnamed;

/** How velocity is computed from samples: a quadratic least-squares fit, or the impulse method. */
public enum VelocityStrategy {
    Lsq2,
    Impulse
}
