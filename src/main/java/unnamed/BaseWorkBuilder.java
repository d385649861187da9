package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Builder base of a work request: a fresh id, a spec for the worker class with default settings,
 * and the tags, starting with the worker class name.
 */
public abstract class BaseWorkBuilder {
    public boolean idleMode;
    public UUID id;
    public WorkSpec2 spec;
    public final LinkedHashSet tags;

    public BaseWorkBuilder(Class workerClass) {
        this.id = UUID.randomUUID();
        String workerClassName = workerClass.getName();
        // Defaults: enqueued, no delays, no constraints, exponential backoff from 30 s, not
        // expedited, no schedule override.
        this.spec = new WorkSpec2(this.id.toString(), WorkState.ENQUEUED, workerClassName, null, Data.EMPTY, Data.EMPTY,
                0L, 0L, 0L, ContentConfig.DEFAULT, 0, BackoffPolicy.EXPONENTIAL, 30000L, -1L, 0L, -1L, false,
                OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST, 0, 0, Long.MAX_VALUE, 0, -256, null, null);
        this.tags = new LinkedHashSet();
        this.tags.add(workerClassName);
    }

    public abstract WorkRequestBase build();

    public abstract BaseWorkBuilder self();
}
