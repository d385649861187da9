/*
 * Presents a map as a Set for an entry-set or key-set role, choosing each operation's behaviour by
 * variant. For a MapWrapper, contains, iterator and remove first ask for a backing map and forward
 * to its entrySet or keySet when there is one. Otherwise they work directly on the wrapper's key,
 * value, link and hash arrays. Other variants read an ArrayBackedMap and otherwise use AbstractSet
 * behaviour.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// variant 0: entry set of a MapWrapper, 1: key set of a MapWrapper, otherwise a view over an ArrayBackedMap
public final class MapCollectionView extends AbstractSet {
    public final int variant;
    public final Map map;

    public MapCollectionView(Map map, int variant) {
        super();
        this.variant = variant;
        this.map = map;
    }

    @Override
    public void clear() {
        // Clearing either the entry view or the key view clears the whole wrapped map.
        switch (this.variant) {
            case 0:
                ((MapWrapper) this.map).clear();
                return;
            case 1:
                ((MapWrapper) this.map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.variant) {
            case 0: {
                MapWrapper wrapper = (MapWrapper) this.map;
                Map backing = wrapper.backingMap();
                if (backing != null) {
                    return backing.entrySet().contains(element);
                }
                // Without a backing map, an entry matches only if its key is found and the stored
                // value at that index equals the entry's value under SafeEquals. A non-entry
                // argument gives false.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    int index = wrapper.findIndex(entry.getKey());
                    if (index != -1 && SafeEquals.equal(wrapper.valuesArray()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            }
            case 1:
                return ((MapWrapper) this.map).containsKey(element);
            default:
                // AbstractSet.contains walks this view's iterator, here a LinkedIterator over the
                // ArrayBackedMap.
                return super.contains(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0: {
                MapWrapper wrapper = (MapWrapper) this.map;
                Map backing = wrapper.backingMap();
                // Without a backing map, ValuesIterator variant 1 walks the wrapper's arrays for
                // entries, and variant 0 for keys.
                return backing != null ? backing.entrySet().iterator() : new ValuesIterator(wrapper, 1);
            }
            case 1: {
                MapWrapper wrapper = (MapWrapper) this.map;
                Map backing = wrapper.backingMap();
                return backing != null ? backing.keySet().iterator() : new ValuesIterator(wrapper, 0);
            }
            default:
                return new LinkedIterator((ArrayBackedMap) this.map);
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.variant) {
            case 0: {
                MapWrapper wrapper = (MapWrapper) this.map;
                Map backing = wrapper.backingMap();
                if (backing != null) {
                    return backing.entrySet().remove(element);
                }
                if (!(element instanceof Map.Entry)) return false;
                Map.Entry entry = (Map.Entry) element;
                // If the arrays were never allocated, nothing can match.
                if (wrapper.arraysNotAllocated()) return false;
                int hash = wrapper.hash();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = wrapper.table;
                Objects.requireNonNull(table);
                // The index is found by key, value and hash together, so an entry with a matching
                // key but a different value isn't removed.
                int index = ProtocolUtils.findHashIndex(key, value, hash, table, wrapper.linkArray(), wrapper.keysArray(), wrapper.valuesArray());
                if (index == -1) return false;
                wrapper.removeAt(index, hash);
                // After removing the slot, the count drops by one and modCount rises by 32, the
                // same amount on every removal.
                wrapper.count--;
                wrapper.modCount += 32;
                return true;
            }
            case 1: {
                MapWrapper wrapper = (MapWrapper) this.map;
                Map backing = wrapper.backingMap();
                if (backing != null) {
                    return backing.keySet().remove(element);
                }
                // Without a backing map, the result is whether lookupKey found the key.
                if (wrapper.lookupKey(element) == MapWrapper.NOT_FOUND) return false;
                return true;
            }
            default:
                return super.remove(element);
        }
    }

    @Override
    public final int size() {
        switch (this.variant) {
            case 0:
                return ((MapWrapper) this.map).size();
            case 1:
                return ((MapWrapper) this.map).size();
            default:
                // For other variants, the size is read from the ArrayBackedMap's size field.
                return ((ArrayBackedMap) this.map).size;
        }
    }
}
