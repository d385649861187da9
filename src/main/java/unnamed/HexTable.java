package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The 16 hex digit characters as bytes, indexed by digit value.
 */
public final class HexTable {
    public final byte[] digits;

    public HexTable(String alphabet) {
        this.digits = alphabet.getBytes(StandardCharsets.US_ASCII);
    }
}
