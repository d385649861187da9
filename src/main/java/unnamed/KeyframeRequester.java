package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A video stream's decoder asks the phone for a keyframe through this (kind 0): the request goes
 * out on the live session's AirPlay connection, in the form RecoveryKeyFrameRequest builds.
 */
public final class KeyframeRequester {
    public final SessionManager manager;
    public final int streamId;
    public final int kind;

    public KeyframeRequester(SessionManager manager, int streamId, int kind) {
        this.manager = manager;
        this.streamId = streamId;
        this.kind = kind;
    }

    public final void requestKeyframe() {
        // A released manager's streams are gone: nothing to ask for.
        if (this.manager.released) {
            return;
        }
        Connection2 owner;
        synchronized (CarPlaySession.INSTANCE) {
            owner = CarPlaySession.owner;
        }
        AirPlayConnection connection = owner != null ? owner.activeConnection : null;
        if (connection == null) {
            return;
        }
        Map payload;
        // The cluster screen's stream names its display; the main screen sends only the type.
        if (this.streamId != AirPlayConnection.STREAM_MAIN_SCREEN && this.streamId == connection.clusterStreamId) {
            payload = MapUtils.ofPairs(new EdgeDistance[]{
                    new EdgeDistance("type", "forceKeyFrame"),
                    new EdgeDistance("params", Collections.singletonMap("uuid", "b7e6c5a0-2222-4000-8000-000000000002"))});
        } else {
            payload = Collections.singletonMap("type", "forceKeyFrame");
        }
        connection.log("Video " + this.streamId + ": requested keyframe sent=" + connection.send(payload), false);
    }
}
