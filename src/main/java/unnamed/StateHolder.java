package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class StateHolder {
    // The listeners of the shared on/off state, and the last state reported to them.
    public static final Set listeners = new CopyOnWriteArraySet();
    public static volatile boolean lastState;

    public final ZeroOne timeSource;

    public AccessibilityNodeProviderCompat listener;
    // The binding last resolved from the composition locals, and the snapshot made from it.
    public ContextBinding pendingConfig;
    public ContextBinding snapshotValue;
    // The value held when the holder serves as a state.
    public Object source;

    public StateHolder(AccessibilityNodeProviderCompat state) {
        // Every holder gets the default time source. Only the listener is passed in, and it can be
        // reassigned later.
        ZeroOne timeSource = TimeSources.DEFAULT;
        this.listener = state;
        this.timeSource = timeSource;
    }

    public final Object getValue() {
        return this.source;
    }
}
