package unnamed;

/**
 * Shared marker object: the value a suspending call returns when it suspended, the empty
 * modifier (the identity of Condition.and) and the remember key of the cursor toolbar.
 */
public final class CoroutineMarker implements Condition {
    public static final CoroutineMarker INSTANCE = new CoroutineMarker();
    public static final Object COROUTINE_SUSPENDED = new Object();
    public static final CoroutineMarker a = INSTANCE;
    public static final CoroutineMarker marker = INSTANCE;

    private CoroutineMarker() {
    }

    @Override
    public final Condition and(Condition other) {
        return other;
    }

    /** Holds for everything, as the identity of and() must. */
    @Override
    public final boolean accepts(ItemOwner owner) {
        return true;
    }

    /** Has no elements, so folding leaves the initial value as it is. */
    @Override
    public final Object evaluate(Function2 observer, Object context) {
        return context;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
