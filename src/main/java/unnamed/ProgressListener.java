package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * Slider over a list of values: each position shows the value's text from the view's formatter.
 */
public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final PictureAdjustmentsView view;
    public final TextView valueText;

    public ProgressListener(PictureAdjustmentsView view, TextView valueText) {
        this.view = view;
        this.valueText = valueText;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        List values = (List) view.theme;
        if (progress < 0 || progress >= values.size()) {
            return;
        }
        valueText.setText((CharSequence) ((Function1) view.preferences).invoke(values.get(progress)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
