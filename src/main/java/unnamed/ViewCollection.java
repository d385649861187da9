/*
 * A collection view over the values of one of two backing maps chosen by kind: kind 0 casts the
 * backing object to HashTable, any other kind to IndexedMap. Membership, size, clearing, iteration
 * and removal all go through the backing map, so changes made here show in the map and the
 * reverse. Adding is never accepted. The kind must match the backing object's real type, or each
 * cast throws ClassCastException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ViewCollection extends AbstractCollection implements Collection, ViewCollectionSource {
   public final int kind;

   public final Object backing;

   public ViewCollection(Object backingObject, int kind) {
      super();
      this.kind = kind;
      this.backing = backingObject;
   }

   @Override
   public final boolean add(Object element) {
      // Every kind rejects a single add with UnsupportedOperationException.
      switch(this.kind) {
      default:
         throw new UnsupportedOperationException();
      case 0:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean addAll(Collection backingObject) {
      // Kind 0 throws at once, even for an empty argument; other kinds use the inherited loop,
      // which calls add per element, so a non-empty argument throws there and an empty one returns
      // false.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         return super.addAll((Collection)backingObject);
      }
   }

   @Override
   public final void clear() {
      int kind = this.kind;
      Object backing = this.backing;
      // Clearing removes every entry of the backing map.
      switch(kind) {
      case 0:
         ((HashTable)backing).clear();
         break;
      default:
         ((IndexedMap)backing).clear();
      }

   }

   @Override
   public final boolean contains(Object element) {
      int kind = this.kind;
      Object data = this.backing;
      switch(kind) {
      case 0:
         return ((HashTable)data).containsValue(element);
      default:
         return ((IndexedMap)data).containsValue(element);
      }
   }

   @Override
   public boolean isEmpty() {
      // Other kinds use the inherited check, which compares size() with 0.
      switch(this.kind) {
      case 0:
         return ((HashTable)this.backing).isEmpty();
      default:
         return super.isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      Object backing = this.backing;
      int index = 0;
      Object iterators;
      // Kind 0 iterates the table directly; other kinds build eight fresh PairIterator cursors and
      // hand them with the map to MultiCursorIterator.
      switch(kind) {
      case 0:
         iterators = new HashIterator((HashTable)backing, 2);
         break;
      default:
         IndexedMap map = (IndexedMap)backing;
         ArrayIterator2[] cursors = new ArrayIterator2[8];

         do {
            int slot = index++;
            cursors[slot] = new PairIterator(2);
         } while(index < 8);

         iterators = new MultiCursorIterator(map, cursors);
      }

      return (Iterator)iterators;
   }

   @Override
   public boolean remove(Object element) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         HashTable table = (HashTable)this.backing;
         // For kind 0, prepareMutation runs before the lookup; a negative index means no match and
         // false, otherwise one entry is removed at that index and true is returned. Other kinds
         // use the inherited iterator search.
         table.prepareMutation();
         int index = table.findIndex(element);
         boolean removed;
         if(index < 0) {
            removed = false;
         } else {
            table.removeAt(index);
            removed = true;
         }

         return removed;
      default:
         return super.remove(element);
      }
   }

   @Override
   public boolean removeAll(Collection element) {
      int kind = this.kind;
      // For kind 0, prepareMutation runs once up front; the inherited removeAll then walks this
      // view's iterator and removes through it.
      switch(kind) {
      case 0:
         ((HashTable)this.backing).prepareMutation();
         return super.removeAll(element);
      default:
         return super.removeAll(element);
      }
   }

   @Override
   public boolean retainAll(Collection backingObject) {
      int kind = this.kind;
      // Same order as removeAll: prepareMutation first for kind 0, then the inherited loop that
      // removes each element not in the argument.
      switch(kind) {
      case 0:
         ((HashTable)this.backing).prepareMutation();
         return super.retainAll(backingObject);
      default:
         return super.retainAll(backingObject);
      }
   }

   @Override
   public final int size() {
      int kind = this.kind;
      Object backing = this.backing;
      int size;
      // Reads the size field of the backing map directly.
      switch(kind) {
      case 0:
         size = ((HashTable)backing).size;
         break;
      default:
         size = ((IndexedMap)backing).size;
      }

      return size;
   }
}
