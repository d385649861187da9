package unnamed;

/**
 * One biquad filter section, normalised so a0 is 1:
 * y = b0 x + b1 x[-1] + b2 x[-2] - a1 y[-1] - a2 y[-2].
 */
public final class BiquadCoefficients {
    public final double b0;
    public final double b1;
    public final double b2;
    public final double a1;
    public final double a2;

    public BiquadCoefficients(double b0, double b1, double b2, double a1, double a2) {
        this.b0 = b0;
        this.b1 = b1;
        this.b2 = b2;
        this.a1 = a1;
        this.a2 = a2;
    }
}
