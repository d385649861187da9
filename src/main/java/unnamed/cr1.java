package unnamed;

// An image config value (see qb.a()), boxed.
public final class cr1 {
    public final int a;

    public cr1(int config) {
        this.a = config;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof cr1 && ((cr1) other).a == this.a;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.a);
    }
}
