package unnamed;

/**
 * The composition of an owner view, kept on the view's tag: its content is composed into the
 * view's layout tree by the composition it wraps. The last content is kept so that a later
 * setContent with the same view replaces it.
 */
public final class WrappedComposition {
    public final AndroidOwnerView owner;
    public final CompositionGroup original;
    public ScrollConsumer lastContent;

    public WrappedComposition(AndroidOwnerView owner, CompositionGroup original) {
        this.owner = owner;
        this.original = original;
    }

    public final void setContent(ScrollConsumer content) {
        this.lastContent = content;
        this.original.setContent(content);
    }
}
