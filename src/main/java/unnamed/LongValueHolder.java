/*
 * A Checks subclass that adds one mutable long, offset.
 */
package unnamed;

public final class LongValueHolder extends Checks {
    public long offset;
}
