/*
 * Presents a list as a read-through view whose elements pass through a mapper on every access,
 * with nothing cached, so repeated get calls map again. Size, emptiness and range removal go
 * straight to the backing list, and iteration wraps the backing list's own list iterator, so
 * changes to either side show up in the other.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList<F, T> extends AbstractList<T> implements RandomAccess, Serializable {
   public final List<F> delegate;
   public final Mapper mapper;

   public MappedList(List<F> list, Mapper mapper) {
      // A null list throws NullPointerException here; the mapper is not checked.
      list.getClass();
      this.delegate = list;
      this.mapper = mapper;
   }

   @Override
   public final T get(int i) {
      return (T)this.mapper.apply(this.delegate.get(i));
   }

   @Override
   public final boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public final Iterator<T> iterator() {
      return this.listIterator();
   }

   @Override
   public final ListIterator<T> listIterator(int i) {
      return new MappedListIterator<>(this, this.delegate.listIterator(i), 0);
   }

   @Override
   public final T remove(int i) {
      // The element is removed from the backing list and returned in mapped form.
      return (T)this.mapper.apply(this.delegate.remove(i));
   }

   @Override
   public final void removeRange(int i, int i2) {
      // Clearing a subList removes indices i inclusive to i2 exclusive from the backing list, so
      // (1, 3) drops two elements.
      this.delegate.subList(i, i2).clear();
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }
}
