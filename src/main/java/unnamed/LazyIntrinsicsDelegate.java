package unnamed;

/**
 * Every call fetches the provider from lazyDelegate at call time rather than keeping the
 * constructor argument, so a later value in the holder takes effect on the next measurement.
 */
public final class LazyIntrinsicsDelegate implements SizeProvider {
    public final StateHolder lazyDelegate;

    public LazyIntrinsicsDelegate(SizeProvider pendingWidth) {
            this.lazyDelegate = StateFactory.of(pendingWidth);
    }

    @Override
    public final int minWidth(MeasureContext measurable) {
            return ((SizeProvider) this.lazyDelegate.getValue()).minWidth(measurable);
    }

    @Override
    public final int maxWidth(MeasureContext measurable) {
            return ((SizeProvider) this.lazyDelegate.getValue()).maxWidth(measurable);
    }

    @Override
    public final int minHeight(DensityScale density, LayoutDirection dir) {
            return ((SizeProvider) this.lazyDelegate.getValue()).minHeight(density, dir);
    }

    @Override
    public final int maxHeight(DensityScale density, LayoutDirection dir) {
            return ((SizeProvider) this.lazyDelegate.getValue()).maxHeight(density, dir);
    }
}
