package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of the vehicle output poller: the app context, whether the poller was started, and
 * whether projection mode is on.
 */
public final class AutoStartState {
    public static volatile Context context;
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile boolean projectionMode;

    private AutoStartState() {
    }
}
