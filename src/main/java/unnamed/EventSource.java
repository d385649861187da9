package unnamed;

/** Where media events come from: the window index and the media period within it. */
public final class EventSource {
    public final int windowIndex;
    public final ExtraComponent periodId;

    public EventSource(int windowIndex, ExtraComponent periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
