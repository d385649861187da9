package unnamed;

import java.io.Serializable;

/**
 * A mutable, serializable box; toString gives "null" while value is null.
 */
public final class ValueHolder implements Serializable {

  public Object value;

  public ValueHolder() {
  }

  /** A box holding value from the start. */
  public ValueHolder(Object value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
