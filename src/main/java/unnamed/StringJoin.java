package unnamed;

/** Joins three pieces of text. */
public final class StringJoin {

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    private StringJoin() {
    }
}
