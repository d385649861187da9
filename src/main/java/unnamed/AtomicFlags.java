package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** An int of flag bits that threads set atomically. */
public final class AtomicFlags extends AtomicInteger {
    public AtomicFlags(int initial) {
        super(initial);
    }
}
