package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.Calendar;

/**
 * Follows the CarPlay night-mode source chosen under "carplay_night_mode": the ambient light
 * sensor (with its lux threshold and delay) or the daily night schedule. The car's own signal
 * (SYSTEM) needs nothing from here, so night is reported off. Each change of night state goes to
 * onNightChanged with a Boolean. Everything runs on the main thread.
 */
public final class ScheduleTask {
    public final LightSensorListener sensorListener;
    // payload is the main-thread Handler.
    public final Chunk handlerHolder;
    public final CarPlayStateSetter onNightChanged;
    // Applies lastResult once the ambient delay has passed (DispatchRunnable2 kind 16).
    public final DispatchRunnable2 dispatchTask = new DispatchRunnable2(this, 16);
    // Re-checks the schedule each minute (DispatchRunnable3 kind 4).
    public final DispatchRunnable3 scheduleCheck = new DispatchRunnable3(this, 4);
    public boolean active;
    public boolean sensorRegistered;
    public ScheduleType mode = ScheduleType.SYSTEM;
    public IntValueHolder threshold = new IntValueHolder(30);
    public int delaySeconds;
    // The night state last reported (the light reading's hysteresis starts from it).
    public boolean wasAbove;
    // The night state waiting for the ambient delay, or null.
    public Boolean lastResult;

    public ScheduleTask(LightSensorListener sensorListener, Chunk handlerHolder, boolean night, CarPlayStateSetter onNightChanged) {
        this.sensorListener = sensorListener;
        this.handlerHolder = handlerHolder;
        this.wasAbove = night;
        this.onNightChanged = onNightChanged;
        sensorListener.lightListener = new ActionHandler(1, this, ScheduleTask.class, "onLux", "onLux(F)V", 0, 13);
        // The first reading is posted: the host stores this task only after the constructor
        // returns, and a change of state calls back into it.
        ((Handler) handlerHolder.payload).post(this::refresh);
    }

    /** Reads the night-mode settings again and follows the chosen source. */
    public final void refresh() {
        Context context = onNightChanged.host;
        Handler handler = (Handler) handlerHolder.payload;
        SharedPreferences prefs = context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
        mode = AppPrefs.nightModeSource(context);
        threshold = AppPrefs.ambientThreshold(context);
        delaySeconds = Math.max(0, prefs.getInt("carplay_night_ambient_delay_seconds", 0));
        active = true;
        handler.removeCallbacks(scheduleCheck);
        boolean listen = mode == ScheduleType.AMBIENT && sensorListener.lightSensor != null;
        if (listen != sensorRegistered) {
            SensorManager sensorManager = sensorListener.sensorManager;
            if (listen) {
                sensorManager.registerListener(sensorListener, sensorListener.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                sensorManager.unregisterListener(sensorListener);
                handler.removeCallbacks(dispatchTask);
                lastResult = null;
            }
            sensorRegistered = listen;
        }
        if (mode == ScheduleType.SCHEDULE) {
            execute();
        } else if (mode == ScheduleType.SYSTEM) {
            apply(Boolean.FALSE);
        }
    }

    /** Reports night while the time of day is inside the schedule, then checks again next minute. */
    public final void execute() {
        SharedPreferences prefs = onNightChanged.host.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
        int start = prefs.getInt("carplay_night_start_minute", 19 * 60);
        int end = prefs.getInt("carplay_night_end_minute", 7 * 60);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // A range whose end is before its start runs past midnight; equal bounds mean no night.
        boolean night = start <= end ? minute >= start && minute < end : minute >= start || minute < end;
        Handler handler = (Handler) handlerHolder.payload;
        // Posted before reporting, since the report refreshes this task and posts again.
        handler.removeCallbacks(scheduleCheck);
        handler.postDelayed(scheduleCheck, 60000L - System.currentTimeMillis() % 60000L);
        apply(Boolean.valueOf(night));
    }

    /** Reports the night state when it differs from the last one reported. */
    public final void apply(Boolean night) {
        boolean value = night.booleanValue();
        if (value == wasAbove) {
            return;
        }
        wasAbove = value;
        onNightChanged.invoke(night);
    }
}
