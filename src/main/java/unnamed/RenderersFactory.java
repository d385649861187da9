package unnamed;

import android.content.Context;

/**
 * The player's renderers factory as built for a video activity: it keeps the application context
 * the renderers are made for.
 */
public final class RenderersFactory {
    public final Context context;

    public RenderersFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
