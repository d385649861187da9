package unnamed;

import android.content.SharedPreferences;

/**
 * Told when a watched preference changes.
 */
public interface SharedPreferenceListener extends SharedPreferences.OnSharedPreferenceChangeListener {
}
