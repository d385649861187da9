package unnamed;

/**
 * A composition under parent: its content is composed into the layout tree through applier, and
 * the restart scopes it made recompose through its owner when their state changes.
 */
public final class CompositionGroup {
    public final CompositionContext parent;
    public final LayoutNodeApplier applier;
    public final DispatchOwner owner = new DispatchOwner();
    public final BitWriter composer;
    public ScrollConsumer content;

    public CompositionGroup(CompositionContext parent, LayoutNodeApplier applier) {
        this.parent = parent;
        this.applier = applier;
        this.composer = new BitWriter(applier, this.owner);
        this.owner.composer = this.composer;
    }

    /** Composes content in place of what was composed before; the groups of the last one are reused. */
    public final void setContent(ScrollConsumer content) {
        this.content = content;
        this.composer.composeContent(content);
    }
}
