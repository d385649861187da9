/*
 * Set view of an ImmutableTrieMap: kind 0 views the entries and any other kind views the keys.
 * Both views report the map's size and answer membership through the map's own lookups. Iteration
 * walks the trie from its root with an xt2 over eight nz3 iterators, each built with 0 for entries
 * or 1 for keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends m2 {
    @Override
    public final int a() {
        switch (this.kind) {
            case 0 : {
                ImmutableTrieMap map = this.map;
                return map.size;
            }

            default : {
                ImmutableTrieMap map = this.map;
                return map.size;
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0 : {
                // An object that is not a Map.Entry is never a member of the entry view.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry e = (Map.Entry) obj;
                ImmutableTrieMap map = this.map;
                Object v = map.get(e.getKey());
                // get returns null both for a missing key and for a key mapped to null, so an
                // entry with a null value counts only when containsKey confirms the key is
                // present.
                return v != null ?
                       v.equals(e.getValue()) : e.getValue() == null && map.containsKey(e.getKey());
            }

            default : {
                ImmutableTrieMap map = this.map;
                // In the key view, membership is exactly the map's containsKey.
                return map.containsKey(obj);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0 : {
                ImmutableTrieMap map = this.map;
                lz3 root = map.root;
                mz3[] iterators = new mz3[8];
                for (int index = 0; index < 8; index++) {
                    iterators[index] = new nz3(0);
                }
                return new xt2(root, iterators);
            }

            default : {
                ImmutableTrieMap map = this.map;
                lz3 root = map.root;
                mz3[] iterators = new mz3[8];
                for (int index = 0; index < 8; index++) {
                    iterators[index] = new nz3(1);
                }
                return new xt2(root, iterators);
            }
        }
    }

    public MapViewSet(ImmutableTrieMap map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    public final int kind;
    public final ImmutableTrieMap map;
}
