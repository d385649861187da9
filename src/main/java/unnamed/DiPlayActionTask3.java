/*
 * Runs one action on the owning activity, selected by the id fixed at construction. Most actions
 * change fields on the activity and then call refreshUi so the screen reflects them, or delegate
 * straight to an activity method. Update check and download start named background threads
 * carrying a freshly bumped request id, while install is submitted to the activity's install
 * executor with the current id. Settings export and the diagnostic report are built synchronously
 * and returned as bytes. Any exception, including checked ones, leaves provide unchanged through
 * rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.UsbAutoConfirmService;
import com.ralbetia.app.R;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one UI action chosen by id. Most branches return the shared Unit.INSTANCE value, 6 returns a
 * Boolean, 7 a built list, and 12 and 13 UTF bytes from Charsets.UTF_8. An id outside 0 to 24 dismisses the
 * panel, the same as 8.
 */
public final class DiPlayActionTask3 implements ValueProvider3 {
    /**
     * Selects the action; it does not change after construction, so the same instance always
     * performs the same action.
     */
    public final int id;
    public final DiPlayActivity activity;

    public DiPlayActionTask3(int id, DiPlayActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override // unnamed.ValueProvider3
    public final Object provide() {
        try {
            switch (this.id) {
                case 0: {
                    DiPlayActivity activity = this.activity;
                    // When the running package matches the fixed name, the update check is not
                    // started and only a fixed message is shown.
                    if (ObjectEquality.areEqual(activity.getPackageName(), "com.ralbetia.app")) {
                        activity.showMessage("合并版本请通过完整安装包更新");
                    } else {
                        // State and error are reset and the request id bumped before refreshUi, so
                        // the UI shows the checking state before the worker thread starts; each
                        // new check gets a distinct id.
                        activity.updateState = ConnectionStatus.CHECKING;
                        activity.updateError = null;
                        activity.updateRequestId++;
                        int requestId = activity.updateRequestId;
                        activity.refreshUi();
                        new Thread(new UpdateCheckTask(requestId, activity), "diplay-update-check").start();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    DiPlayActivity activity = this.activity;
                    // Download starts only once an update is known; otherwise the call does
                    // nothing.
                    if (activity.availableUpdate != null) {
                        ValueHolder valueHolder = new ValueHolder();
                        activity.updateState = ConnectionStatus.DOWNLOADING;
                        // Progress, downloaded uri, failure and error are cleared so nothing from
                        // an earlier attempt is shown while the new download runs.
                        activity.updateProgress = null;
                        activity.downloadedUri = null;
                        activity.downloadFailure = null;
                        activity.updateError = null;
                        activity.updateRequestId++;
                        int requestId = activity.updateRequestId;
                        activity.refreshUi();
                        new Thread(new ActionRunnable2(activity, valueHolder, requestId), "diplay-update-download").start();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    DiPlayActivity activity = this.activity;
                    File file = activity.downloadedFile;
                    // Install needs a downloaded file; the request id is read but not bumped, so
                    // the install is tied to the download that produced the file.
                    if (file != null) {
                        Uri uri = activity.downloadedUri;
                        int requestId = activity.updateRequestId;
                        activity.installExecutor.submit(new UpdateInstallTask(uri, activity, file, requestId));
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    this.activity.openSystemSettings();
                    return Unit.INSTANCE;
                }
                case 4: {
                    DiPlayActivity activity = this.activity;
                    Set set = UsbAutoConfirmService.watchedPackages;
                    // A toast is shown only when open reports failure.
                    if (!WheelKeySettings.open(activity)) {
                        String string = activity.getString(R.string.wheel_keys_no_settings);
                        string.getClass();
                        activity.showMessage(string);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    this.activity.openDisplaySettings();
                    return Unit.INSTANCE;
                }
                case 6: {
                    DiPlayActivity activity = this.activity;
                    // Reads auto_enable from the diplay_car_hotspot preferences, false when it was
                    // never stored.
                    return Boolean.valueOf(activity.getSharedPreferences("diplay_car_hotspot", Context.MODE_PRIVATE).getBoolean("auto_enable", false));
                }
                case 7: {
                    DiPlayActivity activity = this.activity;
                    GrowableList permissions = ListUtils.newList();
                    // HOTSPOT is always listed first; BOOT_LAUNCH follows only when the device
                    // allows launch on boot.
                    permissions.add(Permission.HOTSPOT);
                    ClosedIntRange defaults = AppPrefs.defaults;
                    if (AppPrefs.canLaunchOnBoot(activity)) {
                        permissions.add(Permission.BOOT_LAUNCH);
                    }
                    return ListUtils.build(permissions);
                }
                case 8: {
                    this.activity.dismissPanel();
                    return Unit.INSTANCE;
                }
                case 9: {
                    this.activity.setPanelVisible(false);
                    return Unit.INSTANCE;
                }
                case 10: {
                    DiPlayActivity activity = this.activity;
                    // On the home screen the action leaves the app through the system home intent;
                    // on any other screen it steps back within the app.
                    if (ObjectEquality.areEqual(activity.currentScreen, "home")) {
                        activity.startActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"));
                    } else {
                        activity.navigateBack();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    DiPlayActivity activity = this.activity;
                    // The current layout is captured before edit mode is switched on, so the saved
                    // snapshot holds the layout as it was before editing.
                    activity.savedLayout = activity.captureLayout();
                    activity.layoutDirty = true;
                    activity.layoutEditing = true;
                    activity.refreshUi();
                    return Unit.INSTANCE;
                }
                case 12: {
                    Map map = SettingsRegistry.settingsByKey;
                    DiPlayActivity activity = this.activity;
                    String appName = activity.getAppLabel();
                    JSONObject export = new JSONObject();
                    // Header fields identify the export format, its version 1, the app label and
                    // the export time in milliseconds.
                    export.put("format", "diplay-settings");
                    export.put("version", 1);
                    export.put("app", appName);
                    export.put("exportedAt", System.currentTimeMillis());
                    JSONObject settings = new JSONObject();
                    // Builds one JSON section per registered preferences file, named after that
                    // file.
                    for (Map.Entry entry : (Set<Map.Entry>) SettingsRegistry.settingsByKey.entrySet()) {
                        String prefsName = (String) entry.getKey();
                        SettingsFilter settingsFilter = (SettingsFilter) entry.getValue();
                        Map<String, ?> all = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();
                        all.getClass();
                        LinkedHashMap accepted = new LinkedHashMap();
                        for (Map.Entry prefEntry : all.entrySet()) {
                            String key = (String) prefEntry.getKey();
                            key.getClass();
                            // Only keys the file's SettingsFilter accepts are exported.
                            if (settingsFilter.accepts(key)) {
                                accepted.put(prefEntry.getKey(), prefEntry.getValue());
                            }
                        }
                        LinkedHashMap storable = new LinkedHashMap();
                        for (Map.Entry acceptedEntry : (Set<Map.Entry>) accepted.entrySet()) {
                            // byte[] values are left out of the export.
                            if (!(acceptedEntry.getValue() instanceof byte[])) {
                                storable.put(acceptedEntry.getKey(), acceptedEntry.getValue());
                            }
                        }
                        LinkedHashMap nonNull = new LinkedHashMap(MapUtils.capacityFor(storable.size()));
                        for (Map.Entry storableEntry : (Set<Map.Entry>) storable.entrySet()) {
                            Object key = storableEntry.getKey();
                            Object value = storableEntry.getValue();
                            // Each remaining value must be non-null; getClass throws
                            // NullPointerException for a null value, which ends the export.
                            value.getClass();
                            nonNull.put(key, value);
                        }
                        // A preferences file with nothing left after filtering gets no section at
                        // all.
                        if (!nonNull.isEmpty()) {
                            JSONObject section = new JSONObject();
                            for (Map.Entry valueEntry : (Set<Map.Entry>) nonNull.entrySet()) {
                                String key = (String) valueEntry.getKey();
                                Object value = valueEntry.getValue();
                                // A string set becomes a JSON array of strings, e.g. {"a", "b"}
                                // becomes ["a","b"]; a Float is stored as a Double, so 1.5f is
                                // written as 1.5.
                                if (value instanceof Set) {
                                    JSONArray array = new JSONArray();
                                    Iterator it = ((Iterable) value).iterator();
                                    while (it.hasNext()) {
                                        array.put(String.valueOf(it.next()));
                                    }
                                    value = array;
                                } else if (value instanceof Float) {
                                    value = Double.valueOf(((Number) value).floatValue());
                                }
                                section.put(key, value);
                            }
                            settings.put(prefsName, section);
                        }
                    }
                    export.put("settings", settings);
                    // Serialized with two-space indentation and then encoded as UTF-8 bytes.
                    String json = export.toString(2);
                    json.getClass();
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    return bytes;
                }
                case 13: {
                    Context applicationContext = this.activity.getApplicationContext();
                    applicationContext.getClass();
                    // The report is built from the application context rather than the activity
                    // itself.
                    byte[] bytes = this.activity.buildDiagnosticReport(applicationContext).getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    return bytes;
                }
                case 14: {
                    this.activity.openHelp();
                    return Unit.INSTANCE;
                }
                case 15: {
                    DiPlayActivity activity = this.activity;
                    // Toggles the connection: an existing session is disconnected, otherwise a
                    // session is started with true; action 20 starts one with false.
                    if (CarPlaySession.INSTANCE.hasSession()) {
                        activity.disconnectSession();
                    } else {
                        activity.startSession(true);
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    this.activity.openAppearance();
                    return Unit.INSTANCE;
                }
                case 17: {
                    this.activity.openAppearance();
                    return Unit.INSTANCE;
                }
                case 18: {
                    this.activity.openAbout();
                    return Unit.INSTANCE;
                }
                case 19: {
                    DiPlayActivity activity = this.activity;
                    View view = activity.connectButton;
                    if (view != null) {
                        // The connect button, when present, is disabled before waiting, so it
                        // cannot be pressed again until the session is ready.
                        view.setEnabled(false);
                    }
                    CarPlaySession.INSTANCE.whenReady(new DiPlayActionTask(7, activity));
                    return Unit.INSTANCE;
                }
                case 20: {
                    this.activity.startSession(false);
                    return Unit.INSTANCE;
                }
                case 21:
                    this.activity.currentScreen = "settings";
                    this.activity.refreshUi();
                    return Unit.INSTANCE;
                case 22: {
                    DiPlayActivity activity = this.activity;
                    activity.setupRequested = true;
                    // Setup always restarts at step 0 when requested.
                    activity.setupStep = 0;
                    activity.currentScreen = "setup";
                    activity.refreshUi();
                    return Unit.INSTANCE;
                }
                case 23: {
                    DiPlayActivity activity = this.activity;
                    // The attempt runs the two tasks with the wrapped activity; only when its
                    // result carries a failure is the no-image-picker message shown.
                    if (Results.exceptionOrNull(FutureUtils.attempt(new DiPlayActionTask2(19, activity), new DiPlayActionTask2(20, activity), FutureUtils.wrap(activity))) != null) {
                        String string = activity.getString(R.string.this_head_unit_has_no_image_picker);
                        string.getClass();
                        activity.showMessage(string);
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    DiPlayActivity activity = this.activity;
                    ClosedIntRange defaults = AppPrefs.defaults;
                    // Boot launch is enabled first, then permission state and views are refreshed,
                    // so the list shows the new setting.
                    AppPrefs.enableBootLaunch(activity);
                    activity.updatePermissionState();
                    activity.refreshPermissionViews();
                    return Unit.INSTANCE;
                }
                default: {
                    this.activity.dismissPanel();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns; its RuntimeException return type only lets this be written as
            // a throw statement.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
