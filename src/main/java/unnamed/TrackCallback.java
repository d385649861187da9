package unnamed;

import android.media.AudioTrack;

/**
 * Told when the prompt track has played the last frame of a stream: kind 0 the prompt (TTS),
 * 1 the voice (VR), 2 the single manager's one track.
 */
public final class TrackCallback implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final AudioTrackManager manager;
    public final int kind;

    public TrackCallback(AudioTrackManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        int stream = this.kind == 1 ? ArbitrationModule.VR : ArbitrationModule.TTS;
        Logger2.debug(AudioTrackManager.TAG, (this.kind == 1 ? "VR" : "TTS") + " played out");
        this.manager.finish(track, stream);
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
