package unnamed;

/** Facts about one load, passed unchanged to media event listeners. */
public final class LoadInfo {
    public final long elapsedRealtimeMs;
    public final long bytesLoaded;

    public LoadInfo(long elapsedRealtimeMs, long bytesLoaded) {
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.bytesLoaded = bytesLoaded;
    }
}
