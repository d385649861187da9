package unnamed;

import java.util.function.LongBinaryOperator;

/** Adds two longs, for accumulating atomic counters. */
public final class SumOperator implements LongBinaryOperator {
    @Override
    public final long applyAsLong(long left, long right) {
        return left + right;
    }
}
