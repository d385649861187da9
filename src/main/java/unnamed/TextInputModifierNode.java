/*
 * Connects a text input session to a modifier node: attaching registers the node as the session's
 * modifierNode, detaching hands it back through detachModifier, and layout results arrive through
 * onEvent into layoutState, which starts as null.
 */
package unnamed;

public final class TextInputModifierNode extends AbstractSubscriber implements EventSink, ExtendedMarker {
    public TextInputSession2 stateHolder;
    public PlayerStateHolder focusController;
    public TextStyleSource textStyleSource;
    public final MutableState layoutState;

    public TextInputModifierNode(
            TextInputSession2 stateHolder, PlayerStateHolder focusController, TextStyleSource textStyleSource) {
        this.stateHolder = stateHolder;
        this.focusController = focusController;
        this.textStyleSource = textStyleSource;
        layoutState = StateFactory.create(null);
    }

    @Override
    public final void onEvent(TextLayoutResultValue event) {
        // Each event replaces the previous value, so readers of layoutState see only the latest
        // layout result.
        layoutState.setValue(event);
    }

    @Override
    public final void onAttach() {
        TextInputSession2 stateHolder = this.stateHolder;
        // Only one input node may be registered with the session at a time.
        if (stateHolder.modifierNode != null) {
            Errors.illegalState("Expected textInputModifierNode to be null");
        }
        stateHolder.modifierNode = this;
    }

    @Override
    public final void onDetach() {
        stateHolder.detachModifier(this);
    }
}
