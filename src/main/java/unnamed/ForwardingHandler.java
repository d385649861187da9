/*
 * Passes each received TextLayoutResultValue event unchanged to the delegate function.
 */
package unnamed;

public final class ForwardingHandler extends AbstractSubscriber implements EventSink {
    public Function1 delegate;

    @Override
    public final void onEvent(TextLayoutResultValue event) {
        this.delegate.invoke(event);
    }
}
