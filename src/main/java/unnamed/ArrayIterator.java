/*
 * Iterates over an object array from the first element to the last and keeps the next position in
 * index; removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
      public int index = 0;
      public final Object[] array;

      public ArrayIterator(Object[] array) {
         super();
         this.array = array;
      }

      @Override
      public final boolean hasNext() {
         return this.index < this.array.length;
      }

      @Override
      public final Object next() {
         int current = this.index;
         Object[] elements = this.array;
         // Once index reaches the length, next throws NoSuchElementException naming that index,
         // for example "Out of elements: 3" for a three-element array.
         if (current == elements.length) {
            StringBuilder message = new StringBuilder("Out of elements: ");
            message.append(this.index);
            throw new NoSuchElementException(message.toString());
         } else {
            this.index = current + 1;
            return elements[current];
         }
      }

      @Override
      public final void remove() {
         throw new UnsupportedOperationException("Cannot remove element from an Array.");
      }
   }
