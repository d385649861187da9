package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

/**
 * Asks the connected iPhone to load URLs the player cannot: each request gets an id, its future
 * waits in pending until the reply arrives (complete) or the asker gives up. sessionId and uuid
 * identify the current playback session; sender is the session's message channel.
 */
public final class RemoteUrlClient {
    public static volatile Long sessionId;
    public static volatile String uuid;
    public static final AtomicLong requestIds = new AtomicLong(1L);
    public static final ConcurrentHashMap pending = new ConcurrentHashMap();
    /** Sends a message to the session; null while no session can carry one. */
    public static volatile BiConsumer sender;

    /** Sends message on the session; dropped when no channel is open, so the asker times out. */
    public static void send(long session, Map message) {
        BiConsumer channel = sender;
        if (channel != null) {
            channel.accept(Long.valueOf(session), message);
        }
    }

    /** Hands a reply to the request waiting for it, if any. */
    public static void complete(long requestId, Map response) {
        java.util.concurrent.CompletableFuture future = (java.util.concurrent.CompletableFuture) pending.get(Long.valueOf(requestId));
        if (future != null) {
            future.complete(response);
        }
    }
}
