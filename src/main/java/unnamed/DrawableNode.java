/*
 * Caches the result of a draw step and replays it on each draw until the node is reset. The first
 * draw clears drawResult.i and runs a k9 block through PermissionUtils.registerSnapshotObserver;
 * that block must store a result there. Later draws apply the stored function to the Disposable2
 * directly. The callbacks o0, k0, x0, J and a each call reset, which drops the cache and
 * invalidates the draw through AtomicQueueSynchronizer.
 */
package unnamed;

public final class DrawableNode extends AbstractSubscriber implements zl2, ms, Dispatchable {


    @Override
    public final void draw(Disposable2 disposable) {
        if (!drawn) {
            // Cleared first, so a result left over from an earlier run cannot pass the check
            // below.
            drawResult.i = null;
            PermissionUtils.registerSnapshotObserver(this, new k9(this, 3, drawResult));
            if (drawResult.i == null) {
                throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?");
            }
            // Set only once a result exists, so a failed first draw is tried again on the next
            // call.
            drawn = true;
        }
        OverrideStore override = drawResult.i;
        override.getClass();
        ((OneArgFunction) override.i).a(disposable);
    }

    @Override
    public final void o0() {
        this.reset();
    }

    public final void reset() {
        this.drawn = false;
        this.drawResult.i = null;
        AtomicQueueSynchronizer.invalidateDraw(this);
    }

    public final DensityScale b() {
        return ProtocolUtils.requireLayoutNode(this).density;
    }

    public final long c() {

        return Bits.toSizeBits(ProtocolUtils.findCoordinator(this, 4).j);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return ProtocolUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void k0() {
        this.reset();
    }

    @Override
    public final void x0() {
        this.reset();
    }


    @Override
    public final void J() {
        this.reset();
    }
    @Override
    public final void a() {
        this.reset();
    }


    public DrawableNode(NodeState drawResult, OneArgFunction onDraw) {
        super();
        this.drawResult = drawResult;
        this.drawCallback = onDraw;
        // Links the shared NodeState back to this node.
        this.drawResult.h = this;
    }

    public final void w0() {
    }

    public OneArgFunction drawCallback;

    public final NodeState drawResult;

    public boolean drawn;
}
