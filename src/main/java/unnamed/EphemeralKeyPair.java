package unnamed;

import java.security.PrivateKey;

/**
 * One side's key pair for a single key agreement: the raw public key and the private key.
 */
public final class EphemeralKeyPair {
    public final byte[] publicKey;
    public final PrivateKey privateKey;

    public EphemeralKeyPair(byte[] publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
