package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * State shared by the audio port probe: the main-thread handler its results go through, and the
 * flag that asks a running probe to stop.
 */
public final class AudioPortProber {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile boolean stopRequested = false;
}
