/*
 * Decrypts an AES-CBC encrypted stream read from an upstream StreamSource. open builds the cipher
 * from the stored key and IV, wraps the upstream source and spec in a SourceInputStream, layers a
 * CipherInputStream over it, and opens the upstream at once so its errors surface during open.
 * read then pulls plaintext through cipherStream, and close clears it and closes upstream. URI,
 * response headers and transfer listeners pass straight through to the upstream source.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDataSource implements StreamSource {
    public final StreamSource upstream;
    public final byte[] key;
    public final byte[] iv;
    public CipherInputStream cipherStream;
    
    public AesDataSource(StreamSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }
    
    @Override
    public final long open(StreamSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            // PKCS7 padding is stripped when the last block is decrypted, so the plaintext can be
            // shorter than the ciphertext by up to one block.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            Rethrower.rethrow(e);
            return 0L;
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            // init fails when the key length is not a valid AES size (16, 24 or 32 bytes) or the
            // IV is not exactly one 16-byte block.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            Rethrower.rethrow(e);
            return 0L;
        }
        SourceInputStream inputStream = new SourceInputStream(upstream, dataSpec);
        cipherStream = new CipherInputStream(inputStream, cipher);
        // Open the upstream source right away
        if (!inputStream.opened) {
            // Setting opened records that the upstream open has already run on this wrapper.
            inputStream.source.open(inputStream.spec);
            inputStream.opened = true;
        }
        // The decrypted length is unknown
        return -1L;
    }
    
    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            Objects.requireNonNull(cipherStream);
            int read = cipherStream.read(buffer, offset, length);
            // Any negative count from the cipher stream is reported as -1, the end-of-input value.
            return read < 0 ? -1 : read;
        } catch (IOException e) {
            // Rethrows the checked IOException unchanged, since read declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public final void close() throws StreamSourceException, StreamReleaseException, StreamCloseException,
            StreamIoException, StreamStateException {
        // cipherStream is non-null only between open and close, so a second close, or a close
        // before open, leaves upstream untouched.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }
    
    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }
    
    @Override
    public final Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferObserver listener) {
        // A null listener is rejected here, before it reaches the upstream source.
        Objects.requireNonNull(listener);
        upstream.addTransferListener(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
