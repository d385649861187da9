/*
 * Tests on doubles and a ceiling base-2 logarithm, all read from the exponent and from the
 * significand that ObjectEquality.getSignificand returns.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /**
     * True for zero, or when the significand's fractional bits (52 minus its trailing zeros) fit
     * under the exponent: 3.0 has exponent 1 and one such bit, so true; 1.5 has exponent 0, so
     * false.
     */
    public static boolean isMathematicalInteger(double x) {
        return ObjectEquality.isFinite(x)
                && (x == 0.0
                        || 52 - Long.numberOfTrailingZeros(ObjectEquality.getSignificand(x)) <= Math.getExponent(x));
    }

    /**
     * A significand with a single set bit means x is an exact power of two.
     */
    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && ObjectEquality.isFinite(x)) {
            long bits = ObjectEquality.getSignificand(x);
            return (bits & (bits - 1)) == 0;
        }
        return false;
    }

    /**
     * x must be positive and finite. The exponent is the floor, raised by one unless x is a power
     * of two, so 5.0 gives 3 and 4.0 gives 2.
     */
    public static int ceilingLog2(double x) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean increment;
        AppUtils.checkArgumentWithMessage("x must be positive and finite", x > 0.0 && ObjectEquality.isFinite(x));
        int exponent = Math.getExponent(x);
        // subnormal values are scaled up by 2^52 first
        if (Math.getExponent(x) < -1022) {
            return ceilingLog2(x * 4.503599627370496E15) - 52;
        }
        switch (roundingMode) {
            case UNNECESSARY:
                FutureUtils.checkRoundingUnnecessary(isPowerOfTwo(x));
                increment = false;
                break;
            case FLOOR:
                increment = false;
                break;
            case CEILING:
                increment = !isPowerOfTwo(x);
                break;
            case DOWN:
                increment = exponent < 0 && !isPowerOfTwo(x);
                break;
            case UP:
                increment = exponent >= 0 && !isPowerOfTwo(x);
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                double x2 = Double.longBitsToDouble(
                        (Double.doubleToRawLongBits(x) & 4503599627370495L) | 4607182418800017408L);
                increment = x2 * x2 > 2.0d;
                break;
            default:
                throw new AssertionError();
        }
        return increment ? exponent + 1 : exponent;
    }
}
