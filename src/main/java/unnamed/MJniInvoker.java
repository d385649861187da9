package unnamed;

/**
 * The pulse-vector codebook sizes ProtocolUtils.getSortOrder reads: U(n, k) for n the smaller and
 * k the larger count, at mSortOrder[PAIR_TABLE_OFFSETS[n] + k]. They follow the recurrence
 * U(n, k) = U(n-1, k) + U(n, k-1) + U(n-1, k-1), with U(0, 0) = 1 and U(n, 0) = U(0, k) = 0
 * otherwise; row n holds k from n up to where the next row starts (row 14 only k = 14).
 */
public final class MJniInvoker {
    public static final long[] mSortOrder = buildTable();

    private MJniInvoker() {
    }

    private static long[] buildTable() {
        int[] offsets = ProtocolUtils.PAIR_TABLE_OFFSETS;
        int rows = offsets.length;
        // The last k each row holds: the next row's first cell (offset + its n) comes right after.
        int[] lastK = new int[rows];
        for (int n = 0; n < rows - 1; n++) {
            lastK[n] = offsets[n + 1] + (n + 1) - 1 - offsets[n];
        }
        lastK[rows - 1] = rows - 1;
        long[] table = new long[offsets[rows - 1] + lastK[rows - 1] + 1];
        // previous holds row n-1 of U and current row n, each up to the columns row n needs.
        long[] previous = new long[lastK[0] + 1];
        previous[0] = 1L;
        for (int k = 0; k <= lastK[0]; k++) {
            table[offsets[0] + k] = previous[k];
        }
        for (int n = 1; n < rows; n++) {
            long[] current = new long[lastK[n] + 1];
            for (int k = 1; k <= lastK[n]; k++) {
                current[k] = previous[k] + current[k - 1] + previous[k - 1];
            }
            for (int k = n; k <= lastK[n]; k++) {
                table[offsets[n] + k] = current[k];
            }
            previous = current;
        }
        return table;
    }
}
