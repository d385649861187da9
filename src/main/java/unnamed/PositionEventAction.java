package unnamed;

/**
 * The analytics event of a position discontinuity from oldPosition to newPosition. The listeners
 * take no such event, so delivery only checks that the listener is there.
 */
public final class PositionEventAction implements ValueProvider2 {
    public final EventTime eventTime;
    public final int reason;
    public final PositionInfo oldPosition;
    public final PositionInfo newPosition;

    public PositionEventAction(EventTime eventTime, int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void accept(Object listener) {
        listener.getClass();
    }
}
