/*
 * Handles a picked time for one end of the night schedule. It converts hour and minute into
 * minutes since midnight and rejects a value equal to the other end. Otherwise it saves the new
 * range to shared preferences, updates the label and posts a follow-up activity action.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/** Time-picker callback: sets one edge of the night schedule, stores it and refreshes its label. */
public final class NightScheduleTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final boolean editingStart;
    public final TimeRange range;
    public final DiPlayActivity activity;
    public final BaselineTextView label;
    public final String timeFormat;

    public NightScheduleTimeListener(boolean editingStart, TimeRange range, DiPlayActivity activity, BaselineTextView label, String timeFormat) {
        this.editingStart = editingStart;
        this.range = range;
        this.activity = activity;
        this.label = label;
        this.timeFormat = timeFormat;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int otherMinutes;
        TimeRange timeRange = this.range;
        int v1 = timeRange.startMinute;
        int v2 = timeRange.endMinute;
        // Minutes since midnight, e.g. 22:30 gives 22*60+30 = 1350.
        int minutes = (i * 60) + i2;
        boolean editingStart = this.editingStart;
        if (!editingStart) {
            otherMinutes = v1;
        } else {
            otherMinutes = v2;
        }
        DiPlayActivity activity = this.activity;
        // Start and end may not be equal; such a choice only shows a message, and nothing is
        // stored or relabeled.
        if (minutes == otherMinutes) {
            String string = activity.getString(R.string.carplay_night_schedule_same_time);
            string.getClass();
            activity.showMessage(string);
            return;
        }
        if (editingStart) {
            timeRange = new TimeRange(minutes, v2);
        } else {
            timeRange = new TimeRange(v1, minutes);
        }
        SettingsEntry settings = AppSettings.CURRENT;
        // Both ends are written together in one edit, so the stored pair always matches; apply
        // commits the edit without blocking this callback.
        activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("carplay_night_start_minute", timeRange.startMinute).putInt("carplay_night_end_minute", timeRange.endMinute).apply();
        // The label shows the newly picked time, formatted with the given pattern.
        String text = DiPlayActivity.formatMinutes(minutes, this.timeFormat);
        this.label.setText(text);
        // Posting action 9 to the activity handler runs it after this callback returns, on the
        // handler's thread.
        activity.handler.post(new ActivityActionTask(9, activity));
    }
}
