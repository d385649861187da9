package unnamed;

/**
 * One element of a coroutine context, itself a context holding only itself.
 */
public interface ContextElement extends CoroutineContext2 {
    ConfigOwner getKey();

    @Override
    default ContextElement get(ConfigOwner key) {
        return ObjectEquality.areEqual(getKey(), key) ? this : null;
    }

    @Override
    default Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext2 minusKey(ConfigOwner key) {
        return ObjectEquality.areEqual(getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }
}
