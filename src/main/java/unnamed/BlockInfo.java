package unnamed;

/**
 * One sample description's block settings: whether blocks are written, the per-sample block size,
 * and the constant block data used when that size is 0.
 */
public final class BlockInfo {
    public final boolean valid;
    /** Bytes of block data each sample carries in the fragment's buffer; 0 means {@link #data} is used. */
    public final int size;
    /** Block data shared by every sample; used only when {@link #size} is 0. */
    public final byte[] data;

    public BlockInfo(boolean valid, int size, byte[] data) {
        // size 0 needs the shared data.
        if ((size == 0) == (data == null)) {
            throw new IllegalArgumentException("exactly one of size and data must be set");
        }
        this.valid = valid;
        this.size = size;
        this.data = data;
    }
}
