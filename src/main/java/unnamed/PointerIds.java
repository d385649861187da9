package unnamed;

/** Pointer ids are longs compared by value. */
public final class PointerIds {
    public static boolean sameId(long a, long b) {
        return a == b;
    }
}
