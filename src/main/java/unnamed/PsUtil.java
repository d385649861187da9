package unnamed;

/** Program stream helpers. */
public final class PsUtil {
    /** The big-endian int at position, e.g. a start code such as 0x000001BA (442, pack header). */
    public static int peekInt(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
