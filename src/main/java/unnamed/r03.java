package unnamed;

/** Waits for one completion: c hands it over and wakes the threads waiting on this waiter. */
public final class r03 {
    public ji0 completion;

    public final synchronized void c(ji0 completion) {
        this.completion = completion;
        notifyAll();
    }
}
