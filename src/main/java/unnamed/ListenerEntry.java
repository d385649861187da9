package unnamed;

import android.os.Handler;

/**
 * A bandwidth listener and the handler its samples are posted to; a released entry gets no more
 * samples.
 */
public final class ListenerEntry {
    public final Handler handler;
    public final BandwidthListener listener;
    public volatile boolean released;

    public ListenerEntry(Handler handler, BandwidthListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
