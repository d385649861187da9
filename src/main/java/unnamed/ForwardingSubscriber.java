package unnamed;

public final class ForwardingSubscriber extends AbstractSubscriber implements Dispatchable {
    public Function1 delegate;

    @Override // unnamed.Dispatchable
    public final void draw(Disposable2 result) {
        // The result is disposed only after the delegate returns, so the delegate must not keep
        // it. If the delegate throws, dispose is skipped.
        this.delegate.invoke(result);
        result.dispose();
    }
}
