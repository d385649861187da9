package unnamed;

import android.os.SystemClock;
import java.util.Objects;

/**
 * A callback given a value. Kind 13: the cluster music tile receives a new now-playing state; a
 * changed track opens the title overlay for OVERLAY_MILLIS.
 */
public final class DispatchCallback {
    /** How long the title overlay of a new track stays open. */
    private static final long OVERLAY_MILLIS = 8_000L;

    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final Object invoke(Object value) {
        switch (kind) {
            default: {
                ClusterMusicView view = (ClusterMusicView) target;
                NowPlayingState state = (NowPlayingState) value;
                NowPlayingState previous = view.nowPlaying;
                view.nowPlaying = state;
                boolean changed = !Objects.equals(previous.info.title, state.info.title)
                        || !Objects.equals(previous.info.artist, state.info.artist);
                if (changed) {
                    view.hideAtMillis = SystemClock.elapsedRealtime() + OVERLAY_MILLIS;
                    view.hideAtMillisBoxed = view.hideAtMillis;
                }
                view.updateVisibility();
                return Unit.INSTANCE;
            }
        }
    }
}
