package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** Ends the progress fade of a cluster presentation: once the content is shown, the progress goes. */
public final class ContentAnimationEnd implements Runnable {
    public final ClusterPresentation presentation;
    public final boolean shown;
    public final FrameLayout progress;

    public ContentAnimationEnd(ClusterPresentation presentation, boolean shown, FrameLayout progress) {
        this.presentation = presentation;
        this.shown = shown;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // A later call may have changed the state while this fade ran.
        if (presentation.contentShown == shown && shown) {
            progress.setVisibility(View.GONE);
        }
    }
}
