package unnamed;

/**
 * What a waiter resumed with the lock of a SuspendMutex does when it is cancelled before it runs:
 * it gives the lock back. Kind 1 runs the given unlock task; kind 2 (a waiter's token) clears the
 * mutex's owner and unlocks it.
 */
public final class ResumeCallback implements Function1 {
    public final Object target;
    public final ContinuationWrapper3 waiter;
    public final int kind;

    public ResumeCallback(TaskDispatcher3 unlockTask, int kind) {
        this.target = unlockTask;
        this.waiter = null;
        this.kind = kind;
    }

    public ResumeCallback(SuspendMutex mutex, ContinuationWrapper3 waiter) {
        this.target = mutex;
        this.waiter = waiter;
        this.kind = 2;
    }

    /** cause is why the waiter was cancelled. */
    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            case 1:
                ((TaskDispatcher3) this.target).invoke(cause);
                break;
            default:
                SuspendMutex mutex = (SuspendMutex) this.target;
                SuspendMutex.OWNER.set(mutex, null);
                mutex.closeWith(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
