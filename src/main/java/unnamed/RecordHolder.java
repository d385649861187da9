package unnamed;

import android.media.AudioRecord;

/** Holds the microphone recorder an echo canceler is attached to. */
public final class RecordHolder {
    public final AudioRecord recorder;

    public RecordHolder(AudioRecord recorder) {
        this.recorder = recorder;
    }
}
