/*
 * Gives every name one shared ReentrantLock, so instances built with equal names lock the same
 * object. A FormatHolder tracer is created only when makeSelective is true; otherwise it is null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final LockCache lockCache = new LockCache(4, false);
    public static final LinkedHashMap<String, ReentrantLock> locksByName = new LinkedHashMap<>();

    public final ReentrantLock lock;
    public final FormatHolder tracer;

    public NamedLock(String name, boolean makeSelective) {
        ReentrantLock lock;
        // The name-to-lock map is read and filled only while holding lockCache's monitor.
        synchronized (lockCache) {
            LinkedHashMap<String, ReentrantLock> cache = locksByName;
            ReentrantLock l = cache.get(name);
            if (l == null) {
                l = new ReentrantLock();
                cache.put(name, l);
            }
            lock = l;
        }
        this.lock = lock;
        this.tracer = makeSelective ? new FormatHolder(name) : null;
    }
}
