package unnamed;

/**
 * A context with no elements that stands for a state, compared by identity (kind 0: a scope
 * released before its context was first asked for).
 */
public final class ContextMarker implements CoroutineContext2 {
    public final int kind;

    public ContextMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public final ContextElement get(ConfigOwner key) {
        return null;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return initial;
    }

    @Override
    public final CoroutineContext2 minusKey(ConfigOwner key) {
        return this;
    }
}
