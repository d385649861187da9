package unnamed;

/** A frame read from or written to the wired USB link, for its traces. */
public final class UsbFrame {
    public final boolean outgoing;
    public final byte[] data;

    public UsbFrame(boolean outgoing, byte[] data) {
        this.outgoing = outgoing;
        this.data = data;
    }

    @Override
    public String toString() {
        return (this.outgoing ? "tx " : "rx ") + Connection2.describeBytes(this.data);
    }
}
