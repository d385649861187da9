package unnamed;

/** The unit of a text size: 0 unspecified, 1L << 32 sp, 2L << 32 em. */
public final class sv3 {
    public final long a;

    public sv3(long type) {
        this.a = type;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof sv3 && ((sv3) other).a == this.a;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return a(this.a, 0L) ? "Unspecified" : a(this.a, 4294967296L) ? "Sp" : a(this.a, 8589934592L) ? "Em" : "Invalid";
    }
}
