package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * One listener of the network type observer, held weakly, with the executor it is told on. The
 * observer drops records whose listener was collected.
 */
public final class ListenerRecord {
    public final ExecutorHolder networkStatus;
    public final WeakReference listenerRef;
    public final Executor executor;

    public ListenerRecord(ExecutorHolder networkStatus, NetworkTypeCallback listener, Executor executor) {
        this.networkStatus = networkStatus;
        this.listenerRef = new WeakReference(listener);
        this.executor = executor;
    }
}
