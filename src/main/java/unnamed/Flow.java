package unnamed;

/** A suspending call re-entered with its ContinuationWrapper when it resumes. */
public interface Flow {
    Object await(long value, Object argument, ContinuationWrapper continuation);
}
