package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands each device change to background work that shares one database, scheduler list and
 * settings.
 */
public final class WorkDatabaseScheduler implements ConnectionListener {

    /**
     * background work
     */
    public final Executor executor;

    /**
     * database
     */
    public final WorkDatabase database;

    public final List schedulers;

    public final PeriodQueue settings;

    /**
     * constructor
     * @param executor executor
     * @param database db
     * @param schedulers schedulers
     * @param settings settings
     */
    public WorkDatabaseScheduler(final Executor executor, final WorkDatabase database, final List schedulers, PeriodQueue settings) {

        super();

        // set us
        this.executor = executor;
        this.database = database;
        this.schedulers = schedulers;
        this.settings = settings;

    }

    /**
     * Every call builds a new task and runs it on the executor rather than the calling thread. The
     * script flag is not used.
     */
    @Override
    public final void onDeviceChanged(final GenerationalWorkId spec, final boolean script) {

        // wrap the work in a runnable and launch it in the background executor
        final UiTaskRunnable work = new UiTaskRunnable(database, spec, schedulers, settings, 10);

        // enqueue the background work to run now
        executor.execute(work);

    }

}
