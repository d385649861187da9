package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs the worker of one work spec and keeps the database's view of it: process runs it and gives
 * a WorkerOutcome, which DispatchRunnable5 (kind 28) then applies with the methods below.
 */
public final class StoreEntry {
    public final Context context;
    public final PeriodQueue configuration;
    public final BluetoothHeadsetManager taskExecutor;
    public final WorkStoreManager foregroundProcessor;
    public final WorkDatabase database;
    public final WorkSpec2 workSpec;
    public final String workSpecId;
    public final List tags;
    public final WorkSpecStore workSpecStore;
    public final DependencyStore dependencyStore;
    public final String workDescription;
    /** The dependents this run moved to ENQUEUED. */
    public final ArrayList enqueuedIds = new ArrayList();
    public volatile WorkerBase worker;
    /** -256 until the work is stopped; then the reason it was stopped for. */
    public volatile int stopReason = -256;

    public StoreEntry(WorkerSetup setup) {
        this.context = setup.context;
        this.configuration = setup.configuration;
        this.taskExecutor = setup.taskExecutor;
        this.foregroundProcessor = setup.foregroundProcessor;
        this.database = setup.database;
        this.workSpec = setup.workSpec;
        this.workSpecId = setup.workSpec.id;
        this.tags = setup.tags;
        this.workSpecStore = setup.database.w();
        this.dependencyStore = new DependencyStore(setup.database);
        this.workDescription = "Work [ id=" + this.workSpecId + ", tags={ " + String.join(",", (List<String>) this.tags) + " } ]";
    }

    /**
     * Runs the worker, waiting for its result on the calling thread, and gives the outcome.
     * Work that may not run now is put back; a worker class that cannot be created fails.
     */
    public final Object process(ContinuationWrapper2 continuation) {
        if ((Boolean) this.database.n(new WorkerCallable(this, 0))) {
            return new OutcomeStopped(-256);
        }
        WorkerBase created;
        try {
            created = (WorkerBase) Class.forName(this.workSpec.workerClassName)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(this.context, new WorkerParameters());
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger2.error(WorkerLog.TAG, "Could not create Worker " + this.workSpec.workerClassName);
            return new OutcomeCancelled();
        }
        this.worker = created;
        if (!(Boolean) this.database.n(new WorkerCallable(this, 1))) {
            return new OutcomeStopped(-256);
        }
        if (this.stopReason != -256) {
            return new OutcomeStopped(this.stopReason);
        }
        try {
            Object result = created.startWork().get();
            return new OutcomeFinished(result instanceof WorkResult ? (WorkResult) result : new WorkFailure());
        } catch (CancellationException e) {
            // A stopped worker is run again.
            return new OutcomeInterrupted(true);
        } catch (ExecutionException e) {
            Logger2.error(WorkerLog.TAG, this.workDescription + " failed because it threw an exception/error");
            return new OutcomeFinished(new WorkFailure());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new OutcomeInterrupted(true);
        }
    }

    /** Stops the running worker for reason; the run then ends as interrupted. */
    public final void stop(int reason) {
        this.stopReason = reason;
        WorkerBase running = this.worker;
        if (running != null && !running.stopped) {
            running.stopped = true;
            running.state.set(reason);
            running.stopWork();
        }
    }

    /** A periodic run ended: the work waits for its next period. */
    public final void resetPeriodic() {
        String id = this.workSpecId;
        this.workSpecStore.setLastEnqueueTime(System.currentTimeMillis(), id);
        this.workSpecStore.setState(WorkState.ENQUEUED, id);
        DbOps.runQuery(this.database, false, true, new WorkDatabaseTask(id, 19));
        DbOps.runQuery(this.database, false, true, new WorkDatabaseTask(id, 18));
        this.workSpecStore.setScheduleTime(-1L, id);
        this.workSpecStore.setFlags(-256, id);
    }

    /** The work failed: it and, transitively, the work that waits for it become FAILED. */
    public final void setFailed(WorkResult result) {
        ArrayList<String> pending = new ArrayList<>();
        pending.add(this.workSpecId);
        while (!pending.isEmpty()) {
            String id = pending.remove(pending.size() - 1);
            if (this.workSpecStore.getState(id) != WorkState.CANCELLED) {
                this.workSpecStore.setState(WorkState.FAILED, id);
            }
            pending.addAll((List<String>) this.dependencyStore.dependentsOf(id));
        }
        WorkData output = result instanceof WorkFailure ? ((WorkFailure) result).outputData : null;
        if (output != null) {
            DbOps.runQuery(this.database, false, true, new OutputWriter(output, 16, this.workSpecId));
        }
    }

    /** The work is to run again: back to ENQUEUED, to be scheduled anew, with the stop reason. */
    public final void reschedule(int reason) {
        String id = this.workSpecId;
        this.workSpecStore.setState(WorkState.ENQUEUED, id);
        this.workSpecStore.setLastEnqueueTime(System.currentTimeMillis(), id);
        this.workSpecStore.setScheduleTime(-1L, id);
        this.workSpecStore.setFlags(reason, id);
    }

    /**
     * An interrupted run: work still RUNNING goes back to ENQUEUED with the stop reason. True when
     * the work is to be scheduled again (it is not finished).
     */
    public final boolean interrupt(int reason) {
        WorkState state = this.workSpecStore.getState(this.workSpecId);
        if (state == null || state.isFinished()) {
            return false;
        }
        if (state == WorkState.RUNNING) {
            this.workSpecStore.setState(WorkState.ENQUEUED, this.workSpecId);
            this.workSpecStore.setFlags(reason, this.workSpecId);
            this.workSpecStore.setScheduleTime(-1L, this.workSpecId);
        }
        return true;
    }
}
