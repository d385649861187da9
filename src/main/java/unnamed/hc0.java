package unnamed;

/** Text and hash pieces. */
public final class hc0 {

    /** a + b + c + d + e in a builder left open for more. */
    public static StringBuilder q(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** (hash + the float's hash) * factor. */
    public static int a(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    private hc0() {
    }
}
