package unnamed;

/** Sizes packed in a long (width float high, height float low). */
public final class ti3 {
    private ti3() {
    }

    /** The smaller of the width and height, by magnitude. */
    public static float b(long size) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (size >> 32))),
                Math.abs(Float.intBitsToFloat((int) (size & 0xFFFFFFFFL))));
    }
}
