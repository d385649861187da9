package unnamed;

import android.view.View;

/** A graphics layer drawn by a view of its own in the owner's layer container. */
public final class FallbackGraphicsLayer implements GraphicsLayer {
    public final SkippedLayoutViewGroup container;
    public final View view;

    public FallbackGraphicsLayer(SkippedLayoutViewGroup container) {
        this.container = container;
        this.view = new View(container.getContext());
        container.addView(this.view);
    }

    @Override
    public final void discardDisplayList() {
        this.container.removeViewInLayout(this.view);
    }
}
