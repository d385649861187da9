package unnamed;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

/**
 * A registered listener: for bandwidth samples, with the handler they are posted to; for player
 * events, with the event flags seen since the last "iteration finished" call. A released entry
 * gets nothing more.
 */
public final class ListenerEntry {
    public final Handler handler;
    public final Object listener;
    public final Set flags = new HashSet();
    public boolean needsIterationFinishedEvent;
    public volatile boolean released;

    public ListenerEntry(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
