package unnamed;

/**
 * Our long-term pairing identity: the identifier sent to the peer and the raw Ed25519 seed that
 * signs for it.
 */
public final class KeyExchange {
    public final String identifier;
    public final byte[] signingKey;

    public KeyExchange(String identifier, byte[] signingKey) {
        this.identifier = identifier;
        this.signingKey = signingKey;
    }
}
