package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

/**
 * The stream-based manager's end-of-stream callback: kind 0 the prompt (TTS), 1 the voice (VR).
 * It logs how long the stream played and how often the track ran dry.
 */
public final class StreamTrackCallback implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final StreamAudioTrackManager manager;
    public final int kind;

    public StreamTrackCallback(StreamAudioTrackManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        StreamAudioTrackManager m = this.manager;
        if (track != null) {
            m.underrunCount = track.getUnderrunCount();
        }
        long now = SystemClock.elapsedRealtime();
        if (this.kind == 1) {
            Logger2.debug(AudioTrackManager.TAG, "VR played out: " + (now - m.vrStartTime) + " ms, " + m.vrWriteCount + " writes, underruns " + m.underrunCount);
            m.finish(track, ArbitrationModule.VR);
        } else {
            Logger2.debug(AudioTrackManager.TAG, "TTS played out: " + (now - m.ttsStartTime) + " ms, " + m.ttsWriteCount + " writes, underruns " + m.underrunCount);
            m.finish(track, ArbitrationModule.TTS);
        }
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
