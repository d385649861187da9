package unnamed;

import java.util.Map;
import java.util.Objects;

/** A map entry that cannot be changed. kind is kept for the callers that tell entry sources apart. */
public final class ReadOnlyEntry implements Map.Entry {
    public final Object key;
    public final int kind;
    public final Object value;

    public ReadOnlyEntry(Object key, int kind, Object value) {
        this.key = key;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(((Map.Entry) other).getKey(), this.key)
                && Objects.equals(((Map.Entry) other).getValue(), this.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
