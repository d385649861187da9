/*
 * A one-argument callback bound to a connection, with kind choosing the action. Kind 0 sends a
 * setVideoPlaybackAllowed message carrying the Boolean argument. Kind 1 logs a video status string
 * and reports the first rendered frame. Any other kind logs the string as it is.
 */
package unnamed;

public final class VideoEventHandler implements OneArgFunction {
    public final int kind;
    public final AirPlayConnection connection;

    public VideoEventHandler(AirPlayConnection airPlayConnection, int i) {
        this.kind = i;
        this.connection = airPlayConnection;
    }

    @Override
    public final Object a(Object p) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AirPlayConnection airPlayConnection = this.connection;
        switch (i) {
            case 0:
                // getClass works as a null check, so a null argument throws NullPointerException
                // in every branch.
                p.getClass();
                // The message is a map holding type and params, and params is itself a map holding
                // the single flag.
                EdgeDistance[] edgeDistanceArr = {new EdgeDistance("type", "setVideoPlaybackAllowed"), new EdgeDistance("params", MapUtils.toLinkedMap(new EdgeDistance[]{new EdgeDistance("videoPlaybackAllowed", (Boolean) p)}))};
                return airPlayConnection.send(MapUtils.toLinkedMap(edgeDistanceArr));
            case 1:
                p.getClass();
                String str = (String) p;
                // The listener is called only when the text matches exactly and firstFrameRendered
                // reads false. This method only reads the flag and never sets it.
                if (str.equals("first frame rendered") && !airPlayConnection.firstFrameRendered.get()) {
                    ((ConnectionEventListener) airPlayConnection.eventHolder.listener).onFirstFrame(airPlayConnection);
                }
                airPlayConnection.log("Video: " + str, true);
                return unit;
            default:
                p.getClass();
                String str2 = (String) p;
                airPlayConnection.log(str2, true);
                return unit;
        }
    }
}
