package unnamed;

/** Reads the system clock reference of an MPEG program stream pack header. */
public final class ScrReader {
    /**
     * The 33-bit SCR base of the pack header at the reader's position (just after the pack start
     * code), or -9223372036854775807 when fewer than 9 bytes are left or the marker bits are
     * wrong. The reader's position is left where it was.
     */
    public static long readScr(ByteReader buffer) {
        int start = buffer.position;
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scr = new byte[9];
        buffer.readBytes(scr, 0, 9);
        buffer.setPosition(start);
        // MPEG-2 pack header: '01' prefix and marker bits around the three SCR parts, then the
        // mux rate with its two marker bits.
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04
                || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (((scr[0] & 0x38L) >> 3) << 30)
                | ((scr[0] & 0x03L) << 28)
                | ((scr[1] & 0xFFL) << 20)
                | (((scr[2] & 0xF8L) >> 3) << 15)
                | ((scr[2] & 0x03L) << 13)
                | ((scr[3] & 0xFFL) << 5)
                | ((scr[4] & 0xF8L) >> 3);
    }
}
