package unnamed;

import android.media.AudioManager;

/** Plain widening casts kept apart so the API 26 types load only where they are used. */
public final class ApiCompat {
    public static AudioManager.AudioPlaybackCallback asPlaybackCallback(PlaybackWatcher watcher) {
        return watcher;
    }
}
