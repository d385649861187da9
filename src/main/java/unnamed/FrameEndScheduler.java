package unnamed;

/** Kept by an owner view (AndroidOwnerView.frameEndScheduler): the parent composition its frames end in. */
public final class FrameEndScheduler {
    public final CompositionContext parent;

    public FrameEndScheduler(CompositionContext parent) {
        this.parent = parent;
    }
}
