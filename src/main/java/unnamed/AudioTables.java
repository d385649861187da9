package unnamed;

/**
 * The tables of the 48 kHz, 960-sample CELT (Opus) mode that AudioConfig.DEFAULT describes, made
 * from the format's definitions: the band edges (tableA), the bit allocation per band and quality
 * (tableB), the band sizes' log2 in 1/8 bits (tableC), the 120-sample overlap window (tableD, Q15),
 * the MDCT's four FFT stages and twiddles (filterOwner, Q15 cosines), and the pulse cache: its
 * index by size and band (bufferPrimary), its bit costs (bufferSecondary) and its per-band caps
 * (bufferTertiary).
 */
public final class AudioTables {
    private static final int BITRES = 3;
    private static final int MAX_PSEUDO = 40;
    private static final int MAX_FINE_BITS = 8;
    private static final int FINE_OFFSET = 21;
    private static final int QTHETA_OFFSET = 4;
    private static final int QTHETA_OFFSET_TWOPHASE = 16;
    private static final int MAX_LM = 3;
    private static final int OVERLAP = 120;
    private static final int MDCT_SIZE = 1920;
    private static final long CAP = 1L << 40;

    /** Band edges, in MDCT bins of a 2.5 ms frame. */
    public static final short[] tableA = {0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16, 20, 24, 28, 34, 40, 48, 60, 78, 100};

    /** The allocation vectors: 11 qualities of 21 bands, in 1/32 bit per MDCT bin. */
    public static final short[] tableB = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            90, 80, 75, 69, 63, 56, 49, 40, 34, 29, 20, 18, 10, 0, 0, 0, 0, 0, 0, 0, 0,
            110, 100, 90, 84, 78, 71, 65, 58, 51, 45, 39, 32, 26, 20, 12, 0, 0, 0, 0, 0, 0,
            118, 110, 103, 93, 86, 80, 75, 70, 65, 59, 53, 47, 40, 31, 23, 15, 4, 0, 0, 0, 0,
            126, 119, 112, 104, 95, 89, 83, 78, 72, 66, 60, 54, 47, 39, 32, 25, 17, 12, 1, 0, 0,
            134, 127, 120, 114, 103, 97, 91, 85, 78, 72, 66, 60, 54, 47, 41, 35, 29, 23, 16, 10, 1,
            144, 137, 130, 124, 113, 107, 101, 95, 88, 82, 76, 70, 64, 57, 51, 45, 39, 33, 26, 15, 1,
            152, 145, 138, 132, 123, 117, 111, 105, 98, 92, 86, 80, 74, 67, 61, 55, 49, 43, 36, 20, 1,
            162, 155, 148, 142, 133, 127, 121, 115, 108, 102, 96, 90, 84, 77, 71, 65, 59, 53, 46, 30, 1,
            172, 165, 158, 152, 143, 137, 131, 125, 118, 112, 106, 100, 94, 87, 81, 75, 69, 63, 56, 45, 20,
            200, 200, 200, 200, 200, 200, 200, 200, 198, 193, 188, 183, 178, 173, 168, 163, 158, 153, 148, 129, 104};

    public static final short[] tableC = new short[tableA.length - 1];
    public static final int[] tableD = new int[OVERLAP];

    // The FFTs of the MDCT at its four sizes (1920 down to 240 samples).
    public static final FilterStage firstStage = new FilterStage();
    public static final FilterStage secondStage = new FilterStage();
    public static final FilterStage thirdStage = new FilterStage();
    public static final FilterStage fourthStage = new FilterStage();
    public static final short[] filterOwner = new short[MDCT_SIZE - (MDCT_SIZE / 2 >> MAX_LM)];

    public static final short[] bufferPrimary = new short[(tableA.length - 1) * (MAX_LM + 2)];
    public static final short[] bufferSecondary;
    public static final short[] bufferTertiary = new short[(MAX_LM + 1) * 2 * (tableA.length - 1)];

    static {
        int bands = tableA.length - 1;
        for (int i = 0; i < bands; i++) {
            tableC[i] = (short) log2Frac(tableA[i + 1] - tableA[i], BITRES);
        }
        // A power-complementary window: sin(pi/2 * sin^2(pi/2 * (i + 0.5) / overlap)).
        for (int i = 0; i < OVERLAP; i++) {
            double s = Math.sin(0.5 * Math.PI * (i + 0.5) / OVERLAP);
            tableD[i] = (int) Math.min(32767, Math.floor(0.5 + 32768.0 * Math.sin(0.5 * Math.PI * s * s)));
        }
        // cos(2 pi (i + 1/8) / n) for each MDCT size n, largest first.
        int offset = 0;
        for (int n = MDCT_SIZE; n >= MDCT_SIZE >> MAX_LM; n >>= 1) {
            for (int i = 0; i < n / 2; i++) {
                filterOwner[offset + i] = (short) Math.min(32767, Math.round(32768.0 * Math.cos(2 * Math.PI * (i + 0.125) / n)));
            }
            offset += n / 2;
        }
        bufferSecondary = pulseCache(bands);
        pulseCaps(bands);
    }

    private AudioTables() {
    }

    /** The bit costs of every distinct band size; fills bufferPrimary with each size's start. */
    private static short[] pulseCache(int bands) {
        int[] entryN = new int[100];
        int[] entryK = new int[100];
        int[] entryI = new int[100];
        int entries = 0;
        int size = 0;
        for (int i = 0; i <= MAX_LM + 1; i++) {
            for (int j = 0; j < bands; j++) {
                int n = (tableA[j + 1] - tableA[j]) << i >> 1;
                bufferPrimary[i * bands + j] = -1;
                // A size met before shares that size's entry.
                for (int k = 0; k <= i && bufferPrimary[i * bands + j] == -1; k++) {
                    for (int m = 0; m < bands && (k != i || m < j); m++) {
                        if (n == (tableA[m + 1] - tableA[m]) << k >> 1) {
                            bufferPrimary[i * bands + j] = bufferPrimary[k * bands + m];
                            break;
                        }
                    }
                }
                if (bufferPrimary[i * bands + j] == -1 && n != 0) {
                    int k = 0;
                    while (fitsIn32(n, pulses(k + 1)) && k < MAX_PSEUDO) {
                        k++;
                    }
                    entryN[entries] = n;
                    entryK[entries] = k;
                    entryI[entries] = size;
                    bufferPrimary[i * bands + j] = (short) size;
                    size += k + 1;
                    entries++;
                }
            }
        }
        short[] bits = new short[size];
        for (int e = 0; e < entries; e++) {
            int maxK = pulses(entryK[e]);
            int n = entryN[e];
            bits[entryI[e]] = (short) entryK[e];
            for (int j = 1; j <= entryK[e]; j++) {
                int k = pulses(j);
                // The bits to code k pulses in n dimensions (1/8 bit), less one.
                int required = n == 1 ? 1 << BITRES : log2Frac(codewords(n, k), BITRES);
                bits[entryI[e] + j] = (short) (required - 1);
            }
        }
        return bits;
    }

    /** The highest rate, per LM, channel count and band, at which a band reliably uses its bits. */
    private static void pulseCaps(int bands) {
        int cap = 0;
        for (int i = 0; i <= MAX_LM; i++) {
            for (int c = 1; c <= 2; c++) {
                for (int j = 0; j < bands; j++) {
                    int n0 = tableA[j + 1] - tableA[j];
                    int maxBits;
                    if (n0 << i == 1) {
                        // Only a sign bit and fine bits.
                        maxBits = c * (1 + MAX_FINE_BITS) << BITRES;
                    } else {
                        int lm0 = 0;
                        if (n0 > 2) {
                            n0 >>= 1;
                            lm0--;
                        } else if (n0 <= 1) {
                            lm0 = Math.min(i, 1);
                            n0 <<= lm0;
                        }
                        int start = bufferPrimary[(lm0 + 1) * bands + j];
                        maxBits = bufferSecondary[start + bufferSecondary[start]] + 1;
                        int n = n0;
                        for (int k = 0; k < i - lm0; k++) {
                            maxBits <<= 1;
                            int offset = ((tableC[j] + ((lm0 + k) << BITRES)) >> 1) - QTHETA_OFFSET;
                            int num = 459 * ((2 * n - 1) * offset + maxBits);
                            int den = ((2 * n - 1) << 9) - 459;
                            maxBits += Math.min((num + (den >> 1)) / den, 57);
                            n <<= 1;
                        }
                        if (c == 2) {
                            maxBits <<= 1;
                            int offset = ((tableC[j] + (i << BITRES)) >> 1) - (n == 2 ? QTHETA_OFFSET_TWOPHASE : QTHETA_OFFSET);
                            int dof = 2 * n - 1 - (n == 2 ? 1 : 0);
                            int scale = n == 2 ? 512 : 487;
                            int num = scale * (maxBits + dof * offset);
                            int den = (dof << 9) - scale;
                            maxBits += Math.min((num + (den >> 1)) / den, n == 2 ? 64 : 61);
                        }
                        int dof = c * n + (c == 2 && n > 2 ? 1 : 0);
                        int offset = ((tableC[j] + (i << BITRES)) >> 1) - FINE_OFFSET;
                        if (n == 2) {
                            offset += 1 << BITRES >> 2;
                        }
                        int num = maxBits + dof * offset;
                        int den = (dof - 1) << BITRES;
                        maxBits += c * Math.min((num + (den >> 1)) / den, MAX_FINE_BITS) << BITRES;
                    }
                    bufferTertiary[cap++] = (short) (4 * maxBits / (c * ((tableA[j + 1] - tableA[j]) << i)) - 64);
                }
            }
        }
    }

    /** The pulse count of pseudo-pulse index i: 0..7, then 8..15 times growing powers of two. */
    private static int pulses(int i) {
        return i < 8 ? i : (8 + (i & 7)) << ((i >> 3) - 1);
    }

    /** The number of codewords of k pulses in n dimensions: V(n, k). */
    private static long codewords(int n, int k) {
        // V(n, k) = V(n-1, k) + V(n, k-1) + V(n-1, k-1), with V(0, 0) = 1. Counts are held at
        // CAP: only whether they fit in 32 bits matters beyond it.
        long[] row = new long[k + 1];
        row[0] = 1;
        for (int d = 1; d <= n; d++) {
            long diagonal = row[0];
            for (int p = 1; p <= k; p++) {
                long above = row[p];
                row[p] = Math.min(above + row[p - 1] + diagonal, CAP);
                diagonal = above;
            }
        }
        return row[k];
    }

    private static boolean fitsIn32(int n, int k) {
        return codewords(n, k) < (1L << 32);
    }

    /** log2(value) in 1/2^frac steps, rounded up. */
    private static int log2Frac(long value, int frac) {
        int l = 64 - Long.numberOfLeadingZeros(value);
        if ((value & (value - 1)) == 0) {
            return (l - 1) << frac;
        }
        long v = l > 16 ? ((value - 1) >> (l - 16)) + 1 : value << (16 - l);
        int result = (l - 1) << frac;
        do {
            int b = (int) (v >> 16);
            result += b << frac;
            v = (v + b) >> b;
            v = (v * v + 0x7FFF) >> 15;
        } while (frac-- > 0);
        return result + (v > 0x8000 ? 1 : 0);
    }
}
