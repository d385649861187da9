/*
 * Adapts an ObjectComparator to the OrderingBase type by forwarding compare, hashCode and toString
 * to the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;

public final class ComparatorWrapper extends OrderingBase implements Serializable {
   public final ObjectComparator comparator;

   public ComparatorWrapper(ObjectComparator comparator) {
      super(0);
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object left, Object right) {
      return this.comparator.compare(left, right);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ComparatorWrapper) {
         ComparatorWrapper wrapper = (ComparatorWrapper)other;
         // Equality compares the wrapped comparators by identity, not by their equals. Two
         // wrappers over distinct but equal comparators are therefore unequal.
         return this.comparator == wrapper.comparator;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.comparator.hashCode();
   }

   @Override
   public final String toString() {
      return this.comparator.toString();
   }
}
