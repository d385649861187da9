/*
 * Modifier node that keeps the most recent text layout result in observable mutable state. It
 * delegates pointer input to a PointerInputNode built around a handler adapter that points back to
 * this node.
 */
package unnamed;

public final class StateScope extends DelegatingModifierNode implements ExtendedMarker, EventSink {
    public final MutableState layoutState;
    public TextSource source;

    public StateScope(TextSource source) {
        this.source = source;
        StateObject policy = ReadableState.DEFAULT_POLICY;
        // Holds the latest layout result; onEvent overwrites it.
        this.layoutState = new MutableState(null, policy);
        PointerEventHandlerAdapter handler = new PointerEventHandlerAdapter(this, 4);
        HandlerConfig handlerConfig = HandlerDefaults.DEFAULT;
        delegate(new PointerInputNode(null, null, handler));
    }

    @Override
    public final void onEvent(TextLayoutResultValue textLayoutResultValue) {
        this.layoutState.setValue(textLayoutResultValue);
    }
}
