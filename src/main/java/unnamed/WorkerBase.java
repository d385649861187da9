/*
 * Abstract worker base that holds the context and WorkManager parameters, a stopped flag and an
 * atomic state starting at -256, and leaves start and stop to subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WorkerBase {
    public boolean stopped;
    public final AtomicInteger state = new AtomicInteger(-256);
    public final Context context;
    public final WorkerParameters workerParams;

    public WorkerBase(Context context, WorkerParameters workerParams) {
        this.context = context;
        this.workerParams = workerParams;
    }

    public abstract WorkFuture startWork();

    public abstract WorkFuture stopWork();
}
