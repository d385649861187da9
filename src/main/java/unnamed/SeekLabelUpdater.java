/*
 * Seek bar listener that treats progress as an index into items, shows the formatter's text for
 * the selected item in label, and passes the item to listener only for user-driven changes.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

public final class SeekLabelUpdater implements SeekBar.OnSeekBarChangeListener {
    public final List items;
    public final TextView label;
    public final Function1 formatter;
    public final Function1 listener;

    public SeekLabelUpdater(List items, TextView label, Function1 formatter, Function1 listener) {
        this.items = items;
        this.label = label;
        this.formatter = formatter;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // getClass throws NullPointerException on a null seekBar.
        seekBar.getClass();
        Object item = CollectionUtils.getOrNull(progress, items);
        // When getOrNull yields null, neither the label nor the listener is touched.
        if (item != null) {
            CharSequence text = (CharSequence) formatter.invoke(item);
            label.setText(text);
            // Programmatic progress changes refresh the label but do not notify listener.
            if (fromUser) {
                listener.invoke(item);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }
}
