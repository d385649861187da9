package unnamed;

/**
 * A modifier element built lazily: callback (receiver, composer, changed flags) makes the real
 * modifier when the chain is materialised in a composition.
 */
public final class WrappedResult implements Condition {
    public final Callback2 callback;

    public WrappedResult(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean accepts(ItemOwner owner) {
        return Boolean.TRUE.equals(owner.invoke(this));
    }

    @Override
    public final Object evaluate(Function2 observer, Object context) {
        return observer.invoke(context, this);
    }
}
