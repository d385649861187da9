/*
 * Hands eligible work specs to schedulers. scheduleWork runs three spec queries inside a database
 * block and stamps the current time as schedule time on the specs of two of them. After the block
 * ends, it passes one merged list to schedulers with limited slots and another list to the rest.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class SchedulerUtils {
    public static final String TAG;

    public static void markScheduled(WorkSpecStore dao, AccessibilityWheelHelper helper, List list) {
        if (list.size() > 0) {
            // The time is read once, so every spec in one call gets the same timestamp.
            long currentTimeMillis = System.currentTimeMillis();
            for (WorkSpec2 workSpec : (List<WorkSpec2>) list) {
                dao.setScheduleTime(currentTimeMillis, workSpec.id);
            }
        }
    }

    public static void notifySchedulers(List list, List list2, boolean z) {
        if (!list.isEmpty()) {
            WorkSpec2[] workSpecs = (WorkSpec2[]) list.toArray(new WorkSpec2[list.size()]);
            for (WorkScheduler scheduler : (List<WorkScheduler>) list2) {
                // z picks the receivers: only schedulers whose hasLimitedSlots equals z get the
                // array.
                if (scheduler.hasLimitedSlots() == z) {
                    scheduler.schedule(workSpecs);
                }
            }
        }
    }

    public static void scheduleWork(PeriodQueue periodQueue, WorkDatabase workDatabase, List list) {
        if (list != null && !list.isEmpty()) {
            WorkSpecStore dao = workDatabase.w();
            new ArrayList<>();
            workDatabase.b();
            List list2;
            List list4;
            try {
                WorkDatabase db = dao.database;
                List list3 = (List) DbOps.runQuery(db, true, false, new SpecQuery(3));
                markScheduled(dao, (AccessibilityWheelHelper) periodQueue.readingPeriod, list3);
                list2 = (List) DbOps.runQuery(db, true, false, new SpecQuery(6));
                list4 = (List) DbOps.runQuery(db, true, false, new SpecQuery(8));
                markScheduled(dao, (AccessibilityWheelHelper) periodQueue.readingPeriod, list4);
                // The first stamped list is merged into the second, so limited-slot schedulers
                // receive both sets.
                list4.addAll(list3);
                workDatabase.p();
            } finally {
                // l sits in finally, so it is reached even when a query or stamping call throws.
                workDatabase.l();
            }
            // Schedulers are notified only after the database block has finished.
            notifySchedulers(list4, list, true);
            notifySchedulers(list2, list, false);
        }
    }

    static {
        String str = "Schedulers";
        String tagWithPrefix = Logger2.tagWithPrefix(str);
        TAG = tagWithPrefix;
    }
}
