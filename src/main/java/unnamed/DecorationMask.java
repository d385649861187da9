package unnamed;

/** Text decorations as bits: 1 underline, 2 line-through. */
public final class DecorationMask {
    /** No decoration. */
    public static final DecorationMask NONE = new DecorationMask(0);

    public final int value;

    public DecorationMask(int value) {
        this.value = value;
    }
}
