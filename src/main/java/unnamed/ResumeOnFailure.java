/*
 * Completion handler that continues work on a handle when invoked. It first tries to await the
 * handle that follows this one; if there is none or that fails, it appends a marker to the
 * continuation's list and looks up the next handle again before falling back to computing the
 * final state and completing the owner.
 */
package unnamed;

public final class ResumeOnFailure extends ContinuationBase {
    public final CoroutineOwner owner;
    public final xx1 continuation;
    public final Handle handle;
    public final Object state;

    public ResumeOnFailure(CoroutineOwner owner, xx1 continuation, Handle handle, Object state) {
        this.owner = owner;
        this.continuation = continuation;
        this.handle = handle;
        this.state = state;
    }

    @Override // unnamed.ContinuationBase
    public final boolean onCancelling() {
        // Reports false, so this handler does not take part in the cancelling phase.
        return false;
    }

    @Override // unnamed.ContinuationBase
    public final void invoke(Throwable th) {
        Handle next = CoroutineOwner.nextHandle(this.handle);
        CoroutineOwner coroutineOwner = this.owner;
        xx1 continuation = this.continuation;
        if (next != null && coroutineOwner.tryAwait(continuation, next, this.state)) {
            return;
        }
        continuation.list.append(new ListMarker(2), 2);
        // Looked up a second time after the marker is appended, so a handle available at that
        // point is still awaited before completing.
        Handle retryNext = CoroutineOwner.nextHandle(this.handle);
        if (retryNext != null && coroutineOwner.tryAwait(continuation, retryNext, this.state)) {
            return;
        }
        coroutineOwner.afterCompletion(coroutineOwner.finalState(continuation, this.state));
    }
}
