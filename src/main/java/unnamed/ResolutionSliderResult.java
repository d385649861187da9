/*
 * Value holder grouping the container, value label and seek bar of one slider row, with equality,
 * hashing and text built from all three views.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ResolutionSliderResult {
    public final LinearLayout container;
    public final SeekBar seekBar;
    public final TextView valueTextView;

    /**
     * The constructor takes the label before the seek bar, unlike the field order. All three views
     * must be non-null, because equals and hashCode call methods on them.
     */
    public ResolutionSliderResult(LinearLayout container, TextView valueTextView, SeekBar seekBar) {
        this.container = container;
        this.valueTextView = valueTextView;
        this.seekBar = seekBar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolutionSliderResult)) {
            return false;
        }
        ResolutionSliderResult resolutionSliderResult = (ResolutionSliderResult) obj;
        return this.container.equals(resolutionSliderResult.container) && this.valueTextView.equals(resolutionSliderResult.valueTextView) && this.seekBar.equals(resolutionSliderResult.seekBar);
    }

    public final int hashCode() {
        // Mixes with the usual multiplier 31: (container * 31 + label) * 31 + seekBar.
        return this.seekBar.hashCode() + ((this.valueTextView.hashCode() + (this.container.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "ResolutionSliderResult(container=" + this.container + ", valueTextView=" + this.valueTextView + ", seekBar=" + this.seekBar + ")";
    }
}
