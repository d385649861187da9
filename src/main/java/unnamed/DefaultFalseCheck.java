/*
 * A Selector whose isReady defaults to false unless an implementer overrides it.
 */
package unnamed;

public interface DefaultFalseCheck extends Selector {

  @Override
  default boolean isReady() {
    return false;
  }
}
