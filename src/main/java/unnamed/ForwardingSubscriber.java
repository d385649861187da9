package unnamed;

public final class ForwardingSubscriber extends AbstractSubscriber implements Dispatchable {
    public Function1 delegate;

    @Override // unnamed.Dispatchable
    public final void draw(Disposable2 result) {
        // The delegate draws first and the content is drawn over it. If the delegate throws, the
        // content is not drawn.
        this.delegate.invoke(result);
        result.drawContent();
    }
}
