package unnamed;

import java.util.Map;
import java.util.Objects;

/** An entry of a mutable persistent map; setting its value writes through to the map. */
public final class KeyValueEntry implements Map.Entry {
    public final IndexedMap map;
    public final Object key;
    public Object value;

    public KeyValueEntry(IndexedMap map, Object key, Object value) {
        this.map = map;
        this.key = key;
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
        Object previous = this.value;
        this.value = value;
        this.map.put(this.key, value);
        return previous;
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
}
