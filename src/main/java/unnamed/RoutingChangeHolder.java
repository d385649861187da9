package unnamed;

/**
 * Owns the routing listener of an audio track: routingListener is set while it is registered and
 * cleared when it is removed, after which late routing changes are ignored.
 */
public final class RoutingChangeHolder {
    public Object routingListener;
    /** The device the track was last reported routed to. */
    public volatile android.media.AudioDeviceInfo routedDevice;
}
