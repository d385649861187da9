/*
 * Converts a BigInteger into eight big-endian bytes holding its low 64 bits, and also holds shared
 * 10^9 and 2^32 constants.
 */
package unnamed;

import java.math.BigInteger;

public abstract class BigIntegerBytes {

    public static final BigInteger BILLION = BigInteger.valueOf(1000000000);

    public static final BigInteger TWO_POW_32 = BigInteger.ONE.shiftLeft(32);
    private static final BigInteger TWO_POW_64_MINUS_ONE = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    public static final byte[] toEightBytes(final BigInteger integer) {
        // Masking drops the sign, so -1 becomes 2^64-1; toByteArray then yields nine bytes with a
        // leading zero, which the next step trims to the last eight.
        final BigInteger bi = integer.and(TWO_POW_64_MINUS_ONE);
        final byte[] biBytes = bi.toByteArray();

        final byte[] ret = new byte[8];

        final byte[] src = biBytes.length > 8 ? ArrayUtils.copyOfRange(biBytes, biBytes.length - 8, biBytes.length) : biBytes;

        ArrayUtils.copyInto(8 - src.length, 0, 12, src, ret);

        return ret;
    }
}
