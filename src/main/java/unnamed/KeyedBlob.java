/*
 * Plain holder that pairs a possibly null sequence number with a byte array and a label.
 */
package unnamed;

public final class KeyedBlob {
    public final Integer sequence;

    public final byte[] data;

    public final String label;
    public KeyedBlob(Integer num, byte[] data, String str) {
        this.sequence = num;
        this.data = data;
        this.label = str;
    }
}
