/*
 * Hands out one LocalChannel per name, creating it on the first request and caching it in a
 * concurrent map; every channel is given the manager's single shared queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelManager implements ChannelProvider {
    public volatile boolean started = false;
    public final ConcurrentHashMap channels = new ConcurrentHashMap();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    @Override
    public final synchronized Channel getChannel(String name) {
        // The method is synchronized, so two callers asking for the same new name cannot both
        // create a channel and overwrite each other's entry.
        LocalChannel channel = (LocalChannel) this.channels.get(name);
        if (channel == null) {
            // Create a new channel with the shared queue and current execution status
            channel = new LocalChannel(name, this.queue, this.started);
            this.channels.put(name, channel);
        }
        return channel;
    }
}
