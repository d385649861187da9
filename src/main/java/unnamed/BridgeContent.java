package unnamed;

/**
 * The content ProtocolUtils.bridgedContentImpl composes under the toolbar bridge. Kind 1 (the only
 * one built) runs the caller's content; modifier and holder (where the content's layout
 * coordinates are kept for the toolbar) belong to the content's layout.
 */
public final class BridgeContent implements gg1 {
    public final Condition modifier;
    public final MutableState holder;
    public final ScrollConsumer content;
    public final int kind;

    public BridgeContent(Condition modifier, MutableState holder, ScrollConsumer content, int kind) {
        this.modifier = modifier;
        this.holder = holder;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        BitWriter writer = (BitWriter) composer;
        int flags = (Integer) changed;
        if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            this.content.consume(writer, 0);
        } else {
            writer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
