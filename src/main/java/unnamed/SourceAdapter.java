/*
 * An Outline whose text bounds come from the wrapped BoundsProvider on every request.
 */
package unnamed;

public final class SourceAdapter extends Outline {
    public final BoundsProvider source;

    public SourceAdapter(BoundsProvider boundsProvider) {
        this.source = boundsProvider;
    }

    @Override
    public final TextBounds getTextBounds() {
        return this.source.getBounds();
    }
}
