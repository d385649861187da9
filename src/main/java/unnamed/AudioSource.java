package unnamed;

import android.content.Context;

/**
 * The player's track selector as built for a video activity: it keeps the application context,
 * and sink is the listener it tells when its selections become invalid (null until the player
 * sets it).
 */
public final class AudioSource {
    public final Context context;
    public Object sink;

    public AudioSource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
