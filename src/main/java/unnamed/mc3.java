package unnamed;

public final class mc3 {
    private mc3() {
    }

    /** remove or set without a preceding next or previous. */
    public static void a() {
        throw new IllegalStateException();
    }

    /** A switch over a closed set of values matched none of them. */
    public static void h() {
        throw new IllegalStateException("No when branch matched");
    }
}
