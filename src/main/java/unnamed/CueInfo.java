package unnamed;

/**
 * One parsed cue: its text and timing, in microseconds, and the settings of its timing line.
 */
public final class CueInfo {
    public final String id;
    public final long startTimeUs;
    public final long endTimeUs;
    public final CharSequence text;
    public final String settings;

    public CueInfo(String id, long startTimeUs, long endTimeUs, CharSequence text, String settings) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.text = text;
        this.settings = settings;
    }
}
