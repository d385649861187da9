package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.LinkedHashSet;

/**
 * Wires the buttons of a settings dialog once it shows, so that Save can keep the dialog open on
 * bad input. Kind 0: the ambient switch delay (seconds); 1: the custom resolution (percent); both
 * read an int in range and hand it to the setter. Kind 2: the ambient light threshold (lux).
 * Kind 3: the ambient palette, saved into the ambient settings being edited.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private static final int DEFAULT_DELAY_SECONDS = 0;
    private static final int DEFAULT_RESOLUTION_PERCENT = 100;
    private static final int DEFAULT_THRESHOLD_LUX = 30;

    public final int kind;
    public final BaselineTextView valueView;
    public final AlertDialog dialog;
    public final DiPlayActivity activity;
    public final String title;
    public final EditText input;
    public final Function0 getter;
    public final OneArgFunction setter;
    public final IntRange range;
    public final ValueHolder selected;
    public final boolean[] checked;

    public DialogShowListener(int kind, BaselineTextView valueView, Function0 getter, OneArgFunction setter, IntRange range,
            AlertDialog dialog, EditText input, DiPlayActivity activity, String title) {
        this(kind, valueView, dialog, activity, title, input, getter, setter, range, null, null);
    }

    public DialogShowListener(BaselineTextView valueView, AlertDialog dialog, EditText input, DiPlayActivity activity, String title) {
        this(2, valueView, dialog, activity, title, input, null, null, new IntRange(0, 10000, 1), null, null);
    }

    public DialogShowListener(BaselineTextView valueView, ValueHolder selected, AlertDialog dialog, DiPlayActivity activity, boolean[] checked) {
        this(3, valueView, dialog, activity, null, null, null, null, null, selected, checked);
    }

    private DialogShowListener(int kind, BaselineTextView valueView, AlertDialog dialog, DiPlayActivity activity, String title,
            EditText input, Function0 getter, OneArgFunction setter, IntRange range, ValueHolder selected, boolean[] checked) {
        this.kind = kind;
        this.valueView = valueView;
        this.dialog = dialog;
        this.activity = activity;
        this.title = title;
        this.input = input;
        this.getter = getter;
        this.setter = setter;
        this.range = range;
        this.selected = selected;
        this.checked = checked;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (kind == 3) {
            if (neutral != null) {
                neutral.setOnClickListener(view -> selectAll());
            }
            save.setOnClickListener(view -> savePalette());
            return;
        }
        if (neutral != null) {
            neutral.setOnClickListener(view -> input.setText(String.valueOf(defaultValue())));
        }
        save.setOnClickListener(view -> saveNumber());
    }

    private int defaultValue() {
        switch (kind) {
            case 0:
                return DEFAULT_DELAY_SECONDS;
            case 1:
                return DEFAULT_RESOLUTION_PERCENT;
            default:
                return DEFAULT_THRESHOLD_LUX;
        }
    }

    // A value that is not a whole number in range keeps the dialog open with an error on the field.
    private void saveNumber() {
        int value;
        try {
            value = Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = Integer.MIN_VALUE;
        }
        if (value < range.min || value > range.max) {
            input.setError(range.min + "–" + range.max);
            return;
        }
        String summary;
        switch (kind) {
            case 0:
                setter.a(value);
                summary = activity.getString(R.string.ambient_delay_summary, String.valueOf(value));
                break;
            case 1:
                setter.a(value);
                summary = activity.getString(R.string.custom_resolution_summary, String.valueOf(value));
                break;
            default:
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("ambient_lux_threshold", value).apply();
                summary = activity.getString(R.string.ambient_light_threshold_summary, value);
                break;
        }
        valueView.setText(activity.getString(R.string.contrib_audio_home_choice_summary, title, summary));
        dialog.dismiss();
    }

    private void selectAll() {
        ListView list = dialog.getListView();
        for (int i = 0; i < checked.length; i++) {
            checked[i] = true;
            if (list != null) {
                list.setItemChecked(i, true);
            }
        }
    }

    // Index i of checked stands for colour i + 1.
    private void savePalette() {
        LinkedHashSet palette = new LinkedHashSet();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                palette.add(i + 1);
            }
        }
        AmbientConfig config = (AmbientConfig) selected.value;
        selected.value = AmbientConfig.copyWith(config, false, false, null, null, palette, false, 0, 0, 0, null, 1023 & ~16);
        valueView.setText(activity.getString(R.string.settings_ambient_palette_summary, palette.size()));
        dialog.dismiss();
    }
}
