package unnamed;

/** Handles an exception that escaped a coroutine of the given context. */
public interface ContextExceptionHandler extends ContextElement {
    void handleException(CoroutineContext2 context, Throwable exception);
}
