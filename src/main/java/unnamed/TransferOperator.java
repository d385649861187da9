package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * A transfer function as the platform's ColorSpace.Rgb takes it: kind 0 is the OETF, 1 the EOTF
 * of the custom space being built; both apply their function.
 */
public final class TransferOperator implements DoubleUnaryOperator {
    public final int kind;
    public final TransferFunction function;

    public TransferOperator(int kind, TransferFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        return this.function.invoke(value);
    }
}
