package unnamed;

/** A suspending call re-entered with its ExResumeContinuation when it resumes. */
public interface ResumeHost {
    Object execute(Object argument, ExResumeContinuation continuation);
}
