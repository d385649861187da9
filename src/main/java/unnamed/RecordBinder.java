package unnamed;

import android.os.Binder;

import com.baidu.carlifevehicle.service.RecordService;

/** The local binder of RecordService: vehicle voice commands start and stop its PCM recorder. */
public final class RecordBinder extends Binder {
    public final RecordService service;

    public RecordBinder(RecordService service) {
        this.service = service;
    }

    /** Wakeup recording: the microphone is read and sent to the phone. */
    public final void start() {
        PcmRecorder recorder = this.service.recorder;
        if (recorder != null) {
            recorder.setRecording(true);
        }
    }

    public final void stop() {
        PcmRecorder recorder = this.service.recorder;
        if (recorder != null) {
            recorder.setRecording(false);
        }
    }

    /** Recognition records the same microphone stream as a wakeup. */
    public final void startRecognition() {
        start();
    }
}
