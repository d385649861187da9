package unnamed;

/** The frames waiting in the decoder queue: how many and their total size in bytes. */
public final class BacklogStats {
    public final int count;
    public final long total;

    public BacklogStats(int count, long total) {
        this.count = count;
        this.total = total;
    }
}
