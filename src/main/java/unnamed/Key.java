package unnamed;

/** A key identifying one entry of a keyed collection. */
public final class Key {
    public final Object value;

    public Key(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Key && java.util.Objects.equals(((Key) other).value, this.value);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }
}
