package unnamed;

/** Something that runs work specs when their time and constraints come: a job service, the greedy scheduler. */
public interface WorkScheduler {
    void schedule(WorkSpec2... workSpecs);

    void cancel(String workSpecId);

    /** True when the scheduler runs only a limited number of specs at once. */
    boolean hasLimitedSlots();
}
