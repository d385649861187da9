package unnamed;

/**
 * Arithmetic helpers of the field multiplication and a multi-part append.
 */
public final class MathKt {
    // a * b + c + d, each term a 64-bit product or sum as the limb code expects.
    public static long mulAdd(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
