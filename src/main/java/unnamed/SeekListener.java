package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * Slider of one picture adjustment: shows and stores the value (progress shifted by the range's
 * minimum) and lets the video pick it up. Without a live frame it does nothing.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final IntRange range;
    public final boolean enabled;
    public final PictureAdjustmentsView view;
    public final String key;
    public final TextView valueLabel;
    public final Context context;
    public final List labels;
    public final int index;

    public SeekListener(IntRange range, boolean enabled, PictureAdjustmentsView view, String key, TextView valueLabel, Context context, List labels, int index) {
        this.range = range;
        this.enabled = enabled;
        this.view = view;
        this.key = key;
        this.valueLabel = valueLabel;
        this.context = context;
        this.labels = labels;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!enabled) {
            return;
        }
        int value = progress + range.min;
        PictureAdjustmentsView.setLabel(valueLabel, context, labels, index, value);
        ((SharedPreferences) view.preferences).edit().putInt(key, value).apply();
        ImageAdjustments.notifyChanged();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
