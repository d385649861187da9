package unnamed;

/**
 * A context element that puts its value into thread-local state while a coroutine runs on a
 * thread: update installs it and returns the previous state, restore puts that back.
 */
public interface SlotHandle extends ContextElement {
    Object updateThreadContext(CoroutineContext2 context);

    void restoreThreadContext(CoroutineContext2 context, Object oldState);
}
