package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** What a StoreEntry is built from: where, with what and for which work spec it runs its worker. */
public final class WorkerSetup {
    public final Context context;
    public final PeriodQueue configuration;
    public final BluetoothHeadsetManager taskExecutor;
    public final WorkStoreManager foregroundProcessor;
    public final WorkDatabase database;
    public final WorkSpec2 workSpec;
    public final List tags;

    public WorkerSetup(Context context, PeriodQueue configuration, BluetoothHeadsetManager taskExecutor, WorkStoreManager foregroundProcessor,
            WorkDatabase database, WorkSpec2 workSpec, List tags) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        this.database = database;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
