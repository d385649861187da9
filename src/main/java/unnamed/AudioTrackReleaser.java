package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The shared thread that releases audio tracks off the playback thread. Under LOCK,
 * pendingReleases counts the releases queued on executor; the last one to finish shuts it down.
 */
public final class AudioTrackReleaser {
    public static final Object LOCK = new Object();
    public static int pendingReleases;
    public static ExecutorService executor;

    private AudioTrackReleaser() {
    }
}
