package unnamed;

/** A suspending call re-entered with its ResumeContinuation when it resumes. */
public interface CoroutineBody {
    Object invokeSuspend(Object argument, ResumeContinuation continuation);
}
