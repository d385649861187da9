package unnamed;

import android.media.AudioTrack;

/**
 * An audio output session as its track events see it: the event of the current track, the
 * listener told about underruns and wake-ups (bluetooth, whose owner is the RadioHost renderer),
 * the output configuration (position), the playing track, when feeding started, and the release
 * and stop flags.
 */
public final class PlaybackSession {
    public PlaybackEvent currentEvent;
    public BluetoothSession bluetooth;
    public OutputConfig position;
    public OutputTrack track;
    public long startTime;
    public boolean released;
    public boolean stopRequested;
    public boolean stopPending;

    /** The output configuration: bytes per PCM frame (-1 when not PCM) and its PlaybackOptions. */
    public static final class OutputConfig {
        public final int bytesPerFrame;
        public final Object options;

        public OutputConfig(int bytesPerFrame, Object options) {
            this.bytesPerFrame = bytesPerFrame;
            this.options = options;
        }
    }

    /** The track being played. */
    public static final class OutputTrack {
        public final AudioTrack audioTrack;

        public OutputTrack(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
        }
    }
}
