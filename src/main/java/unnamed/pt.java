package unnamed;

/**
 * The five values of a "begin" command, in order.
 */
public final class pt {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public pt(int a, int b, int c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof pt)) {
            return false;
        }
        pt that = (pt) other;
        return this.a == that.a && this.b == that.b && this.c == that.c && this.d == that.d && this.e == that.e;
    }

    @Override
    public final int hashCode() {
        return (((this.a * 31 + this.b) * 31 + this.c) * 31 + this.d) * 31 + this.e;
    }

    @Override
    public final String toString() {
        return "pt(" + this.a + ", " + this.b + ", " + this.c + ", " + this.d + ", " + this.e + ")";
    }
}
