package unnamed;

import java.util.concurrent.Semaphore;

// Permits for work in flight; each finished piece releases one.
public final class Counter extends Semaphore {
    public Counter(int permits) {
        super(permits);
    }
}
