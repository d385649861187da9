/*
 * A stateless value: every ButtonEvent equals every other, so all share one hash code and the text
 * "Button".
 */
package unnamed;

public final class ButtonEvent {
  @Override
  public final boolean equals(Object other) {
    return other instanceof ButtonEvent;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(0);
  }

  @Override
  public final String toString() {
    return "Button";
  }
}
