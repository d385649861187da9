package unnamed;

/**
 * The focusable part of a clickable, delegated while the clickable is enabled. Its focus is
 * reported as interactions to source; a focus reported to a source it leaves is ended there.
 */
public final class AnchorNode extends AbstractSubscriber {
    public SharedEventChannel source;
    /** The focus reported to source and not yet ended, or null. */
    public MarkerImpl focus;

    public AnchorNode(SharedEventChannel source) {
        this.source = source;
    }

    public final void setSource(SharedEventChannel source) {
        if (this.source == source) {
            return;
        }
        SharedEventChannel old = this.source;
        if (old != null && this.focus != null) {
            old.tryEmit(new ReferenceHolder(this.focus));
        }
        this.focus = null;
        this.source = source;
    }
}
