package unnamed;

import android.content.Context;
import androidx.work.impl.WorkDatabase;
import java.util.List;

/** The work runtime's parts: context, database, the schedulers and the scheduling queue. */
public final class WorkTaskInfo {
    public final Context context;
    public final WorkDatabase database;
    public final PeriodQueue scheduler;
    public final List schedulers;

    public WorkTaskInfo(Context context, WorkDatabase database, PeriodQueue scheduler, List schedulers) {
        this.context = context;
        this.database = database;
        this.scheduler = scheduler;
        this.schedulers = schedulers;
    }
}
