/*
 * Immutable MLLT frame holding the spacing between references, the bit widths of the byte and
 * millisecond deviations, and the two deviation arrays. Equality and hashing compare the arrays by
 * contents, not by identity.
 */
package unnamed;

import java.util.Arrays;

/**
 * MPEG location lookup table frame.
 */
public final class MpegLocationLookupTableFrame extends zq1 {

    public final int bytesBetweenReferences;
    public final int bitsForBytesDeviation;
    public final int bitsForMillisecondsDeviation;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    public MpegLocationLookupTableFrame(int bytesBetweenReferences, int bitsForBytesDeviation, int bitsForMillisecondsDeviation, int[] bytesDeviations, int[] millisecondsDeviations) {
        // Every instance passes the fixed id MLLT to the superclass, so equals doesn't compare it.
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        this.bitsForMillisecondsDeviation = bitsForMillisecondsDeviation;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass exactly, rather than instanceof, means only another
        // MpegLocationLookupTableFrame can be equal.
        if (obj == null || MpegLocationLookupTableFrame.class != obj.getClass()) {
            return false;
        }
        MpegLocationLookupTableFrame mpegLocationLookupTableFrame = (MpegLocationLookupTableFrame) obj;
        return this.bytesBetweenReferences == mpegLocationLookupTableFrame.bytesBetweenReferences && this.bitsForBytesDeviation == mpegLocationLookupTableFrame.bitsForBytesDeviation && this.bitsForMillisecondsDeviation == mpegLocationLookupTableFrame.bitsForMillisecondsDeviation && Arrays.equals(this.bytesDeviations, mpegLocationLookupTableFrame.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, mpegLocationLookupTableFrame.millisecondsDeviations);
    }

    @Override
    public final int hashCode() {
        // The scalars fold in order as ((r + 527) * 31 + b) * 31 + m, starting from 527 = 17 * 31.
        // For example, r = 1, b = 8, m = 16 gives 15737832 before the array hashes. With both
        // arrays null, each hashes to 0, so the result is 15737832 * 31 = 487872792.
        return Arrays.hashCode(this.millisecondsDeviations) + ((Arrays.hashCode(this.bytesDeviations) + ((((((this.bytesBetweenReferences + 527) * 31) + this.bitsForBytesDeviation) * 31) + this.bitsForMillisecondsDeviation) * 31)) * 31);
    }
}
