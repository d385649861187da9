package unnamed;

/**
 * The pairing identity advertised in the TXT record: its id and public key.
 */
public final class WorkerParametersHolder {
    public final String pairingId;
    public final byte[] publicKey;

    public WorkerParametersHolder(String pairingId, byte[] publicKey) {
        this.pairingId = pairingId;
        this.publicKey = publicKey;
    }
}
