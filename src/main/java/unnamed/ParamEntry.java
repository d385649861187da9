package unnamed;

/** One iAP2 message parameter: its id and its data. */
public final class ParamEntry {
    public final int type;
    public final byte[] payload;

    public ParamEntry(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
