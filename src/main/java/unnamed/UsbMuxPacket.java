package unnamed;

/** One packet a USBMUX reader took off the link: its protocol type and payload. */
public final class UsbMuxPacket {
    public final int type;
    public final byte[] payload;

    public UsbMuxPacket(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
