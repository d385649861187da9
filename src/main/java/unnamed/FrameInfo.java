package unnamed;

/** What the release control decided for one frame: how early it is and when to release it. */
public final class FrameInfo {
    public long earlyUs = -9223372036854775807L;
    public long releaseTimeNs = -9223372036854775807L;
}
