package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

/**
 * The current now-playing state and its listeners. Listeners are added and removed on the main
 * thread; update posts the new state there and passes it to each listener.
 */
public final class NowPlayingRegistry {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ArrayList listeners = new ArrayList();
    public static volatile NowPlayingState current = new NowPlayingState();

    public static void update(NowPlayingState state) {
        handler.post(() -> {
            current = state;
            for (Object listener : new ArrayList(listeners)) {
                ((DispatchCallback) listener).invoke(state);
            }
        });
    }

    private NowPlayingRegistry() {
    }
}
