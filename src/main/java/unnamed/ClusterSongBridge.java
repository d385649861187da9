package unnamed;

import android.content.Context;

/**
 * Shows what the phone plays on the instrument cluster ("cluster_song" in "diplay_byd_outputs").
 * The cluster side reads state while enabled; turning the bridge off clears what it shows.
 */
public final class ClusterSongBridge {
    /** Set when the bridge is started; null before. */
    public static volatile Context context;
    public static volatile SongState state = SongState.EMPTY;
    public static volatile boolean enabled;

    private ClusterSongBridge() {
    }

    public static synchronized void start(Context appContext) {
        context = appContext.getApplicationContext();
        enabled = BydOutputs.isClusterSongEnabled(context);
    }

    public static synchronized void setEnabled(boolean on) {
        enabled = on;
        if (!on) {
            state = SongState.EMPTY;
        }
    }

    /** A new song from the phone; kept only while the bridge is on. */
    public static synchronized void update(SongState song) {
        if (enabled) {
            state = song;
        }
    }
}
