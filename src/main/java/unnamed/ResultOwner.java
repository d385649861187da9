package unnamed;

/** A suspending call resumed through its SuspendResultContinuation's saved state. */
public interface ResultOwner {
    Object awaitResult(SuspendResultContinuation continuation);
}
