package unnamed;

/** A font style: 0 normal, 1 italic. */
public final class StyleSpec {
    public final int value;

    public StyleSpec(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StyleSpec && ((StyleSpec) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
