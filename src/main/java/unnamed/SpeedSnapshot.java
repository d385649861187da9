package unnamed;

import java.util.List;

/**
 * The speed samples taken from a session at one moment.
 */
public final class SpeedSnapshot {
    public final SpeedSession session;
    public final List samples;

    public SpeedSnapshot(SpeedSession session, List samples) {
        this.session = session;
        this.samples = samples;
    }
}
