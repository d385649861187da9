package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Passes recording changes on to its monitor. */
public final class RecordingWatcher extends AudioManager.AudioRecordingCallback {
    public final AudioActivityMonitor monitor;

    public RecordingWatcher(AudioActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        this.monitor.onRecordingChanged(configs);
    }
}
