package unnamed;

/** A boxed packed pair of floats (x in the low 32 bits, y in the high 32 bits), delivered as an event. */
public final class hm2 {
    public final long a;

    public hm2(long a) {
        this.a = a;
    }
}
