package unnamed;

/**
 * A colour transfer function on one channel value.
 */
public interface DoubleTransfer {
    double transfer(double value);
}
