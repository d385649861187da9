package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Adds rows to a settings layout of the activity. Kind 3 adds number rows: the row shows
 * "label: value" (0 reads "automatic") and a tap asks for a new whole number within min..max,
 * which goes to onChange before the row shows it.
 */
public final class ActivityLayoutTask {
    public final DiPlayActivity activity;
    public final int kind;
    public final LinearLayout layout;

    public ActivityLayoutTask(DiPlayActivity activity, int kind, LinearLayout layout) {
        this.activity = activity;
        this.kind = kind;
        this.layout = layout;
    }

    public void addNumberRow(String label, int value, int min, int max, OneArgFunction onChange) {
        TextView row = new TextView(activity);
        row.setTextSize(16);
        row.setTextColor(activity.palette.primaryText);
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        show(row, label, value);
        row.setOnClickListener(v -> {
            EditText input = new EditText(activity);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(String.valueOf(row.getTag() instanceof Integer ? (Integer) row.getTag() : value));
            new AlertDialog.Builder(activity)
                    .setTitle(label)
                    .setView(input)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        int entered;
                        try {
                            entered = Integer.parseInt(input.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        entered = MathUtils.clamp(entered, min, max);
                        onChange.a(entered);
                        show(row, label, entered);
                    })
                    .show();
        });
        layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private static void show(TextView row, String label, int value) {
        row.setTag(value);
        row.setText(label + ": " + (value == 0 ? "automatic" : String.valueOf(value)));
    }
}
