/*
 * Callable task that asks the AirPlay connection for a keyframe, but only while the given entry is
 * still the one stored under its key in the session table. When variant is 111 the message also
 * carries a params map holding a fixed uuid; otherwise it holds just the type. The send result is
 * logged and the task always returns Unit.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RecoveryKeyFrameRequest implements Invokable {

    public final SessionTable sessionTable;
    public final StreamKey key;
    public final SessionEntry entry;
    public final int variant;
    public final AirPlayConnection connection;

    public RecoveryKeyFrameRequest(SessionTable sessionTable, StreamKey key, SessionEntry entry, int variant, AirPlayConnection connection) {
        this.sessionTable = sessionTable;
        this.key = key;
        this.entry = entry;
        this.variant = variant;
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        // Only ask for a keyframe while this entry is still the active one for the stream.
        if (sessionTable.entries.get(key) == entry) {
            Map payload;
            // Variant 111 builds a two-entry map of type and params; every other variant sends a
            // single-entry map.
            if (variant == 111) {
                EdgeDistance[] pairs = new EdgeDistance[2];
                pairs[0] = new EdgeDistance("type", "forceKeyFrame");
                pairs[1] = new EdgeDistance("params", Collections.singletonMap("uuid", "b7e6c5a0-2222-4000-8000-000000000002"));
                payload = MapUtils.ofPairs(pairs);
            } else {
                payload = Collections.singletonMap("type", "forceKeyFrame");
            }
            connection.log("Video recovery: requested keyframe sent=" + connection.send(payload), true);
        }

        return Unit.INSTANCE;
    }
}
