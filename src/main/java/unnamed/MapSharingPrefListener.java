/*
 * Listens for preference changes. When the launcher_map_sharing key changes, it rereads that key
 * from the service's xcertplay_airplay preferences, using false if the key is absent, and passes
 * the Boolean to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelin.xcertplay.MapEmbedService;

public final class MapSharingPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  public final TaskDispatcher3 callback;
  public final MapEmbedService service;

  public MapSharingPrefListener(TaskDispatcher3 callback, MapEmbedService service) {
    this.callback = callback;
    this.service = service;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    // The hash check only filters keys cheaply; equals decides, and a null key is ignored.
    if (key != null && key.hashCode() == -369746214 && key.equals("launcher_map_sharing")) {
      ClosedIntRange range = AppPrefs.range;
      Boolean bool = service.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("launcher_map_sharing", false);
      this.callback.invoke(bool);
    }
  }
}
