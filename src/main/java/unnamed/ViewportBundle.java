/*
 * Carries the rects, measure and scroll state together in final fields that the constructor sets
 * once.
 */
package unnamed;

public final class ViewportBundle {
    public final SourceBase rects;
    public final ViewportMeasure measure;
    public final ViewportScrollState scrollState;

    public ViewportBundle(SourceBase rects, ViewportMeasure measure, ViewportScrollState scrollState) {
        this.rects = rects;
        this.measure = measure;
        this.scrollState = scrollState;
    }
}
