package unnamed;

/**
 * Which parsed cues to hand on: those from startTimeUs on, and the earlier ones too when
 * outputAllCues is set.
 */
public final class CueOutputOptions {
    public final long startTimeUs;
    public final boolean outputAllCues;

    public CueOutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
