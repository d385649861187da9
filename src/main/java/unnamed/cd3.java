package unnamed;

/** Decode settings of a sample; a blocking sample may not be skipped. */
public final class cd3 {
    public final boolean blocking;

    public cd3(boolean blocking) {
        this.blocking = blocking;
    }
}
