package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackSession;

/**
 * The player's listener for the platform's media metrics: the playback session the metrics
 * service opened for this player, whose id the player id takes (DispatchRunnable5 case 16).
 */
public final class MetricsCollector {
    public final Context context;
    public final PlaybackSession playbackSession;

    public MetricsCollector(Context context, PlaybackSession playbackSession) {
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
    }
}
