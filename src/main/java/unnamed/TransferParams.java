package unnamed;

/**
 * The parametric transfer of an RGB color space: linear = (a * x + b) ^ gamma + e for x >= d,
 * c * x + f below.
 */
public final class TransferParams {
    public final double gamma;
    public final double coefficientA;
    public final double coefficientB;
    public final double coefficientC;
    public final double coefficientD;
    public final double coefficientE;
    public final double coefficientF;

    public TransferParams(double gamma, double a, double b, double c, double d, double e, double f) {
        this.gamma = gamma;
        this.coefficientA = a;
        this.coefficientB = b;
        this.coefficientC = c;
        this.coefficientD = d;
        this.coefficientE = e;
        this.coefficientF = f;
    }

    public TransferParams(double gamma, double a, double b, double c, double d) {
        this(gamma, a, b, c, d, 0.0, 0.0);
    }

    /** Encoded to linear. */
    public final double eotf(double x) {
        return x >= this.coefficientD
                ? Math.pow(this.coefficientA * x + this.coefficientB, this.gamma) + this.coefficientE
                : this.coefficientC * x + this.coefficientF;
    }

    /** Linear to encoded. */
    public final double oetf(double x) {
        return x >= this.coefficientD * this.coefficientC
                ? (Math.pow(x - this.coefficientE, 1.0 / this.gamma) - this.coefficientB) / this.coefficientA
                : (x - this.coefficientF) / this.coefficientC;
    }
}
