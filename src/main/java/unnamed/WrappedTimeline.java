package unnamed;

/** The wrapped timeline with every window and period marked as a placeholder. */
public final class WrappedTimeline extends ForwardingTimeline {
    public WrappedTimeline(Timeline2 timeline) {
        super(timeline);
    }

    @Override
    public final Period2 getPeriod(int periodIndex, Period2 period, boolean setIds) {
        super.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final WindowTimeline getWindow(int windowIndex, WindowTimeline window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }
}
