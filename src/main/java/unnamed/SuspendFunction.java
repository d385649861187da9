package unnamed;

/**
 * A suspending function of two arguments, called with the continuation that resumes it; it
 * returns its result, or CoroutineIntrinsics.COROUTINE_SUSPENDED when it suspended.
 */
public interface SuspendFunction {
    Object invoke(Object first, Object second, AbstractScopedJob continuation);
}
