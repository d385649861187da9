/*
 * A `Set` view over an `IndexedMap` that works in one of two modes. Kind 0 acts as the entry set,
 * and any other kind acts as the key set. Size, clear and removal act directly on the backing map,
 * so changes through the view show up in the map. Adding is unsupported in both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends SizedSet {
   public final int kind;
   public final IndexedMap other;

   public MapView(int kind, IndexedMap other) {
      super(0);
      this.kind = kind;
      this.other = other;
   }

   @Override
   public final int computeSize() {
      int kind = this.kind;
      IndexedMap map = this.other;
      // Both modes report the backing map's live `_size`.
      return map._size;
   }

   @Override
   public final boolean add(Object element) {
      int kind = this.kind;
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      int kind = this.kind;
      this.other.clear();
   }

   @Override
   public final boolean contains(Object element) {
      switch (this.kind) {
      case 0:
         // When `get` returns null, the code checks `containsKey`. This lets an entry with a null
         // value match a key mapped to null, while an entry for an absent key still fails.
         if (element instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            IndexedMap map = this.other;
            Object value = map.get(key);
            if (value != null) {
               return value.equals(entry.getValue());
            }
            if (entry.getValue() == null && map.containsKey(entry.getKey())) {
               return true;
            }
         }
         return false;
      default:
         // In key mode the element is treated as a key, whatever its type.
         return this.other.containsKey(element);
      }
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      IndexedMap map = this.other;
      switch (kind) {
      case 0:
         return new MapEntryIterator(map);
      default:
         NodeCursor[] cursors = new NodeCursor[8];
         for (int i = 0; i < 8; i++) {
            cursors[i] = new KeyNodeCursor(1);
         }
         return new MapKeyIterator(map, cursors);
      }
   }

   @Override
   public final boolean remove(Object element) {
      int kind = this.kind;
      boolean removed = false;
      switch (kind) {
      case 0:
         if (element instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // The two-argument remove only drops the key when it is currently mapped to that
            // value.
            removed = this.other.remove(key, value);
         }
         return removed;
      default:
         IndexedMap map = this.other;
         // `containsKey` is checked first so the result reflects the key's presence even when its
         // mapped value is null.
         if (map.containsKey(element)) {
            map.remove(element);
            removed = true;
         }
         return removed;
      }
   }
}
