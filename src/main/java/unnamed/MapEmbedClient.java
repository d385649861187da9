package unnamed;

import android.os.Messenger;
import android.view.View;

/**
 * The screen side of the embedded map: the placeholder shown while no stream runs, and the
 * messenger the map service answers to.
 */
public final class MapEmbedClient {
    public final View placeholderView;
    public final Messenger messenger;

    public MapEmbedClient(View placeholderView, Messenger messenger) {
        this.placeholderView = placeholderView;
        this.messenger = messenger;
    }
}
