/*
 * Answers each intrinsic size query by forwarding it to the IntrinsicSize held in a MutableState
 * created from the constructor argument. The state is read on every call, so the current value is
 * always used; a value that is not an IntrinsicSize throws ClassCastException.
 */
package unnamed;

public final class LazyIntrinsicsDelegate implements IntrinsicSize {
    public final MutableState lazyDelegate;

    public LazyIntrinsicsDelegate(IntrinsicSize pendingWidth) {
            this.lazyDelegate = StateFactory.create(pendingWidth);
    }

    @Override
    public final int minIntrinsicWidth(DensityScale measurable) {
            return ((IntrinsicSize) this.lazyDelegate.getValue()).minIntrinsicWidth(measurable);
    }

    @Override
    public final int minIntrinsicHeight(DensityScale measurable) {
            return ((IntrinsicSize) this.lazyDelegate.getValue()).minIntrinsicHeight(measurable);
    }

    @Override
    public final int maxIntrinsicWidth(DensityScale density, LayoutDirection dir) {
            return ((IntrinsicSize) this.lazyDelegate.getValue()).maxIntrinsicWidth(density, dir);
    }

    @Override
    public final int maxIntrinsicHeight(DensityScale density, LayoutDirection dir) {
            return ((IntrinsicSize) this.lazyDelegate.getValue()).maxIntrinsicHeight(density, dir);
    }
}
