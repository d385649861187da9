package unnamed;

/** A size in whole pixels, boxed: width in the high 32 bits of packed, height in the low 32. */
public final class yu1 {
    public final long packed;

    public yu1(long packed) {
        this.packed = packed;
    }

    public final int width() {
        return (int) (this.packed >> 32);
    }

    public final int height() {
        return (int) this.packed;
    }
}
