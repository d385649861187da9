package unnamed;

/** Padding in dp on the four sides. */
public final class FixedPadding implements ContentPadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public FixedPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    // start and end already name the sides where lines start and end, so the direction does not change them.
    @Override
    public float start(LayoutDirection direction) {
        return this.start;
    }

    @Override
    public float end(LayoutDirection direction) {
        return this.end;
    }
}
