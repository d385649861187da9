package unnamed;

/** An output buffer of a decoder: its time j, whether it is to be skipped (k) and its flags. */
public abstract class bq0 {
    public long j;
    public boolean k;
    public int flags;

    /** Gives the buffer back to the decoder that filled it. */
    public abstract void release();

    public void clear() {
        flags = 0;
        k = false;
    }
}
