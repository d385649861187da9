package unnamed;

import android.os.SystemClock;

/**
 * Runs once the two-track manager is built: the media button receiver is registered for it.
 * Kind 0 is the music-based manager, 1 the stream-based one.
 */
public final class TrackInitTask implements Runnable {
    public final AudioTrackManager manager;
    public final int kind;

    public TrackInitTask(AudioTrackManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioTrackManager m = this.manager;
        m.audioManager.registerMediaButtonEventReceiver(m.mediaButtonComponent);
        m.startTime = SystemClock.elapsedRealtime();
        if (this.kind == 1) {
            Logger2.debug(AudioTrackManager.TAG, "stream track manager ready, prompt stream " + ((StreamAudioTrackManager) m).ttsStream);
        } else {
            Logger2.debug(AudioTrackManager.TAG, "music track manager ready");
        }
    }
}
