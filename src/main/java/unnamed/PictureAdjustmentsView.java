/*
 * A vertical LinearLayout built in one of two forms. The first constructor builds a picture panel:
 * a title, and a scrollable list with a hint and one labelled slider per adjustment key, loaded
 * from the carplay_picture preferences. Below the list come a show-original switch and reset and
 * done buttons, and every control except done is disabled without a live frame. The second
 * constructor builds a single titled slider that selects one entry of a list. It stores different
 * objects in the same four fields. Static helpers recolor a whole view tree from a palette and
 * format a slider's value label.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PictureAdjustmentsView extends LinearLayout {
    /**
     * Holds the Switch in the panel form and a ReflectiveProvider in the slider form, so casts
     * depend on which constructor ran.
     */
    public Object toggle;
    /**
     * The SharedPreferences in the panel form; the function that formats a value into text in the
     * slider form.
     */
    public final Object preferences;
    /**
     * The palette in the panel form; the list of selectable values in the slider form. createLabel
     * casts it to DiPlayPalette, so it suits only the panel form.
     */
    public Object theme;
    /**
     * In the panel form, maps each key to an EdgeDistance holding its value label and slider, in
     * insertion order; in the slider form, holds an ActionHandler2.
     */
    public Object rows;

    public PictureAdjustmentsView(Context context, boolean hasLiveFrame, DiPlayPalette theme, DispatchTask3 close) {
        super(context);
        // getClass() throws a NullPointerException on a null palette before any view is built.
        theme.getClass();
        this.theme = theme;
        List keys = ImageAdjustments.KEYS;
        SharedPreferences preferences = context.getSharedPreferences("carplay_picture", Context.MODE_PRIVATE);
        preferences.getClass();
        this.preferences = preferences;
        this.rows = new LinkedHashMap();
        this.toggle = new Switch(context);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(dp(12), dp(8), dp(12), dp(8));
        setBackgroundColor(((DiPlayPalette) this.theme).overlayBackground);
        setClickable(true);
        String string = context.getString(R.string.picture_adjustments);
        string.getClass();
        addView(createLabel(string));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(linearLayout);
        // Zero height with weight 1 lets the scroll area take whatever space the title, switch and
        // buttons leave over.
        addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        String string2 = context.getString(hasLiveFrame ? R.string.picture_live_hint : R.string.picture_surface_output_unavailable);
        string2.getClass();
        TextView hintLabel = createLabel(string2);
        linearLayout.addView(hintLabel);
        // Labels pair with keys by position, so KEYS must list brightness, contrast, saturation
        // and warmth in that order. More than four keys would make labels.get fail.
        List labels = ListUtils.asList(new Integer[]{R.string.picture_brightness, R.string.picture_contrast, R.string.picture_saturation, R.string.picture_warmth});
        Iterator it = ImageAdjustments.KEYS.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String key = (String) next;
            TextView valueLabel = createLabel("");
            IntRange range = ImageAdjustments.rangeFor(key);
            int min = range.min;
            SeekBar seekBar = new SeekBar(context);
            // A SeekBar counts from zero, so values are shifted by the range minimum. For example,
            // a range of -50 to 50 gives max 100, and a stored 10 becomes progress 60.
            seekBar.setMax(range.max - min);
            seekBar.setProgress(ImageAdjustments.loadValue((SharedPreferences) this.preferences, key) - min);
            seekBar.setContentDescription(context.getString(((Number) labels.get(i)).intValue()));
            seekBar.setEnabled(hasLiveFrame);
            seekBar.setProgressTintList(ColorStateList.valueOf(((DiPlayPalette) this.theme).overlayAccent));
            seekBar.setThumbTintList(ColorStateList.valueOf(((DiPlayPalette) this.theme).overlayAccent));
            // The label shows the stored value itself, not the shifted progress.
            setLabel(valueLabel, context, labels, i, ImageAdjustments.loadValue((SharedPreferences) this.preferences, key));
            seekBar.setOnSeekBarChangeListener(new SeekListener(range, hasLiveFrame, this, key, valueLabel, context, labels, i));
            ((LinkedHashMap) this.rows).put(key, new EdgeDistance(valueLabel, seekBar));
            linearLayout.addView(valueLabel);
            linearLayout.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
            i = i2;
        }
        Switch showOriginal = (Switch) this.toggle;
        showOriginal.setText(context.getString(R.string.picture_show_original));
        showOriginal.setTextColor(((DiPlayPalette) this.theme).overlayPrimaryText);
        VehicleDisplayHelper.styleSwitch(showOriginal, ((DiPlayPalette) this.theme).overlayAccent, ((DiPlayPalette) this.theme).overlaySecondaryText, ((DiPlayPalette) this.theme).overlayAccentTrack, ((DiPlayPalette) this.theme).overlayTrackOff);
        showOriginal.setEnabled(hasLiveFrame);
        showOriginal.setOnCheckedChangeListener(new CheckListener(hasLiveFrame, this));
        // The switch sits outside the scroll view, so it stays visible however long the slider
        // list grows.
        addView((Switch) this.toggle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        LinearLayout linearLayout2 = new LinearLayout(context);
        ColorSetter colorSetter = new ColorSetter(context);
        colorSetter.setText(context.getString(R.string.picture_reset));
        colorSetter.setEnabled(hasLiveFrame);
        colorSetter.setOnClickListener(new PresetResetClickListener(hasLiveFrame, this));
        linearLayout2.addView(colorSetter, new LinearLayout.LayoutParams(0, dp(48), 1.0f));
        ColorSetter colorSetter2 = new ColorSetter(context);
        colorSetter2.setText(context.getString(R.string.picture_done));
        // Done is not tied to hasLiveFrame, unlike the other controls in the panel.
        colorSetter2.setOnClickListener(new ClickHandler2(close, 1));
        linearLayout2.addView(colorSetter2, new LinearLayout.LayoutParams(0, dp(48), 1.0f));
        addView(linearLayout2);
    }

    /**
     * Slider form: a header row with the title str and the formatted current value, then a slider
     * whose positions are list indices. function1 turns the initial value i into its display text.
     */
    public PictureAdjustmentsView(DiPlayActivity activity, Context context, String str, List list, int i, Function1 function1) {
        super(context);
        context.getClass();
        list.getClass();
        this.theme = list;
        this.preferences = function1;
        this.rows = new ActionHandler2(8);
        this.toggle = new ReflectiveProvider(7);
        setOrientation(LinearLayout.VERTICAL);
        String valueString = (String) function1.invoke(Integer.valueOf(i));
        TextView valueText = DiPlayActivity.createText(activity, valueString, 16, activity.palette.secondaryText, 16);
        LinearLayout header = activity.createRow();
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, activity.dp(12), 0, 0);
        header.addView(DiPlayActivity.createText(activity, str, 16, activity.palette.primaryText, 16), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        header.addView(valueText);
        addView(header);
        SeekBar seekBar = new SeekBar(context);
        // One step per list entry; for example, four entries give max 3.
        seekBar.setMax(list.size() - 1);
        seekBar.setProgress(MathUtils.coerceIn(list.indexOf(Integer.valueOf(i)), ListUtils.lastIndex(list)));
        // setMinHeight on a SeekBar exists only from API level 29 (Q); older versions fall back to
        // View.setMinimumHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            seekBar.setMinHeight(activity.dp(44));
        } else {
            seekBar.setMinimumHeight(activity.dp(44));
        }
        seekBar.setOnSeekBarChangeListener(new ProgressListener(this, valueText));
        addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(44)));
    }

    public static final void applyTheme(DiPlayPalette palette, View view) {
        int i = palette.overlayPrimaryText;
        int i2 = palette.overlayAccent;
        // Switch is tested before TextView because a Switch is also a TextView and would otherwise
        // only have its text recolored.
        if (view instanceof Switch) {
            Switch switchView = (Switch) view;
            switchView.setTextColor(i);
            VehicleDisplayHelper.styleSwitch(switchView, i2, palette.overlaySecondaryText, palette.overlayAccentTrack, palette.overlayTrackOff);
        } else if (view instanceof SeekBar) {
            SeekBar seekBar = (SeekBar) view;
            seekBar.setProgressTintList(ColorStateList.valueOf(i2));
            seekBar.setThumbTintList(ColorStateList.valueOf(i2));
        } else if (view instanceof ColorSetter) {
            ((ColorSetter) view).apply(ButtonVariant.PRIMARY, palette, true);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(i);
        }
        // Any ViewGroup is then walked recursively, so one call themes a whole subtree, depth
        // first.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i3 = 0; i3 < childCount; i3++) {
                View childAt = viewGroup.getChildAt(i3);
                childAt.getClass();
                applyTheme(palette, childAt);
            }
        }
    }

    public static final void setLabel(TextView textView, Context context, List list, int i, int i2) {
        // Joins the label string, a colon and the number; for example, a label of Contrast and a
        // value of 10 give Contrast: 10.
        textView.setText(context.getString(((Number) list.get(i)).intValue()) + ": " + i2);
    }

    public int dp(int value) {
        // Converts dp to pixels by the display density and truncates; for example, 12 dp at
        // density 2.75 gives 33.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public TextView createLabel(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(15.0f);
        textView.setTextColor(((DiPlayPalette) this.theme).overlayPrimaryText);
        return textView;
    }
}
