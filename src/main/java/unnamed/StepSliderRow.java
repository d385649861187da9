package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.List;

/**
 * A settings slider over a list of step values: a header with the title and the current value
 * (as the format function labels it), and a seek bar with one position per step. onValueChanged
 * gets each newly picked step value, onTrackingStopped runs when a drag ends.
 */
public final class StepSliderRow extends LinearLayout {
    public final List steps;
    public final Object format;
    public final TextView valueView;
    public final SeekBar seekBar;
    public Object onValueChanged;
    public Object onTrackingStopped;

    /** value is shown at the step closest to it. */
    public StepSliderRow(Context context, DiPlayActivity activity, String title, List steps, int value, Object format) {
        super(context);
        this.steps = steps;
        this.format = format;
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, dp(8), padding, dp(8));
        DiPlayPalette palette = activity.palette;

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(palette.primaryText);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setTextColor(palette.secondaryText);
        header.addView(valueView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setMax(Math.max(0, steps.size() - 1));
        int index = steps.isEmpty() ? 0 : SpeedometerSteps.nearestIndex(value, steps);
        seekBar.setProgress(index);
        showValue(index);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (progress < 0 || progress >= StepSliderRow.this.steps.size()) {
                    return;
                }
                showValue(progress);
                if (fromUser && onValueChanged != null) {
                    call(onValueChanged, StepSliderRow.this.steps.get(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (onTrackingStopped != null) {
                    ((Function0) onTrackingStopped).b();
                }
            }
        });
        addView(seekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The step value at the bar's position. */
    public int getValue() {
        return ((Number) steps.get(seekBar.getProgress())).intValue();
    }

    void showValue(int index) {
        if (index < steps.size()) {
            Object label = format != null ? call(format, steps.get(index)) : steps.get(index);
            valueView.setText(String.valueOf(label));
        }
    }

    /** Runs a one-argument callback of any of the function types the settings code uses. */
    static Object call(Object function, Object arg) {
        if (function instanceof SingleArgFunction) {
            return ((SingleArgFunction) function).invoke(arg);
        }
        if (function instanceof Function1) {
            return ((Function1) function).invoke(arg);
        }
        return ((OneArgFunction) function).a(arg);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
