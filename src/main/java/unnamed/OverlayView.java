package unnamed;

import android.content.Context;
import android.view.View;

/** The overlay layer of a cluster presentation, drawn over the map and redrawn on request. */
public final class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
