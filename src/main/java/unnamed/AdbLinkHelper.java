package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's own ADB key: a 2048-bit RSA pair made once and kept in the app's files ("adbkey" and
 * "adbkey.pub", encoded), so the head unit asks to approve it only once.
 */
public final class AdbLinkHelper {
    public static final AdbLinkHelper INSTANCE = new AdbLinkHelper();

    private KeyPair keyPair;

    private AdbLinkHelper() {
    }

    public synchronized KeyPair getKeyPair(Context context) {
        if (keyPair != null) {
            return keyPair;
        }
        File dir = context.getFilesDir();
        File privateFile = new File(dir, "adbkey");
        File publicFile = new File(dir, "adbkey.pub");
        try {
            if (privateFile.isFile() && publicFile.isFile()) {
                KeyFactory factory = KeyFactory.getInstance("RSA");
                PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(read(privateFile)));
                PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(read(publicFile)));
                keyPair = new KeyPair(publicKey, privateKey);
                return keyPair;
            }
        } catch (IOException | GeneralSecurityException e) {
            // A damaged key is replaced by a new one below; the head unit then asks again.
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair created = generator.generateKeyPair();
            write(privateFile, created.getPrivate().getEncoded());
            write(publicFile, created.getPublic().getEncoded());
            keyPair = created;
            return created;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Could not create the ADB key", e);
        }
    }

    private static byte[] read(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int n = in.read(data, offset, data.length - offset);
                if (n < 0) {
                    throw new IOException("Short read of " + file);
                }
                offset += n;
            }
            return data;
        }
    }

    private static void write(File file, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
