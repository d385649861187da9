/*
 * Orders values opposite to a wrapped forward Ordering by swapping the arguments it passes on. a()
 * returns that wrapped order. Equality, the negated hash and the string are all derived from the
 * forward order.
 */
package unnamed;

import java.io.Serializable;

/** An ordering that uses the reverse of a given order. */
public final class ReverseOrdering extends Ordering implements Serializable {
  public final Ordering forwardOrder;

  public ReverseOrdering(Ordering forwardOrder) {
    super(0);
    this.forwardOrder = forwardOrder;
  }

  @Override
  public final Ordering a() {
    return forwardOrder;
  }

  @Override
  public final int compare(Object a, Object b) {
    // If forward.compare(1, 2) is negative, this returns forward.compare(2, 1), which is positive.
    return forwardOrder.compare(b, a);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReverseOrdering) {
      ReverseOrdering that = (ReverseOrdering) object;
      return this.forwardOrder.equals(that.forwardOrder);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return -forwardOrder.hashCode();
  }

  @Override
  public final String toString() {
    return forwardOrder + ".reverse()";
  }

}
