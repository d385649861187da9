package unnamed;

import java.util.HashMap;

/** Counts connection statistics events by id; begin marks when the current event began. */
public final class ConnectStats {
    public static final HashMap<String, Integer> counts = new HashMap<>();
    public static long beginTime;

    public static synchronized void begin() {
        beginTime = System.currentTimeMillis();
    }

    public static synchronized void record(String eventId) {
        Integer count = counts.get(eventId);
        counts.put(eventId, count == null ? 1 : count + 1);
        AppLog.error("ConnectStats", "[STAT] event=" + eventId + " count=" + counts.get(eventId) + " at=" + beginTime);
    }
}
