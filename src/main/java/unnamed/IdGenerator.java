/*
 * Gives each new instance a distinct id from a counter shared across all instances; the first
 * instance gets 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong COUNTER = new AtomicLong();
    public final long id = COUNTER.incrementAndGet();
}
