package unnamed;

import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;

import java.util.List;

/** Passes playback changes on to its monitor. */
public final class PlaybackWatcher extends AudioManager.AudioPlaybackCallback {
    public final AudioActivityMonitor monitor;

    public PlaybackWatcher(AudioActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
        this.monitor.onPlaybackChanged(configs);
    }
}
