package unnamed;

/** Prints a pointer id. */
public final class PointerIdFormat {

    public static String format(long id) {
        return "PointerId(value=" + id + ')';
    }

    private PointerIdFormat() {
    }
}
