package unnamed;

import android.content.res.Configuration;
import android.os.SystemClock;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.R;

/**
 * Posted to the activity's handler; classId picks the step: 0 connection ended, 1 session started,
 * 2 arm the stability check, anything else runs that check. Every step first compares id with
 * activity.connectionId, so tasks from an earlier connection do nothing.
 */
public final class CarPlaySessionTask implements Runnable {
    // Selects which session step this task runs.
    public final int classId;
    public final AirPlayConnection connection;
    public final int id;
    public final CarPlayHostActivity activity;

    public CarPlaySessionTask(CarPlayHostActivity activity, AirPlayConnection connection, int id) {
        this.classId = 0;
        this.connection = connection;
        this.id = id;
        this.activity = activity;
    }

    public CarPlaySessionTask(int id, CarPlayHostActivity activity, AirPlayConnection connection, int classId) {
        this.classId = classId;
        this.id = id;
        this.activity = activity;
        this.connection = connection;
    }

    @Override
    public final void run() {
        CarPlayHostActivity activity = this.activity;
        ResultHolder connectionInfo;
        AirPlayConnection connection = this.connection;
        int id = this.id;
        switch (this.classId) {
            case 0:
                // Tear down only when the ended connection is the live one or none is recorded; a
                // stale connection ending must not reset the live session.
                if (activity.carPlayConnection == null || activity.carPlayConnection == connection) {
                    if (id != activity.connectionId || activity.active) {
                        return;
                    }
                    activity.connectionInfo.value = null;
                    activity.carPlayConnection = null;
                    CarPlaySession.isStarted = false;
                    // The listener fires only on a real transition, so a repeated end event does
                    // not notify twice.
                    if (SessionActiveState.active) {
                        SessionActiveState.active = false;
                        StateListener listener = SessionActiveState.listener;
                        if (listener != null) {
                            listener.run();
                        }
                    }
                    activity.debugMode = false;
                    activity.updateCallPopupState();
                    // The video is gone: the HUD leaves projection mode, and the outputs stop with
                    // the session's route cleared (the next session starts them again).
                    OutputManager.setProjectionMode(false);
                    OutputManager.reset(false);
                    // While finishing, only the pending-config flag is set; stream ids, secure
                    // flag and the reconnect are left alone.
                    if (activity.finishing) {
                        activity.hasPendingConfig = true;
                        return;
                    }
                    activity.activeStreamIds.clear();
                    DiPlayState.setSecureFlag(false);
                    activity.setStatusFromResource(R.string.carplay_session_ended_reconnecting);
                    activity.logDiagnostic("AirPlay session ended; reconnecting from scratch");
                    activity.scheduleStartupRetry("AirPlay session ended", null, "AirPlay session ended");
                    return;
                }
                activity.logDiagnostic("Non-active AirPlay connection ended; keeping the live session");
                return;
            case 1:
                if (id != activity.connectionId) {
                    return;
                }
                activity.carPlayConnection = connection;
                CarPlaySession.isStarted = true;
                // The session's phone connection carries its commands (keys, Siri, calls) on this one.
                Connection2 core = activity.connection;
                if (core != null) {
                    core.activeConnection = connection;
                    activity.publishSession();
                }
                if (!SessionActiveState.active) {
                    SessionActiveState.active = true;
                    StateListener listener = SessionActiveState.listener;
                    if (listener != null) {
                        listener.run();
                    }
                }
                activity.updateConnectionHelp(null);
                activity.debugMode = true;
                activity.updateCallPopupState();
                // The video shows: the car's outputs run and the HUD is in projection mode.
                OutputManager.init(activity);
                OutputManager.setProjectionMode(true);
                activity.currentMode = 0;
                ChannelAction requestedTheme = ChannelAction.SESSION_ACTIVE;
                Configuration configuration = activity.getResources().getConfiguration();
                activity.logThemeSample(requestedTheme, configuration);
                activity.applyThemeRequest(requestedTheme);
                activity.applyCardTheme();
                // In layout mode 2 a change in CarPlay readiness since the cached value forces a
                // restart; a null cached value never triggers one.
                if (AppPrefs.getClusterLayoutMode(activity) == 2 && activity.cachedCarPlayFlag != null && !activity.cachedCarPlayFlag.equals(activity.isCarPlayReady())) {
                    String str = "Cluster small-window navi " + (activity.isCarPlayReady() ? "on" : "off");
                    activity.scheduleStartupRetry(str, null, str);
                }
                if (activity.finishing) {
                    return;
                }
                activity.logDiagnostic("AirPlay session active");
                return;
            case 2:
                // Arm only for the live connection and not while a connect is in progress.
                if (id != activity.connectionId || activity.carPlayConnection != connection || activity.connecting.get()) {
                    return;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                connectionInfo = activity.connectionInfo;
                // At most one delayed check per connection: once armed, later calls return until
                // case 0 clears the value.
                if (connectionInfo.value == connection) {
                    return;
                }
                connectionInfo.value = connection;
                // timeUs receives elapsedRealtime milliseconds, matching the 60000 ms comparison
                // in the check step.
                connectionInfo.timeUs = elapsedRealtime;
                // Runs the check step 60 s later with the same id and connection.
                activity.mainHandler.postDelayed(new CarPlaySessionTask(id, activity, connection, 3), 60000L);
                return;
            default:
                if (id != activity.connectionId || activity.carPlayConnection != connection || activity.connecting.get() || !CarPlaySession.INSTANCE.isHost(activity)) {
                    return;
                }
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                connectionInfo = activity.connectionInfo;
                // Re-checked because the connection may have changed or been re-armed while the
                // task waited; it needs the same connection and at least 60000 ms since arming.
                if (connectionInfo.value != connection || elapsedRealtime2 - connectionInfo.timeUs < 60000) {
                    return;
                }
                // Zeroing the index restarts the retry budget once the session has stayed up for a
                // minute.
                connectionInfo.index = 0;
                activity.logDiagnostic("wireless startup retry budget reset after stable video session");
                return;
        }
    }
}
