package unnamed;

/**
 * The scrollable's drag node: it scrolls along orientation, takes its drag events (BaseEvent:
 * started, moved, stopped) through the events channel, and launches nested flings in the scope
 * that scopeSource's provider gives (null until the node is attached to a nested scroll).
 */
public final class NestedScrollConnector extends AbstractSubscriber {
    public final Orientation orientation;
    public final BluetoothHeadsetManager scopeSource;
    /** Unlimited, so sending never waits. */
    public final ChannelBuffer events = new ChannelBuffer(Integer.MAX_VALUE, BufferOverflow.SUSPEND);

    public NestedScrollConnector(Orientation orientation, BluetoothHeadsetManager scopeSource) {
        this.orientation = orientation;
        this.scopeSource = scopeSource;
    }

    /** Sends a drag event to the node's event channel; nothing happens once the channel is closed. */
    public final void dispatchEvent(BaseEvent event) {
        this.events.completeWith(event);
    }
}
