package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteStrings {
    // One char per byte, as ASCII digits and letters are written.
    public static String fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public static String toText(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
