/*
 * Shared empty source: getItem returns the same INSTANCE for any index, and iteration always uses
 * the EmptyIterators.EMPTY iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ChildrenSource, TrackSource, Iterable {
   public static final EmptyIterable INSTANCE = new EmptyIterable();

   public ChildrenSource getItem(int index) {
      return INSTANCE;
   }

   @Override
   public Iterator iterator() {
      return EmptyIterators.EMPTY;
   }
}
