/*
 * Carries out one deferred action on the activity, picked by taskId when run is called: deferred
 * start-up, vehicle auto-validation, starting a connection in the saved or a fixed mode, wheel key
 * access checks, a Wi-Fi Direct group query, a USB resume, or hiding the reconnect hint. The task
 * keeps no state beyond its two final fields. It reads and writes flags on the activity, such as
 * the auto-validation flags and usbResumeJob, and these flags stop case 1 and case 8 from starting
 * the same work twice. Cases 6, 10 and 14 pass their check result to the UI thread through
 * runOnUiThread.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.WheelKeyService;
import com.ralbetia.app.R;

import java.util.Iterator;

public final class ActivityActionTask implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 14 have their own cases; any other value reaches the
     * default branch, which can only hide the reconnect hint.
     */
    public final int taskId;
    public final DiPlayActivity activity;

    public ActivityActionTask(final int taskId, final DiPlayActivity activity) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                activity.runDeferredStartup();
                break;
            case 1:
                // The request flag is cleared first, so a request is pending afterwards only if
                // this run defers validation below.
                activity.autoValidationRequested = false;
                if (VehicleDetector.isByd13(activity)) {
                    final Context applicationContext = activity.getApplicationContext();
                    final BydVehicleCapabilities caps = VehicleDisplayHelper.instance.loadVehicleProbe(applicationContext);
                    if (caps != null) {
                        // While a connection is being made or a session is active, validation is
                        // not started. Setting the request flag records that it is still wanted.
                        if (!activity.connectionInProgress && !activity.isSessionActive()) {
                            if (activity.autoValidationRunning) {
                                // Run again once the current validation has finished.
                                activity.autoValidationRequested = true;
                            } else if (!activity.autoValidationStarted) {
                                // Both flags are set before the thread starts. A second run of
                                // case 1 in the meantime therefore takes the request branch
                                // instead of launching another validation. While
                                // autoValidationStarted stays set, no further validation starts
                                // here.
                                activity.autoValidationStarted = true;
                                activity.autoValidationRunning = true;
                                activity.autoValidationAttempt++;
                                // The attempt number is copied now, so the background task keeps
                                // the value from this start even if the counter changes later.
                                final int attempt = activity.autoValidationAttempt;
                                Log.i("DiPlay-BYD13",
                                        "automatic vehicle validation starting savedFirmware=".concat(caps.firmwareKey));
                                // The settings screen is redrawn only when it is both the current
                                // screen and active.
                                if (ObjectEquality.areEqual(activity.currentScreen, "settings") && activity.screenActive) {
                                    activity.refreshUi();
                                }
                                VehicleDisplayHelper.runInThread("diplay-byd13-auto-validate", new AutoValidationTask(attempt, 1, activity, caps));
                            }
                        } else {
                            activity.autoValidationRequested = true;
                        }
                    }
                }
                break;
            case 2:
                // A connection is tried only while the activity is in the foreground, unlike cases
                // 9 and 13, which try unconditionally.
                if (activity.foreground) {
                    activity.tryConnect();
                }
                break;
            case 3: {
                // A missing preference gives null, and null equals no mode's key, so the loop
                // leaves mode null.
                final String savedMode = activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getString("default_connection_mode", null);
                ConnectionMode mode = null;
                final Iterator iterator = ConnectionMode.entries.iterator();
                while (iterator.hasNext()) {
                    final ConnectionMode candidate = (ConnectionMode) iterator.next();
                    if (candidate.key.equals(savedMode)) {
                        mode = candidate;
                        break;
                    }
                }
                // Example: a saved key that no ConnectionMode has, or no saved key at all, ends up
                // as LAST_USED.
                if (mode == null) {
                    mode = ConnectionMode.LAST_USED;
                }
                final boolean lastWireless = ConnectionHistory.wasLastWireless(activity);
                final boolean wireless;
                // The branch goes by ordinal, so it depends on the declaration order of
                // ConnectionMode. Ordinal 0 follows the last connection type, 1 forces wireless
                // and 2 forces non-wireless.
                switch (mode.ordinal()) {
                    case 0:
                        wireless = lastWireless;
                        break;
                    case 1:
                        wireless = true;
                        break;
                    case 2:
                        wireless = false;
                        break;
                    // Any other ordinal is reported through ErrorReporter, and no connection
                    // starts.
                    default:
                        ErrorReporter.noWhenBranchMatched();
                        return;
                }
                activity.startConnection(wireless);
                break;
            }
            // Cases 4 and 5 both start a wireless connection directly, with no preference lookup.
            case 4:
                activity.startConnection(true);
                break;
            case 5:
                activity.startConnection(true);
                break;
            case 6: {
                // The access check result goes to the UI thread tagged with variant 1. Case 14
                // does the same with variant 3.
                final WheelKeyStatus status = WheelKeyAccess.check(activity, true);
                activity.runOnUiThread(new WheelKeyStatusTask(status, activity, 1));
                break;
            }
            case 7: {
                final WifiP2pManager manager = activity.getSystemService(WifiP2pManager.class);
                // A null manager means the system offers no Wi-Fi Direct service, so only a
                // message is shown.
                if (manager == null) {
                    final String message = activity.getString(R.string.this_head_unit_does_not_support_wi_fi_direct);
                    message.getClass();
                    activity.showMessage(message);
                } else {
                    // The channel is bound to the main looper, so its callbacks, including those
                    // to GroupInfoHandler, arrive on the main thread.
                    final WifiP2pManager.Channel channel = manager.initialize(activity, activity.getMainLooper(), null);
                    try {
                        manager.requestGroupInfo(channel, new GroupInfoHandler(channel, activity, manager));
                    } catch (SecurityException e) {
                        channel.getClass();
                        // When the request throws SecurityException, the channel is closed so it
                        // does not stay open. The user is then shown a dialog asking for the
                        // nearby-devices or location permission.
                        P2pChannels.close(channel);
                        final String title = activity.getString(R.string.wireless_permissions);
                        title.getClass();
                        final String body = activity.getString(R.string.allow_nearby_devices_and_on_older_android_versions_locatio);
                        body.getClass();
                        activity.showPermissionDialog(title, body);
                    }
                }
                break;
            }
            case 8:
                // The pending flag is cleared on every run, even when no resume starts.
                activity.usbAutoResumePending = false;
                // A resume starts only on the settings screen, with a non-empty serverHost and no
                // job already stored. Storing the returned job blocks a second start.
                if (ObjectEquality.areEqual(activity.currentScreen, "settings") && activity.serverHost.length() != 0 && activity.usbResumeJob == null) {
                    activity.usbAutoResumeStarted = true;
                    activity.usbResumeJob = activity.startUsbResume();
                }
                break;
            case 9:
                activity.tryConnect();
                break;
            case 10: {
                final WheelKeyStatus status = WheelKeyAccess.check(activity, true);
                // Only a status other than READY is passed on to the UI thread.
                if (status != WheelKeyStatus.READY) {
                    activity.runOnUiThread(new WheelKeyStatusTask(activity, status, 2));
                }
                break;
            }
            case 11:
                // The check runs for its effects only, and its result is dropped.
                WheelKeyAccess.check(activity, true);
                break;
            case 12:
                activity.refreshUi();
                break;
            case 13:
                activity.tryConnect();
                break;
            case 14: {
                final WheelKeyStatus status = WheelKeyAccess.check(activity, true);
                activity.runOnUiThread(new WheelKeyStatusTask(status, activity, 3));
                break;
            }
            default:
                // The hint is hidden only when it is enabled, the activity is in the foreground,
                // and there is neither an active session nor a connected device.
                if (activity.reconnectHintEnabled && activity.foreground) {
                    final boolean hasSession = activity.activeSession != null;
                    final WheelKeyService service = WheelKeyService.activeService;
                    // A missing active service counts the same as a service with no connected
                    // device.
                    final boolean hasDevice = (service != null ? service.connectedDevice : null) != null;
                    if (!hasSession && !hasDevice) {
                        activity.setReconnectHintVisible(false);
                    }
                }
                break;
        }
    }
}
