package unnamed;

/**
 * State of the vehicle voice channel: the binder of the bound RecordService (null until the
 * service is connected), whether a wakeup is pending, and whether the microphone is taken.
 */
public final class VoiceController {
    public RecordBinder binder;
    public int wakeupState;
    public boolean busy;
}
