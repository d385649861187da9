package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** This app's jobs in the platform job scheduler. */
public final class JobUtils {
    public static final String tag = "WM-SystemJobScheduler";

    /** The scheduled jobs of this package, or null when they cannot be read. */
    public static ArrayList getPendingJobs(Context context, JobScheduler scheduler) {
        List jobs;
        try {
            jobs = scheduler.getAllPendingJobs();
        } catch (Throwable e) {
            AppLog.error(tag, "getAllPendingJobs() is not reliable on this device.");
            return null;
        }
        if (jobs == null) {
            return null;
        }
        ArrayList result = new ArrayList(jobs.size());
        String packageName = context.getPackageName();
        for (Object o : jobs) {
            JobInfo job = (JobInfo) o;
            ComponentName service = job.getService();
            if (service != null && packageName.equals(service.getPackageName())) {
                result.add(job);
            }
        }
        return result;
    }

    public static void cancelJob(JobScheduler scheduler, int id) {
        try {
            scheduler.cancel(id);
        } catch (Throwable e) {
            AppLog.error(tag, "Exception while trying to cancel job (" + id + ")");
        }
    }

    private JobUtils() {
    }
}
