/*
 * Completion callback that forwards results to a delegate while reporting its own context instead
 * of the delegate's.
 */
package unnamed;

public final class DelegatingSink implements CompletionCallback, Duplicable {
    public final CompletionCallback delegate;
    public final CoroutineContext2 tag;

    public DelegatingSink(CompletionCallback delegate, CoroutineContext2 tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final Duplicable copy() {
        CompletionCallback callback = this.delegate;
        return callback instanceof Duplicable ? (Duplicable) callback : null;
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.tag;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
