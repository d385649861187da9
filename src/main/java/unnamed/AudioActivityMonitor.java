package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Watches the device's recordings and playbacks for a voice-over-IP call in another app: a
 * voice-communication recording together with a voice-communication playback. Each change of that
 * answer is passed to listener as a Boolean, on the handler's (main) thread.
 */
public final class AudioActivityMonitor {
    public final Object handler;
    public final Object audioManager;
    public final Object recordingCallback;
    public final Object playbackCallback;
    public final Function1 listener;
    public boolean recording;
    public boolean playing;
    public Boolean lastReported;

    public AudioActivityMonitor(Context context, Function1 listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.audioManager = context.getSystemService(AudioManager.class);
        this.recordingCallback = new RecordingWatcher(this);
        this.playbackCallback = new PlaybackWatcher(this);
    }

    public final void onConfigurationsChanged(List<AudioRecordingConfiguration> recordings,
            List<AudioPlaybackConfiguration> playbacks) {
        this.recording = hasVoiceRecording(recordings);
        this.playing = hasVoicePlayback(playbacks);
        report();
    }

    public final void onRecordingChanged(List<AudioRecordingConfiguration> recordings) {
        this.recording = hasVoiceRecording(recordings);
        report();
    }

    public final void onPlaybackChanged(List<AudioPlaybackConfiguration> playbacks) {
        this.playing = hasVoicePlayback(playbacks);
        report();
    }

    private void report() {
        Boolean active = Boolean.valueOf(this.recording && this.playing);
        if (!active.equals(this.lastReported)) {
            this.lastReported = active;
            this.listener.invoke(active);
        }
    }

    private static boolean hasVoiceRecording(List<AudioRecordingConfiguration> recordings) {
        if (recordings != null) {
            for (AudioRecordingConfiguration config : recordings) {
                if (config.getClientAudioSource() == MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasVoicePlayback(List<AudioPlaybackConfiguration> playbacks) {
        if (playbacks != null) {
            for (AudioPlaybackConfiguration config : playbacks) {
                AudioAttributes attributes = config.getAudioAttributes();
                if (attributes != null && attributes.getUsage() == AudioAttributes.USAGE_VOICE_COMMUNICATION) {
                    return true;
                }
            }
        }
        return false;
    }
}
