/*
 * Wraps a Key so that equality and hashing delegate to it; two wrappers match when their keys are
 * equal.
 */
package unnamed;

public final class KeyWrapper implements KeyType {
  public final Key key;

  public KeyWrapper(Key key) {
    this.key = key;
  }

  public boolean equals(Object obj) {
    return obj instanceof KeyWrapper && this.key.equals(((KeyWrapper)obj).key);
  }

  public int hashCode() {
    return this.key.hashCode() * 31;
  }
}
