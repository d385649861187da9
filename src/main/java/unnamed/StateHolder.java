package unnamed;

public final class StateHolder {
    public final ZeroOne timeSource;

    public AccessibilityNodeProviderCompat listener;

    public StateHolder(AccessibilityNodeProviderCompat state) {
        // Every holder gets the default time source. Only the listener is passed in, and it can be
        // reassigned later.
        ZeroOne timeSource = TimeSources.DEFAULT;
        this.listener = state;
        this.timeSource = timeSource;
    }
}
