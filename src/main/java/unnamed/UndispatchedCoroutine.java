package unnamed;

/**
 * A coroutine started in its caller's thread without a dispatch. When a step below it resumes
 * inline, the thread state that step replaced is saved here; clearThreadContext tells whether the
 * resumer must restore it itself (true) or this coroutine already did (false).
 */
public abstract class UndispatchedCoroutine implements CompletionCallback {
    private final ThreadLocal<Object[]> threadStateToRecover = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public final void saveThreadContext(CoroutineContext2 context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadStateToRecover.set(new Object[]{context, oldValue});
    }

    public final boolean clearThreadContext() {
        boolean result = !(this.threadLocalIsSet && this.threadStateToRecover.get() == null);
        this.threadStateToRecover.remove();
        return result;
    }
}
