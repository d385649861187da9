package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Browses for CarPlay control services. The discovery listener queues each newly found service in
 * pendingServices once, keyed "type|name" in seenServices until it is lost; once stopped, nothing
 * more is queued.
 */
public final class BonjourBrowser {
    public volatile boolean stopped;
    public final Set seenServices = ConcurrentHashMap.newKeySet();
    public final ConcurrentLinkedQueue pendingServices = new ConcurrentLinkedQueue();
}
