package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The RSA key pair the app signs local ADB connections with. It is made once (2048 bits) and kept
 * in the app's files as "adbkey" (PKCS#8) and "adbkey.pub" (X.509), so the authorisation given on
 * the head unit stays valid.
 */
public final class AdbKeys {
    public static final AdbKeys instance = new AdbKeys();

    /**
     * DER header of a SHA-1 DigestInfo. ADB sends a bare 20-byte SHA-1 token, so the token signed
     * with NONEwithRSA must carry this prefix to form a PKCS#1 v1.5 signature.
     */
    public static final byte[] SHA1_PREFIX = {
            0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
    };

    /** Size in bytes of a 2048-bit key number in the Android RSA public key layout. */
    public static final int KEY_BYTES = 256;

    /**
     * value as KEY_BYTES bytes, least significant byte first, as the Android RSA public key layout
     * stores the modulus and R^2.
     */
    public static byte[] toLittleEndian(java.math.BigInteger value) {
        byte[] bigEndian = value.toByteArray();
        byte[] out = new byte[KEY_BYTES];
        // toByteArray may add a leading sign byte; only the low KEY_BYTES bytes are kept.
        for (int i = 0; i < KEY_BYTES && i < bigEndian.length; i++) {
            out[i] = bigEndian[bigEndian.length - 1 - i];
        }
        return out;
    }
    public KeyPair cached;

    public final synchronized KeyPair load(Context context) {
        if (this.cached != null) {
            return this.cached;
        }
        File privateFile = new File(context.getFilesDir(), "adbkey");
        File publicFile = new File(context.getFilesDir(), "adbkey.pub");
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            if (privateFile.isFile() && publicFile.isFile()) {
                this.cached = new KeyPair(factory.generatePublic(new X509EncodedKeySpec(Files.readAllBytes(publicFile.toPath()))),
                        factory.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(privateFile.toPath()))));
                return this.cached;
            }
        } catch (Exception e) {
            AppLog.error("AdbKeys", "stored adb key unreadable, making a new one: " + e);
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            try (FileOutputStream out = new FileOutputStream(privateFile)) {
                out.write(pair.getPrivate().getEncoded());
            }
            try (FileOutputStream out = new FileOutputStream(publicFile)) {
                out.write(pair.getPublic().getEncoded());
            }
            this.cached = pair;
            return pair;
        } catch (Exception e) {
            throw new IllegalStateException("cannot make the adb key pair", e);
        }
    }
}
