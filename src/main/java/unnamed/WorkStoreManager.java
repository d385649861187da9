package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the workers that run now, by work spec id (DispatchRunnable5 kind 26 starts one, kind 23
 * removes it once it ran), with the start requests of each, and stops them on request.
 */
public final class WorkStoreManager {
    public static final String TAG = Logger2.tagWithPrefix("Processor");

    public final Context context;
    public final PeriodQueue configuration;
    public final BluetoothHeadsetManager taskExecutor;
    public final WorkDatabase database;
    public final Object lock = new Object();
    /** The ConnectionListeners told when a work's run ends. */
    public final ArrayList listeners = new ArrayList();
    public final HashMap enqueuedWorkers = new HashMap();
    /** The TaskRequests of each running work spec id. */
    public final HashMap workRequests = new HashMap();
    public final HashSet cancelledIds = new HashSet();

    public WorkStoreManager(Context context, PeriodQueue configuration, BluetoothHeadsetManager taskExecutor, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.database = database;
    }

    /** The worker of id, or null; callers hold lock. */
    public final StoreEntry findWorker(String id) {
        return (StoreEntry) this.enqueuedWorkers.get(id);
    }

    /** Forgets the worker of id and its requests; callers hold lock. */
    public final StoreEntry removeWorker(String id) {
        this.workRequests.remove(id);
        return (StoreEntry) this.enqueuedWorkers.remove(id);
    }

    /** Stops the work of request when request is one of its starts. */
    public final boolean stopWork(TaskRequest request, int reason) {
        String id = request.key.workSpecId;
        StoreEntry entry;
        synchronized (this.lock) {
            Set requests = (Set) this.workRequests.get(id);
            if (requests == null || !requests.contains(request)) {
                return false;
            }
            entry = removeWorker(id);
        }
        return stop(id, entry, reason);
    }

    /** Stops the work of request, also when it runs in the foreground. */
    public final boolean stopForegroundWork(TaskRequest request, int reason) {
        String id = request.key.workSpecId;
        StoreEntry entry;
        synchronized (this.lock) {
            entry = removeWorker(id);
        }
        return stop(id, entry, reason);
    }

    /** Stops the work of id, which was cancelled. */
    public final boolean stopAndCancelWork(String id, int reason) {
        StoreEntry entry;
        synchronized (this.lock) {
            Logger2.debug(TAG, "Processor cancelling " + id);
            this.cancelledIds.add(id);
            entry = removeWorker(id);
        }
        return stop(id, entry, reason);
    }

    private static boolean stop(String id, StoreEntry entry, int reason) {
        if (entry == null) {
            Logger2.debug(TAG, "WorkerWrapper could not be found for " + id);
            return false;
        }
        entry.stop(reason);
        Logger2.debug(TAG, "WorkerWrapper interrupted for " + id);
        return true;
    }
}
