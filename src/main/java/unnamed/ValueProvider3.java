/*
 * A Provider whose added method returns a value on demand.
 */
package unnamed;

public interface ValueProvider3 extends Provider {
  Object provide();
}
