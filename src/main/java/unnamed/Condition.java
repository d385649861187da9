/*
 * Defines a composable condition whose and() skips CoroutineMarker.INSTANCE, treating it as an
 * identity element.
 */
package unnamed;

public interface Condition {
    default Condition and(Condition other) {
        if (other == CoroutineMarker.INSTANCE) {
            return this;
        }
        return new ComposedCondition(this, other);
    }

    boolean accepts(ItemOwner owner);

    Object evaluate(Function2 observer, Object context);
}
