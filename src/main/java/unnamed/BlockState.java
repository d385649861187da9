package unnamed;

/**
 * The current fragment's block data, read by {@link BlockWriter}: per-sample key-frame and
 * extra-data flags, run lengths, and the buffer holding per-sample block bytes.
 */
public final class BlockState {
    public SampleDefaults info;
    /** Block settings of this fragment; when null the track's block at info.descriptionIndex is used. */
    public BlockInfo cachedBlock;
    public int blockCount;
    public long timestamp;
    public boolean flag;
    public boolean closed;
    /** Samples in each run. */
    public int[] runCounts = new int[0];
    public boolean[] keyFrames = new boolean[0];
    public boolean hasExtraFlags;
    public boolean[] extraFlags = new boolean[0];
    public final ByteReader buffer = new ByteReader();
}
