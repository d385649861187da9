package unnamed;

/** The data of a completed chunked transfer and the transfer's id. */
public final class ChunkPayload {
    public final byte[] data;
    public final int id;

    public ChunkPayload(byte[] data, int id) {
        this.data = data;
        this.id = id;
    }
}
