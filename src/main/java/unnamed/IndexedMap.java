package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A mutable map over a persistent root node: each change replaces root, so a snapshot taken before
 * stays as it was. _size and size both hold the entry count.
 */
public final class IndexedMap extends AbstractMap {
    public lz3 root;
    public int _size;
    public int size;
    public int modCount;

    public IndexedMap() {
        this.root = lz3.e;
    }

    public IndexedMap(ImmutableTrieMap map) {
        this.root = map.root;
        this._size = map.size;
        this.size = map.size;
    }

    private void apply(TrieResult result) {
        if (result != null) {
            this.root = (lz3) result.node;
            this._size += result.sizeDelta;
            this.size = this._size;
            this.modCount++;
        }
    }

    private static int hash(Object key) {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public final int size() {
        return this._size;
    }

    @Override
    public final Object get(Object key) {
        return this.root.g(hash(key), key, 0);
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.root.d(hash(key), key, 0);
    }

    @Override
    public final boolean containsValue(Object value) {
        Object[] buffer = this.root.buffer;
        for (int i = 1; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object put(Object key, Object value) {
        Object previous = get(key);
        apply(this.root.u(hash(key), 0, key, new r22(value)));
        return previous;
    }

    @Override
    public final Object remove(Object key) {
        Object previous = get(key);
        apply(this.root.u(hash(key), 0, key, new r22(r22.REMOVE)));
        return previous;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!containsKey(key) || !Objects.equals(get(key), value)) {
            return false;
        }
        remove(key);
        return true;
    }

    @Override
    public final void clear() {
        this.root = lz3.e;
        this._size = 0;
        this.size = 0;
        this.modCount++;
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        return new MapView(0, this);
    }

    @Override
    public final Set keySet() {
        return new MapView(1, this);
    }

    /** A persistent map of the current entries. */
    public final ImmutableTrieMap build() {
        return new ImmutableTrieMap(this.root, this._size);
    }
}
