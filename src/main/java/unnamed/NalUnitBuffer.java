/*
 * Accumulates byte ranges into a growable array while enabled; size counts the bytes stored so
 * far.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean enabled;
    public int size;
    public int extensionOffset;
    public byte[] data;

    /**
     * Copies bArr from i up to, but not including, i2. When the array is too small, capacity
     * becomes twice the needed size: 10 stored plus 6 new grows it to 32.
     */
    public final void append(byte[] bArr, int i, int i2) {
        if (this.enabled) {
            int i3 = i2 - i;
            byte[] bArr2 = this.data;
            int length = bArr2.length;
            int i4 = this.size + i3;
            if (length < i4) {
                bArr2 = Arrays.copyOf(bArr2, i4 * 2);
                this.data = bArr2;
            }
            System.arraycopy(bArr, i, bArr2, this.size, i3);
            this.size += i3;
        }
    }
}
