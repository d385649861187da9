package unnamed;

/**
 * A coroutine's context: a set of elements, one per key. plus adds the other context's elements,
 * an element replacing the one with its key; the dispatcher (key ContextKeys.INTERCEPTOR) stays last.
 */
public interface CoroutineContext2 {
    ContextElement get(ConfigOwner key);

    /** Folds the elements from the outermost: operation(accumulator, element). */
    Object fold(Function2 operation, Object initial);

    CoroutineContext2 minusKey(ConfigOwner key);

    default CoroutineContext2 plus(CoroutineContext2 context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext2) context.fold(new DispatchFunction2(5), this);
    }
}
