/*
 * A read-only map backed by a persistent trie rooted at an lz3 node, with the entry count stored
 * beside it. Each lookup hashes the key, with null hashing to 0, and descends from the root at
 * shift 0. withEntry builds a new map over the updated trie instead of changing this one, and
 * every Map mutator throws. The entry, key and value views wrap this map, and toString is built
 * from the entry view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ImmutableTrieMap implements Map, ReadOnlyMapMarker {
    public static final ImmutableTrieMap EMPTY = new ImmutableTrieMap(lz3.e, 0);
    public final lz3 root;
    public final int size;

    public ImmutableTrieMap(lz3 trieNode, int size) {
        this.root = trieNode;
        this.size = size;
    }

    /**
     * A null result from the root means nothing changed, so the same instance is returned.
     * Otherwise the new map's size is this size plus the reported delta.
     */
    public final ImmutableTrieMap withEntry(Object key, r22 op) {
        int hash = key != null ? key.hashCode() : 0;
        TrieResult result = this.root.u(hash, 0, key, op);
        if (result == null) {
            return this;
        }
        Object node = result.node;
        return new ImmutableTrieMap((lz3) node, this.size + result.sizeDelta);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object obj) {
        int hash = obj != null ? obj.hashCode() : 0;
        return this.root.d(hash, obj, 0);
    }

    /**
     * Scans every entry, since values have no index.
     */
    @Override
    public boolean containsValue(Object obj) {
        Set<Map.Entry> entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        for (Map.Entry entry : entries) {
            if (ObjectEquality.areEqual(entry.getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return new MapViewSet(this, 0);
    }

    /**
     * After the sizes match, each entry of the other map must equal get(key). A null value also
     * needs containsKey, so a missing key is not taken for a key mapped to null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this.size != map.size()) {
            return false;
        }
        Iterable<Map.Entry> entries = (Iterable) map.entrySet();
        if (entries instanceof Collection) {
            if (((Collection) entries).isEmpty()) {
                return true;
            }
        }
        for (Map.Entry entry : entries) {
            if (entry != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object found = get(key);
                if (ObjectEquality.areEqual(value, found) && (found != null || containsKey(key))) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public Object get(Object obj) {
        int hash = obj != null ? obj.hashCode() : 0;
        return this.root.g(hash, obj, 0);
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        return new MapViewSet(this, 1);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        return CollectionUtils.joinToString(entrySet(), ", ", "{", "}", new TaskDispatcher3(this, 1), 24);
    }

    @Override
    public final Collection values() {
        return new ImmutableValues(this);
    }
}
