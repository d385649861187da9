package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** An atomic int used as a once-only flag (0 not yet, 1 done). */
public final class AtomicFlag extends AtomicInteger {
    public AtomicFlag(int initial) {
        super(initial);
    }
}
