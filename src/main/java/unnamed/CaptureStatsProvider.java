package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRecord;

/** Describes a microphone capture's recorder for its statistics: state, device and echo handling. */
public final class CaptureStatsProvider {
    public final MicrophoneUplink uplink;
    public final AudioRecord record;

    public CaptureStatsProvider(MicrophoneUplink uplink, AudioRecord record) {
        this.uplink = uplink;
        this.record = record;
    }

    public final String describe() {
        AudioDeviceInfo device = this.record.getRoutedDevice();
        return "recording=" + (this.record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                + " device=" + (device != null ? device.getProductName() + "/" + device.getType() : "none")
                + " nativeAec=" + (this.uplink.echoCanceller != null);
    }
}
