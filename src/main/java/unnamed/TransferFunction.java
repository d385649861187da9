package unnamed;

/** A transfer function of an RGB color space: encoded to linear (EOTF) or back (OETF). */
public interface TransferFunction {
    double invoke(double value);
}
