// Stands in for WorkManager's androidx.work.impl.background.systemjob.SystemJobService (only its log tag is used here).
package androidx.work.impl.background.systemjob;

public class SystemJobService {
    /** Log tag. */
    public static final String l = "SystemJobService";
}
