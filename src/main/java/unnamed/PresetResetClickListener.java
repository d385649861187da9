/*
 * On click, when resetEnabled is true, turns the toggle off, writes each adjustment key's default
 * to SharedPreferences, then moves each row's slider to match. With resetEnabled false the click
 * does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PresetResetClickListener implements View.OnClickListener {
    public final boolean resetEnabled;
    public final PictureAdjustmentsView holder;

    public PresetResetClickListener(boolean resetEnabled, PictureAdjustmentsView holder) {
        this.resetEnabled = resetEnabled;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.resetEnabled) {
            PictureAdjustmentsView pictureAdjustmentsView = this.holder;
            ((Switch) pictureAdjustmentsView.toggle).setChecked(false);
            List list = ImageAdjustments.KEYS;
            SharedPreferences sharedPreferences = (SharedPreferences) pictureAdjustmentsView.preferences;
            sharedPreferences.getClass();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // All KEYS are written through one editor and applied once, asynchronously, rather
            // than per key.
            for (String key : (List<String>) ImageAdjustments.KEYS) {
                edit.putInt(key, ImageAdjustments.defaultValue(key));
            }
            edit.apply();
            // The slider progress is offset by rangeFor(key).min, so a default of 0 with min
            // -50 gives progress 50.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) pictureAdjustmentsView.rows).entrySet()) {
                // Rows are keyed by adjustment key, and each row's slider is the second element of
                // its pair.
                String str = (String) entry.getKey();
                ((SeekBar) ((EdgeDistance) entry.getValue()).second).setProgress(ImageAdjustments.defaultValue(str) - ImageAdjustments.rangeFor(str).min);
            }
        }
    }
}
