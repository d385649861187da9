/*
 * One listener class whose behaviour is chosen by type, with target cast to match. Type 1 needs a
 * PictureSettingsController; every other type needs a CancelListener, or the first change throws
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeHandler implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Object target;
    public final int type;

    public PreferenceChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (type) {
            case 0: {
                // Type 0 reacts only to keys beginning "cluster_speedometer_"; a null key is
                // ignored.
                if (key != null && StringUtil.startsWith(key, "cluster_speedometer_", false)) {
                    ((CancelListener) target).onCancel();
                }
                break;
            }
            case 1: {
                PictureSettingsController pictureSettingsController = (PictureSettingsController) target;
                // Type 1 ignores the key and, on every change, posts a DispatchRunnable2 with code
                // 17 to the controller's handler.
                pictureSettingsController.handler.post(new DispatchRunnable2(pictureSettingsController, 17));
                break;
            }
            default: {
                // Unlike type 0, a null key here also triggers onCancel, as does any key starting
                // "cluster_music_".
                if (key == null || StringUtil.startsWith(key, "cluster_music_", false)) {
                    ((CancelListener) target).onCancel();
                }
            }
        }
    }
}
