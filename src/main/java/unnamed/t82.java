package unnamed;

/**
 * A media source wrapped for a playlist: o is the timeline the wrapped source reported, null until
 * it reports one. lazy means the source is prepared only when first needed.
 */
public final class t82 {
    public final rn source;
    public final boolean lazy;
    public Timeline2 o;

    public t82(rn source, boolean lazy) {
        this.source = source;
        this.lazy = lazy;
    }

    /** Takes the timeline the wrapped source reported. */
    public final void onTimeline(Timeline2 timeline) {
        this.o = timeline;
    }
}
