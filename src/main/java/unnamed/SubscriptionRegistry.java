package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subscribers and their entries (keyed by subscriber), guarded by lock. Once closing is set and
 * the last subscriber leaves, the close actions run once.
 */
public final class SubscriptionRegistry {
    public final Object lock = new Object();
    public final ConcurrentHashMap.KeySetView activeKeys = ConcurrentHashMap.newKeySet();
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final ArrayList closeActions = new ArrayList();
    public boolean closing;
}
