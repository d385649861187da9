package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The pause of the Wi-Fi connectivity scans that several callers can share. pausers holds the
 * callers that keep the pause; paused tells whether the scans are off through it. journal turns
 * Wi-Fi on (true) or back off (false) around a pause and tells whether it did; wifiEnabled tells
 * whether Wi-Fi is on; toggle turns the scans on (true) or off (false) and gives an Outcome;
 * enabled tells whether the scans are to be brought back once no caller keeps them paused.
 */
public final class ScanContext {
    public final Set pausers = new LinkedHashSet();
    public final ActionHandler journal;
    public final ValueProvider3 wifiEnabled;
    public final Function1 toggle;
    public final Invokable enabled;
    public boolean paused;

    public ScanContext(ActionHandler journal, ValueProvider3 wifiEnabled, Function1 toggle, Invokable enabled) {
        this.journal = journal;
        this.wifiEnabled = wifiEnabled;
        this.toggle = toggle;
        this.enabled = enabled;
    }

    /** Turns the scans back on; whether that worked. The pause ends when it did. */
    public final boolean restore() {
        boolean restored = this.toggle.invoke(Boolean.TRUE) != Outcome.FAILED;
        if (restored) {
            this.paused = false;
        }
        return restored;
    }

    /**
     * Once no caller keeps the pause, turns the scans back on when they are to be brought back;
     * whether that worked (true when nothing had to be done).
     */
    public final boolean cleanUp() {
        if (!this.pausers.isEmpty() || !this.paused) {
            return true;
        }
        if (!((Boolean) this.enabled.invoke()).booleanValue()) {
            this.paused = false;
            return true;
        }
        return restore();
    }

    /** Ends a pause that is no longer wanted: scans paused through it are turned back on. */
    public final void reset() {
        if (this.paused) {
            restore();
            return;
        }
        this.paused = false;
    }
}
