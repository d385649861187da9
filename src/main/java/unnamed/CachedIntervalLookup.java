/*
 * Wraps another OffsetResolver and keeps its most recent answer. When startX, the layout direction
 * and endX all match the previous call, the stored result is returned without calling the
 * delegate. Otherwise the delegate computes a new result and all four cache fields are replaced.
 */
package unnamed;

public final class CachedIntervalLookup implements OffsetResolver {
    public qu1 cachedResult;
    public OffsetUtils cachedStart;
    public LayoutDirection cachedZone;
    public OffsetUtils cachedEnd;
    public final OffsetResolver delegate;

    public CachedIntervalLookup(OffsetResolver delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.OffsetResolver
    public final long resolveOffset(LayoutBounds measureScope, long startX, LayoutDirection length, long endX) {
        qu1 cachedResult = this.cachedResult;
        if (cachedResult != null) {
            OffsetUtils cachedStart = this.cachedStart;
            // measureScope is not part of the key, so a call that differs only in it still gets
            // the cached value.
            if ((cachedStart == null ? false : OffsetUtils.areEqual(cachedStart.packedValue, startX)) && this.cachedZone == length) {
                OffsetUtils cachedEnd = this.cachedEnd;
                if (cachedEnd != null ? OffsetUtils.areEqual(cachedEnd.packedValue, endX) : false) {
                    return cachedResult.a;
                }
            }
        }
        long resolveOffset = this.delegate.resolveOffset(measureScope, startX, length, endX);
        this.cachedStart = new OffsetUtils(startX);
        this.cachedZone = length;
        this.cachedEnd = new OffsetUtils(endX);
        // cachedResult is written last and checked first, so null means nothing is cached yet.
        this.cachedResult = new qu1(resolveOffset);
        return resolveOffset;
    }
}
