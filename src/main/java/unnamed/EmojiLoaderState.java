package unnamed;

import android.content.Context;

/** The emoji font load running in the background (DispatchRunnable5 kind 15), for the app's context. */
public final class EmojiLoaderState {
    public final Context context;

    public EmojiLoaderState(Context context) {
        this.context = context.getApplicationContext();
    }
}
