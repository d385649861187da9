package unnamed;

/**
 * How a sample is encrypted: the cipher mode, the key id, and for pattern encryption the number
 * of encrypted and clear 16-byte blocks that alternate (0 and 0 when the whole sample is encrypted).
 */
public final class SampleCryptoData {
    public final int cryptoMode;
    public final byte[] encryptionKey;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public SampleCryptoData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.cryptoMode = cryptoMode;
        this.encryptionKey = encryptionKey;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
