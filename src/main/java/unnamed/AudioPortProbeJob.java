package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;

/**
 * Background probe of the audio outputs a port setting can use: each stream type 0..14 (standard
 * ports) or each usage 1..16 is tried by opening a short PCM track. The values whose track
 * initialises are posted back, in probe order, to the task in callback.owner.
 */
public final class AudioPortProbeJob implements Runnable {
    public final Context context;
    public final int portId;
    public final boolean standard;
    public final Chunk callback;

    public AudioPortProbeJob(Context context, int portId, boolean standard, Chunk callback) {
        this.context = context;
        this.portId = portId;
        this.standard = standard;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList usable = new ArrayList();
        int first = this.standard ? 0 : 1;
        int last = this.standard ? 14 : 16;
        for (int value = first; value <= last && !AudioPortProber.stopRequested; value++) {
            if (opens(value)) {
                usable.add(Integer.valueOf(value));
            }
        }
        if (AudioPortProber.stopRequested) {
            return;
        }
        AudioPortProber.mainHandler.post(new TaskRunnable(1, new ContainerHolder(this.callback), usable, false));
    }

    // True when a 48 kHz stereo track on this stream or usage reaches the initialised state.
    private boolean opens(int value) {
        AudioTrack track = null;
        try {
            AudioFormat format = new AudioFormat.Builder().setSampleRate(48000).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
            AudioAttributes.Builder attributes = new AudioAttributes.Builder();
            if (this.standard) {
                attributes.setLegacyStreamType(value);
            } else {
                attributes.setUsage(value);
            }
            int bufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(attributes.build(), format, Math.max(bufferSize, 4096), AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE);
            return track.getState() == AudioTrack.STATE_INITIALIZED;
        } catch (Exception e) {
            return false;
        } finally {
            if (track != null) {
                track.release();
            }
        }
    }
}
