/*
 * Links a TextureView to the picture settings stored in the private "carplay_picture" preferences.
 * The constructor registers a preference change listener and adds its observer to
 * ImageAdjustments.CHANGED_KEYS. It then refreshes the observer once, so current values apply
 * without waiting for a change. close() sets the closed flag and undoes both registrations, so it
 * should be called once the view is no longer used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import java.io.Closeable;
import java.util.List;

public final class PictureSettingsController implements Closeable {
    public boolean closed;
    public final Handler handler;
    public final PreferenceChangeHandler preferenceListener;
    public final SharedPreferences preferences;
    public final CancelListener settingsObserver;
    public final TextureView textureView;

    public PictureSettingsController(TextureView textureView) {
        this.textureView = textureView;

        List instance = ImageAdjustments.KEYS;
        Context context = textureView.getContext();

        SharedPreferences name = context.getSharedPreferences("carplay_picture", Context.MODE_PRIVATE);

        this.preferences = name;
        this.settingsObserver = new CancelListener(this, 13);
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.preferenceListener = new PreferenceChangeHandler(this, 1);
        // The listener object is kept in a field so that close() can unregister the same instance.
        name.registerOnSharedPreferenceChangeListener(this.preferenceListener);

        ImageAdjustments.CHANGED_KEYS.add(this.settingsObserver);

        // Runs after both registrations, so no change made after this initial pass is missed.
        this.settingsObserver.refresh();
    }

    @Override
    public final void close() {
        // The flag is set before the listeners are removed.
        this.closed = true;
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        ImageAdjustments.CHANGED_KEYS.remove(this.settingsObserver);
    }
}
