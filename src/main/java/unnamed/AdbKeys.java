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
