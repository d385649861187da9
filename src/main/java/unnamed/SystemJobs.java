package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

/** The job scheduler of the work runtime's own job namespace. */
public final class SystemJobs {

    public static JobScheduler forContext(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    private SystemJobs() {
    }
}
