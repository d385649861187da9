/*
 * Runs one of four deferred jobs, chosen by a kind that each constructor fixes. Kind 0 sends a
 * four-byte stream-flags message, and optionally a second one, over an AirPlay connection that is
 * still current. Kind 1 tears down a CarPlay host session with its executors and services, and
 * kills the process when its stop flag is set. Kind 2 shows the result of an ADB switch on the
 * DiPlay activity. Kind 3 runs a connection's serve loop. The slots owner, subject, token, extra
 * and flag are untyped, and run casts each back to the type its kind's constructor put in.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.DiPlaySessionService;
import com.evvelin.xcertplay.network.CarPlayVpnService;
import com.ralbetia.app.R;

import java.util.List;

public final class ConnectionTask implements Runnable {
    /**
     * Set once by the constructor that was used (0 to 3); run returns without doing anything for
     * any other value.
     */
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object token;
    public final boolean flag;

    /**
     * Kind 0: token is later compared by identity with the connection's current session, so it
     * must be the very session object seen when the task was queued.
     */
    public ConnectionTask(Connection2 self, AirPlayConnection data, Object token, StreamFlags flags, boolean send) {
        this.kind = 0;
        this.owner = self;
        this.subject = data;
        this.token = token;
        this.extra = flags;
        this.flag = send;
    }

    @Override
    public final void run() {
        int type = this.kind;

        if (type != 0) {
            if (type == 3) {
                ((AirPlayConnection) this.subject).serve();
                return;
            }
            if (type == 1) {
                Connection2 connection = (Connection2) this.owner;
                SessionManager manager = (SessionManager) this.subject;
                CarPlayHostActivity controller = (CarPlayHostActivity) this.token;
                boolean stop = this.flag;
                ValueProvider3 cleanup = (ValueProvider3) this.extra;

                if (connection != null) {
                    connection.close();
                }
                // Read only after close, and true when there was no connection at all.
                final boolean success = connection == null || connection.closedCleanly();
                if (manager != null) {
                    controller.releaseSession(manager);
                }
                // The session executor is shut down only after the manager has been released
                // through the controller.
                controller.sessionExecutor.shutdown();
                if (stop) {
                    controller.getApplicationContext()
                            .stopService(new Intent(controller.getApplicationContext(), CarPlayVpnService.class));
                }
                // The clean flag is stored in the static field before the log line and service
                // stop, whatever the value of stop.
                EngineEvents.lastShutdownClean = success;
                Log.i("xcertplay-usb", "shutdown complete clean=" + success);
                controller.getApplicationContext().stopService(new Intent(controller.getApplicationContext(), DiPlaySessionService.class));
                controller.backgroundExecutor.shutdown();

                // The cleanup provider is handed to the main thread inside a kind-7 LambdaTask
                // rather than run here.
                controller.mainHandler.post(new LambdaTask(7, cleanup));

                if (stop) {
                    // Killing the current process is the last step, after both services have been
                    // told to stop and both executors shut down.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return;
            }
            if (type != 2) {
                return;
            }

            DiPlayActivity diPlayActivity = (DiPlayActivity) this.owner;
            boolean success = this.flag;
            List<String> actions = (List<String>) this.subject;
            ValueHolder wordHolder = (ValueHolder) this.token;
            Releasable callback = (Releasable) this.extra;

            // Cleared before the finishing check, so the running flag drops even when the activity
            // is going away.
            diPlayActivity.adbSwitchRunning = false;
            if (!diPlayActivity.isFinishing() && !diPlayActivity.isDestroyed()) {
                int resId;
                if (success) {
                    // On success the message depends only on whether the action list is empty.
                    resId = actions.isEmpty() ? R.string.adb_access_ready : R.string.hotspot_permission_granted;
                } else {
                    // Failure text follows the pairing status ordinal: 1, 2 and 3 each have their
                    // own message, and 0 or any higher ordinal falls to the generic hotspot
                    // failure; e.g. ordinal 2 picks adb_off.
                    int ordinal = ((PairingStatus) wordHolder.value).ordinal();
                    switch (ordinal) {
                        case 1:
                            resId = R.string.adb_not_approved;
                            break;
                        case 2:
                            resId = R.string.adb_off;
                            break;
                        case 3:
                            resId = R.string.adb_pairing_only;
                            break;
                        default:
                            resId = R.string.hotspot_permission_failed;
                            break;
                    }
                }

                TextView statusView = diPlayActivity.adbStatusView;
                if (statusView != null) {
                    // On success the view always shows adb_access_ready, even when the message
                    // shown below is hotspot_permission_granted.
                    statusView.setText(success ? R.string.adb_access_ready : resId);
                }
                if (success) {
                    // The callback is released only on success.
                    callback.release();
                }
                diPlayActivity.refreshAdbStatus();
                String msg = diPlayActivity.getString(resId);
                diPlayActivity.showMessage(msg);
                diPlayActivity.updateControls();
                // A full UI refresh happens only when the settings screen is both current and
                // active.
                if (ObjectEquality.areEqual(diPlayActivity.currentScreen, "settings") && diPlayActivity.screenActive) {
                    diPlayActivity.refreshUi();
                }
            }
            return;
        }

        Connection2 connection = (Connection2) this.owner;
        AirPlayConnection conn = (AirPlayConnection) this.subject;
        Object tokenObj = this.token;
        StreamFlags flags = (StreamFlags) this.extra;
        boolean flagId = this.flag;

        // Sends nothing when the connection has closed or a different connection or session has
        // replaced the ones captured at queue time, so a stale task is silently dropped.
        if (!connection.closed) {
            if (connection.activeConnection == conn && conn.getSession() == tokenObj) {
                boolean hdr10 = flags.hdr10;
                boolean dolby = flags.dolby;
                // HDR10 sets bit 0 and Dolby sets bit 2; both give 5, Dolby alone gives 4.
                int val0 = (hdr10 ? 1 : 0) | (dolby ? 4 : 0);
                byte val1 = ByteCodec.encode(0);
                byte val2 = ByteCodec.encode(0);
                byte val3 = ByteCodec.encode(flags.codecId);
                // The payload is the raw flag bits, two encoded zeros, then the encoded codec id,
                // sent with the same fixed code as the follow-up message.
                byte[] flagsBuffer = new byte[]{(byte) val0, val1, val2, val3};
                conn.send(flagsBuffer, 707406379);

                // The optional second message starts with a raw zero byte followed by three
                // encoded zeros.
                if (flagId) {
                    byte idVal = ByteCodec.encode(0);
                    byte valZero = ByteCodec.encode(0);
                    byte valZero2 = ByteCodec.encode(0);
                    byte[] errorFlags = new byte[]{0, idVal, valZero, valZero2};
                    conn.send(errorFlags, 707406379);
                }
            }
        }
    }

    /** The control loop of one accepted AirPlay connection, on its own thread. */
    public ConnectionTask(AirPlayConnection connection, int unused) {
        // The int argument is not stored; every slot except subject stays null or false.
        this.kind = 3;
        this.owner = null;
        this.subject = connection;
        this.token = null;
        this.extra = null;
        this.flag = false;
    }

    /**
     * Kind 2: flag carries success, and the raw list holds the action strings that choose between
     * the two success messages.
     */
    public ConnectionTask(DiPlayActivity activity, boolean success, List actions, ValueHolder word, Releasable callback) {
        this.kind = 2;
        this.owner = activity;
        this.flag = success;
        this.subject = actions;
        this.token = word;
        this.extra = callback;
    }

    /**
     * Fourth object slot, meaning set by kind: stream flags (0), cleanup provider (1), release
     * callback (2), unused (3).
     */
    public final Object extra;

    /**
     * Kind 1: the connection and manager may be null, but the controller may not, since run uses
     * it unconditionally.
     */
    public ConnectionTask(Connection2 connection, SessionManager manager, CarPlayHostActivity controller, boolean stop, ValueProvider3 cleanup) {
        this.kind = 1;
        this.owner = connection;
        this.subject = manager;
        this.token = controller;
        this.flag = stop;
        this.extra = cleanup;
    }
}
