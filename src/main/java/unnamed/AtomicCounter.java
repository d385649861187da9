package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// A shared counter; the high bits hold a token, the low bits the count.
public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initialValue) {
        super(initialValue);
    }
}
