package unnamed;

import java.nio.charset.Charset;

/** Character tables of the QR encoder. */
public final class QrTables {
    /** Code of each character below '`' in alphanumeric mode, -1 where it has none. */
    public static final int[] ALPHANUMERIC_TABLE = {
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            36, -1, -1, -1, 37, 38, -1, -1, -1, -1, 39, 40, -1, 41, 42, 43,
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 44, -1, -1, -1, -1, -1,
            -1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, -1, -1, -1, -1, -1,
    };

    /** True when the text is one double-byte Shift_JIS character in a kanji-mode range. */
    public static boolean isKanji(String text) {
        Charset sjis;
        try {
            sjis = Charset.forName("Shift_JIS");
        } catch (RuntimeException e) {
            return false;
        }
        byte[] bytes = text.getBytes(sjis);
        int length = bytes.length;
        if (length == 0 || length % 2 != 0) {
            return false;
        }
        for (int i = 0; i < length; i += 2) {
            int first = bytes[i] & 0xFF;
            if ((first < 0x81 || first > 0x9F) && (first < 0xE0 || first > 0xEB)) {
                return false;
            }
        }
        return true;
    }
}
