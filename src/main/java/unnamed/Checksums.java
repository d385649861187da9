package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/** SHA-256 checksum lists ("<hex>  <file name>" per line) and the digest of a stream. */
public final class Checksums {
    public static Map parse(String text) {
        Map<String, String> sums = new HashMap<>();
        for (String line : text.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            String[] parts = trimmed.split("\\s+", 2);
            if (parts.length == 2) {
                // A leading '*' marks binary mode in sha256sum output.
                String name = parts[1].startsWith("*") ? parts[1].substring(1) : parts[1];
                sums.put(name.trim(), parts[0]);
            }
        }
        return sums;
    }

    /** Lowercase hex SHA-256 of everything the stream holds; the stream is not closed. */
    public static String hash(InputStream stream) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        byte[] buffer = new byte[65536];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            digest.update(buffer, 0, n);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
