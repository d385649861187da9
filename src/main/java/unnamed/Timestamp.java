package unnamed;

/** A position packed in a long (x in the high 32 bits, y in the low), boxed. */
public final class Timestamp {
    public final long value;

    public Timestamp(long value) {
        this.value = value;
    }
}
