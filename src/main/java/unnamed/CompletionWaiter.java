package unnamed;

/** Waits for one completion: c hands it over and wakes the threads waiting on this waiter. */
public final class CompletionWaiter {
    public Completion completion;

    public final synchronized void c(Completion completion) {
        this.completion = completion;
        notifyAll();
    }
}
