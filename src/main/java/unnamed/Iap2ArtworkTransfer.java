package unnamed;

/** An artwork image the phone sent over an iAP2 file transfer. */
public final class Iap2ArtworkTransfer {
    public final int transferId;
    public final byte[] data;

    public Iap2ArtworkTransfer(int transferId, byte[] data) {
        this.transferId = transferId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Iap2ArtworkTransfer(id=" + this.transferId + ", " + Connection2.describeBytes(this.data) + ')';
    }
}
