package unnamed;

/** One ADB packet: command word, its two arguments and the payload. */
public final class AdbMessage {
    public final int command;
    public final int arg0;
    public final byte[] payload;
    public final int arg1;

    public AdbMessage(int command, int arg0, byte[] payload, int arg1) {
        this.command = command;
        this.arg0 = arg0;
        this.payload = payload;
        this.arg1 = arg1;
    }
}
