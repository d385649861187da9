package unnamed;

import android.util.Base64;

/**
 * Text form of stored binary credentials: Base64, read back by AppPrefs.decode.
 */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
