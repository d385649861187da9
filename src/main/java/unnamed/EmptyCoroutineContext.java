package unnamed;

import java.io.Serializable;

/**
 * The context without elements.
 */
public final class EmptyCoroutineContext implements CoroutineContext2, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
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
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        return context;
    }

    @Override
    public final CoroutineContext2 minusKey(ConfigOwner key) {
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
