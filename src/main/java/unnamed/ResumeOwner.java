package unnamed;

/** A suspending call re-entered with its ResumeStateMachine when it resumes. */
public interface ResumeOwner {
    Object run(Object argument, ResumeStateMachine continuation);
}
