package unnamed;

import android.view.View;

/**
 * A view animated on a hardware layer; the layer is dropped when the animation ends.
 */
public final class LayerHost {
    public final View hostView;

    public LayerHost(View hostView) {
        this.hostView = hostView;
    }
}
