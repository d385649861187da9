package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** The work library's runtime: its settings, database, processor of running work and schedulers. */
public final class WorkManagerHandle {
    public final Context context;
    public final PeriodQueue configuration;
    public final WorkDatabase database;
    public final WorkStoreManager processor;
    public final List schedulers;

    public WorkManagerHandle(Context context, PeriodQueue configuration, WorkDatabase database, WorkStoreManager processor, List schedulers) {
        this.context = context;
        this.configuration = configuration;
        this.database = database;
        this.processor = processor;
        this.schedulers = schedulers;
    }
}
