package unnamed;

/** A suspending body that resumes from the saved fields of its continuation state. */
public interface SuspendingSource {
    Object run(ContinuationState state);
}
