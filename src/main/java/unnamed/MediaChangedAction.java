package unnamed;

/**
 * The analytics event of a new media format at eventTime. The listeners take no such event, so
 * delivery only checks that the listener is there.
 */
public final class MediaChangedAction implements ValueProvider2 {
    public final EventTime eventTime;
    public final FrameFormat format;

    public MediaChangedAction(EventTime eventTime, FrameFormat format) {
        this.eventTime = eventTime;
        this.format = format;
    }

    @Override
    public final void accept(Object listener) {
        listener.getClass();
    }
}
