package unnamed;

import javax.crypto.Cipher;

/** A thread's own cipher instance (a Cipher must not be shared between threads). */
public final class CipherHolder {
    public final Cipher cipher;

    public CipherHolder(Cipher cipher) {
        this.cipher = cipher;
    }
}
