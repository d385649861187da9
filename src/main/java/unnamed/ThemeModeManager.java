/*
 * Works out the theme mode, 0 for day and 1 for night, and queues it on ConnectClient as a
 * protobuf message. When the judge mode from VehicleAudioState is 1, the mode comes from
 * DayNightController's last broadcast; otherwise it comes from the local hour. register must run
 * first, because it stores the application context and a main-looper Handler that
 * onConnectionAttached needs to post its delayed tasks. refreshAndSend sends only while
 * ConnectClient is connected and the mode has changed or force is set. sendThemeMode records
 * lastThemeMode only after the message was queued.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.baidu.carlife.protobuf.CarlifeThemeChangeProto;
import com.baidu.carlifevehicle.CarlifeActivity;

import java.util.Calendar;

public final class ThemeModeManager {
    /**
     * Delays in milliseconds for the three tasks that onConnectionAttached posts.
     */
    public static final long[] DELAYS_MS = {1000, 3000, 8000};
    public static ThemeModeManager instance;
    public Context context;
    public Handler handler;
    public boolean registered;
    /**
     * -1 means nothing has been queued yet, so the first refreshAndSend always sends.
     */
    public int lastThemeMode = -1;
    public final DispatchRunnable3 refreshRunnable = new DispatchRunnable3(this, 2);

    public static int getTimeBasedMode() {
        // Field 11 is Calendar.HOUR_OF_DAY. Hours 7 through 18 give day (0), so 6:59 and 19:00
        // both give night (1).
        int hour = Calendar.getInstance().get(11);
        int i = (hour >= 7 && hour < 19) ? 0 : 1;
        AppLog.traceError("BrightnessUtils", "[THEME] byTime hour=" + hour + " (day=7:00-19:00) -> " + i);
        return i;
    }

    public static int getVehicleThemeMode() {
        int i = VehicleAudioState.getThemeJudgeMode();
        if (i != 1) {
            return getTimeBasedMode();
        }
        DayNightController dayNightController = DayNightController.getInstance();
        synchronized (dayNightController) {
            i = dayNightController.lastMode;
        }
        // A lastMode of -1 means no broadcast has arrived yet, so the local hour decides instead.
        if (i == -1) {
            AppLog.traceError("BrightnessUtils", "[THEME] byVehicleBroadcast 还没收到过 ⇒ 回落 byTime");
            return getTimeBasedMode();
        }
        // Only 1 maps to night; any other received value counts as day.
        int mode = (i == 1 ? 1 : 0);
        AppLog.traceError("BrightnessUtils", "[THEME] byVehicleBroadcast -> " + mode);
        return mode;
    }

    /**
     * The method is static synchronized, and the inner block locks the same class monitor, so the
     * single instance is created only once.
     */
    public static synchronized ThemeModeManager getInstance() {
        ThemeModeManager themeModeManager;
        synchronized (ThemeModeManager.class) {
            if (instance == null) {
                instance = new ThemeModeManager();
            }
            themeModeManager = instance;
        }
        return themeModeManager;
    }

    public static void syncVehicleSource() {
        try {
            DayNightController dayNightController = DayNightController.getInstance();
            if (VehicleAudioState.getThemeJudgeMode() == 1) {
                dayNightController.startBroadcast();
            } else {
                dayNightController.stopBroadcast();
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("[THEME] syncVehicleSource fail: "), "BrightnessUtils");
        }
    }

    /**
     * Returns the last mode sent when it is 0 or 1. Otherwise it asks getVehicleThemeMode and
     * returns 1 only if that gives 1. An exception or any other value gives 0, and the result is
     * not stored.
     */
    public final int getCurrentThemeMode() {
        int i = this.lastThemeMode;
        if (i != 0 && i != 1) {
            i = 0;
            int vehicleThemeMode = 0;
            try {
                vehicleThemeMode = getVehicleThemeMode();
            } catch (Exception ignored) {
            }
            if (vehicleThemeMode == 1) {
                return 1;
            }
        }
        return i;
    }

    public final synchronized void register(CarlifeActivity ctx) {
        // A second call, or a call with a null activity, changes nothing.
        if (this.registered || ctx == null) {
            return;
        }
        try {
            this.context = ctx.getApplicationContext();
            this.context.getContentResolver();
            this.handler = new Handler(Looper.getMainLooper());
            // registered is set before the vehicle source setup, so a failure in that setup does
            // not allow a retry. A failure before this line leaves registered false, and a later
            // call tries again.
            this.registered = true;
            AppLog.traceError("BrightnessUtils", "[THEME] observers registered (判定方式=" + VehicleAudioState.OVERLAY_MODE_NAMES[VehicleAudioState.getThemeJudgeMode()] + ")");
            try {
                DayNightController dayNightController = DayNightController.getInstance();
                Context application = this.context;
                // The context is written under the controller's own lock, the same lock
                // getVehicleThemeMode holds when it reads lastMode.
                synchronized (dayNightController) {
                    if (application != null) {
                        dayNightController.context = application.getApplicationContext();
                    }
                }
                syncVehicleSource();
            } catch (Exception e) {
                AppLog.error("BrightnessUtils", "[THEME] vehicle source init fail: " + e.getMessage());
            }
            // The first refresh runs 60 seconds after registration.
            this.handler.postDelayed(this.refreshRunnable, 60000L);
        } catch (Exception e2) {
            AppLog.error("BrightnessUtils", "[THEME] init fail: " + e2.getMessage());
        }
    }

    public final void onConnectionAttached() {
        // Before register, handler is null and nothing is scheduled.
        if (this.handler == null) {
            AppLog.error("BrightnessUtils", "[THEME] onConnectionAttached before init, skip");
            return;
        }
        for (long j : DELAYS_MS) {
            // Each task is built with the same delay it is posted with: 1000, 3000 and 8000 ms.
            this.handler.postDelayed(new CarlifeTask(this, j, 0), j);
        }
    }

    public final void refreshAndSend(String trigger, boolean force) {
        try {
            if (!ConnectClient.getInstance().connected) {
                AppLog.traceError("BrightnessUtils", "[THEME] skip (not connected) from=".concat(trigger));
                return;
            }
            int vehicleThemeMode = getVehicleThemeMode();
            if (vehicleThemeMode < 0) {
                return;
            }
            // force sends even when the mode equals lastThemeMode.
            if (force || vehicleThemeMode != this.lastThemeMode) {
                sendThemeMode(vehicleThemeMode, trigger);
            } else {
                AppLog.traceError("BrightnessUtils", "[THEME] skip (unchanged) mode=" + vehicleThemeMode + " from=" + trigger);
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("[THEME] refreshAndSend fail: "), "BrightnessUtils");
        }
    }

    public final boolean sendThemeMode(int mode, String trigger) {
        try {
            CarlifeThemeChangeProto.CarlifeThemeChange themeChange = CarlifeThemeChangeProto.CarlifeThemeChange.newBuilder().setThemeModes(mode).build();
            ProtocolMessage protocolMessage = new ProtocolMessage(true);
            protocolMessage.setMessageId(98424);
            protocolMessage.data = themeChange.toByteArray();
            protocolMessage.setLength(themeChange.getSerializedSize());
            // The ProtocolMessage travels as the obj of an android.os.Message whose what is the
            // message id and whose arg1 is 1001. enqueue reports whether it was queued.
            boolean queued = ConnectClient.getInstance().enqueue(Message.obtain(null, protocolMessage.messageId, 1001, 0, protocolMessage));
            StringBuilder sb = new StringBuilder("[THEME] send themeModes=");
            sb.append(mode);
            sb.append(" (");
            sb.append(mode == 1 ? "night" : "day");
            sb.append(") from=");
            sb.append(trigger);
            sb.append(" queued=");
            sb.append(queued);
            sb.append(" (queued=false 表示没进本地服务队列)");
            AppLog.traceError("BrightnessUtils", sb.toString());
            // A failed enqueue leaves lastThemeMode as it was, so the next refreshAndSend with the
            // new mode sees a change and sends again. The icon task is posted only after a
            // successful enqueue, and it runs on the icon view's thread.
            if (queued && (mode == 0 || mode == 1)) {
                this.lastThemeMode = mode;
                FloatingWindow floatingWindow = FloatingWindow.instance();
                View imageView = floatingWindow.icon;
                if (imageView != null) {
                    imageView.post(new IconPositionTask(floatingWindow, 0));
                }
            }
            return queued;
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("[THEME] send fail: "), "BrightnessUtils");
            return false;
        }
    }
}
