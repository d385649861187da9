/*
 * Runs one numbered UI action against the settings activity. The id fixed at construction picks
 * one branch of the switch in b. Branches build dialogs, change preferences, start background
 * threads or open system settings screens. Most branches end with refreshUi so the activity
 * redraws from the state they just changed. Every id from 0 to 28 has its own branch and returns
 * Unit, while any other id falls to the default branch, which returns the loaded preferences
 * instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.UsbAutoConfirmService;
import com.ralbetia.app.R;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class DiPlayActionTask2 implements Function0, ValueProvider3 {
    /**
     * Selects the switch branch in b; it is final, so one instance always performs the same
     * action.
     */
    public final int actionId;
    /**
     * The activity that every branch reads from or changes; the task holds it strongly, so it
     * stays reachable while the task is queued or running.
     */
    public final DiPlayActivity activity;

    public DiPlayActionTask2(int actionId, DiPlayActivity diPlayActivity) {
        this.actionId = actionId;
        this.activity = diPlayActivity;
    }

    /** The same as b; CarPlaySession.whenReady runs it once no session is left open. */
    @Override
    public final Object provide() {
        return b();
    }

    @Override
    public final Object b() {
        // The result for every branch except the default one.
        Unit unit = Unit.INSTANCE;
        DiPlayActivity diPlayActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // Joins the fixed prefix, the package name and the suffix into one command; the
                // same string is both displayed and handed to the copy action.
                String concat = StringJoin.concat("adb shell appops set ", diPlayActivity.getPackageName(), " GET_USAGE_STATS allow");
                LinearLayout layout = diPlayActivity.createVerticalLayout();
                layout.setPadding(diPlayActivity.dp(24), diPlayActivity.dp(12), diPlayActivity.dp(24), diPlayActivity.dp(12));
                String string = diPlayActivity.getString(R.string.one_time_setup_on_this_car);
                // Read this from the inside out: each addAndGetString call receives the layout and
                // the text view made just before it, and returns the string for the next view, so
                // heading, explanation and first step are chained in reading order.
                layout.addView(DiPlayActivity.createText(diPlayActivity,
                        HashUtil.addAndGetString(layout,
                                DiPlayActivity.createText(diPlayActivity,
                                        HashUtil.addAndGetString(layout, DiPlayActivity.createText(diPlayActivity, string, 20, diPlayActivity.palette.primaryText, 16), diPlayActivity,
                                                R.string.usage_access_lets_diplay_follow_the_instrument_theme_and_m), 15, diPlayActivity.palette.secondaryText, 24), diPlayActivity,
                                R.string.s_1_connect_a_computer_with_adb_installed_to_the_car_using), 16, diPlayActivity.palette.primaryText, 24));
                // Monospace, selectable and padded, so the command can be read and long-pressed to
                // copy by hand as well as through the copy row.
                TextView commandView = DiPlayActivity.createText(diPlayActivity, concat, 16, diPlayActivity.palette.primaryText, 24);
                commandView.setTypeface(Typeface.MONOSPACE);
                commandView.setTextIsSelectable(true);
                commandView.setPadding(0, diPlayActivity.dp(16), 0, diPlayActivity.dp(16));
                String copyLabel = HashUtil.addAndGetString(layout, commandView, diPlayActivity, R.string.copy_command);
                // CopyCommandTask gets exactly the command text shown above, so what is copied
                // matches what is displayed.
                layout.addView(diPlayActivity.createActionRow(new CopyCommandTask(0, diPlayActivity, concat), copyLabel, false), diPlayActivity.rowParams(0, 56));
                String multiDevice = diPlayActivity.getString(R.string.cluster_adb_multi_device, diPlayActivity.getPackageName());
                layout.addView(DiPlayActivity.createText(diPlayActivity,
                        HashUtil.addAndGetString(layout, DiPlayActivity.createText(diPlayActivity, multiDevice, 14, diPlayActivity.palette.secondaryText, 24), diPlayActivity,
                                R.string.s_3_tap_check_and_enable_below_this_enables_the_cluster_ma), 16, diPlayActivity.palette.primaryText, 24));
                // The status reflects the permission at the moment the dialog is built:
                // checkOpNoThrow returning 0 (AppOpsManager.MODE_ALLOWED) picks the enabled text,
                // and any other mode, such as ignored, errored or default, shows not enabled.
                String status = diPlayActivity.getString(diPlayActivity.getSystemService(AppOpsManager.class)
                        .checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), diPlayActivity.getPackageName())
                        == 0 ? R.string.permission_enabled_ready : R.string.permission_not_enabled);
                // Kept in a variable because it is handed, together with the dialog, to the show
                // listener below.
                TextView statusView = DiPlayActivity.createText(diPlayActivity, status, 16, diPlayActivity.palette.primaryText, 24);
                layout.addView(statusView);
                AlertDialog.Builder builder = AppUtilsKt.createAlertDialogBuilder(diPlayActivity).setTitle(diPlayActivity.getString(R.string.automatic_cluster_map_setup));
                // Wrapped in a ScrollView so the long instructions stay reachable on short
                // screens.
                ScrollView scrollView = new ScrollView(AppUtilsKt.createThemedContext(diPlayActivity));
                scrollView.addView(layout);
                // Both buttons get null listeners here; the show listener receives the dialog once
                // it is shown, which is the point at which its buttons can be looked up.
                AlertDialog dialog = builder.setView(scrollView).setNegativeButton(diPlayActivity.getString(R.string.close), null)
                        .setPositiveButton(diPlayActivity.getString(R.string.check_and_enable), null).create();
                dialog.setOnShowListener(new ClusterSetupShowListener(dialog, diPlayActivity, statusView));
                dialog.show();
                break;
            case 1:
                PrefsDefaults defaults = DiPlayPrefs.defaults;
                // Resets the primary marker to its preset position, 76 by 30, and then redraws.
                AirplaySettings.setPrimaryMarkerX(diPlayActivity, 76);
                AirplaySettings.setPrimaryMarkerY(diPlayActivity, 30);
                diPlayActivity.refreshUi();
                break;
            case 2:
                diPlayActivity.refreshUi();
                break;
            case 3:
                Context applicationContext = diPlayActivity.getApplicationContext();
                // Authorization runs on a named background thread so the UI thread is not blocked;
                // it receives the application context rather than the activity's own context.
                new Thread(new ClusterAuthorizeTask(diPlayActivity, applicationContext), "adb-cluster-authorize").start();
                break;
            case 4:
                diPlayActivity.refreshUi();
                break;
            case 5:
                PrefsDefaults defaults2 = DiPlayPrefs.defaults;
                // Resets the secondary marker to its preset position, 50 by 45.
                AirplaySettings.setSecondaryMarkerX(diPlayActivity, 50);
                AirplaySettings.setSecondaryMarkerY(diPlayActivity, 45);
                diPlayActivity.refreshUi();
                diPlayActivity.refreshUi();
                break;
            case 6:
                // Any failure to open the usage access screen, for example when no activity
                // handles it, is swallowed, so the tap does nothing instead of crashing.
                try {
                    diPlayActivity.openIntent(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                } catch (Throwable ignored) {
                }
                break;
            case 7:
                diPlayActivity.refreshUi();
                break;
            case 8:
                diPlayActivity.refreshUi();
                break;
            case 9:
                Set confirmSet = UsbAutoConfirmService.watchedPackages;
                // open reports false when no wheel key settings screen could be opened; only in
                // that case does the user see a message.
                if (!WheelKeySettings.open(diPlayActivity)) {
                    String string2 = diPlayActivity.getString(R.string.wheel_keys_no_settings);
                    diPlayActivity.showMessage(string2);
                }
                break;
            case 10:
                // The enabling work runs in ActivityActionTask 6 on its own named thread, off the
                // UI thread.
                new Thread(new ActivityActionTask(6, diPlayActivity), "diplay-navigation-wheel-enable").start();
                break;
            case 11:
                diPlayActivity.recreateViews(true);
                break;
            case 12:
                // While savingReport is set, the tap is ignored and no second export starts.
                if (!diPlayActivity.savingReport) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Older releases need the storage permission first; the export runs here only if the request fails
                    if (sdkInt < 29 && sdkInt < 30 && diPlayActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // Holds unit when the launch call returns normally, or a Failure wrapping
                        // whatever it threw.
                        Object requestResult;
                        try {
                            diPlayActivity.storagePermissionLauncher.p("android.permission.WRITE_EXTERNAL_STORAGE");
                            requestResult = unit;
                        } catch (Throwable e) {
                            requestResult = new Failure(e);
                        }
                        // Only a launch that threw leads to an immediate export with a null
                        // argument; a launch that returned normally leaves this branch without
                        // exporting.
                        if (Results.exceptionOrNull(requestResult) != null) {
                            diPlayActivity.exportData(null);
                        }
                    } else {
                        // Newer releases, or a permission that is already granted, export straight
                        // away with a null argument.
                        diPlayActivity.exportData(null);
                    }
                }
                break;
            case 13:
                diPlayActivity.showDetails();
                break;
            case 14:
                // The page and the return marker are both set before refreshUi, which draws from
                // them.
                diPlayActivity.settingsPage = SettingsPage.DIAGNOSTICS;
                diPlayActivity.returnTo = "backup";
                diPlayActivity.refreshUi();
                break;
            case 15:
                diPlayActivity.navigateBack();
                break;
            case 16:
                // Opens the system app details screen for this package through a package: URI,
                // e.g. package:a.b for a package named a.b.
                diPlayActivity.openIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + diPlayActivity.getPackageName())));
                break;
            case 17:
                // Each tap flips whether the advanced vehicle data is shown.
                diPlayActivity.advancedVehicleDataVisible = !diPlayActivity.advancedVehicleDataVisible;
                diPlayActivity.refreshUi();
                break;
            case 18:
                PrefsDefaults defaults3 = DiPlayPrefs.defaults;
                // Disabling is saved first, then the shared state in DiPlayState is reset before
                // the redraw.
                DiPlayPrefs.setEnabled(diPlayActivity, false);
                WeakReference currentRef = DiPlayState.clusterActivity;
                DiPlayState.reset();
                diPlayActivity.refreshUi();
                diPlayActivity.refreshUi();
                break;
            case 19:
                // Both picker branches ask for images only: 19 passes a MIME array to the document
                // launcher, and 20 passes a single type to the content launcher.
                diPlayActivity.openDocumentLauncher.p(new String[]{"image/*"});
                break;
            case 20:
                diPlayActivity.getContentLauncher.p("image/*");
                break;
            case 21:
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise, so this branch may be called from any thread.
                diPlayActivity.runOnUiThread(new ActivityActionTask(7, diPlayActivity));
                break;
            case 22:
                diPlayActivity.settingsPage = SettingsPage.ADVANCED;
                diPlayActivity.refreshUi();
                break;
            case 23:
                PrefsDefaults defaults4 = DiPlayPrefs.defaults;
                // Flips from the current theme, dark to LIGHT and light to DARK; the key is stored
                // in shared preferences before applyAppearance runs.
                AppAppearance appearance = diPlayActivity.darkTheme ? AppAppearance.LIGHT : AppAppearance.DARK;
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("app_appearance", appearance.key).apply();
                diPlayActivity.applyAppearance();
                // Rebuilds the views so they are drawn with the newly applied appearance.
                diPlayActivity.recreateViews(true);
                break;
            case 24:
                diPlayActivity.openIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + diPlayActivity.getPackageName())));
                break;
            case 25:
                diPlayActivity.openIntent(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
            case 26:
                // A help dialog in which only the neutral button acts, through DiPlayClickHandler
                // 7; the positive button has no listener and just closes the dialog.
                AppUtilsKt.createAlertDialogBuilder(diPlayActivity).setTitle(diPlayActivity.getString(R.string.wireless_connection_help)).setMessage(diPlayActivity.getString(R.string.pair_your_iphone_with_the_car_s_bluetooth_keep_wi_fi_on_an)).setPositiveButton(diPlayActivity.getString(R.string.got_it), null).setNeutralButton(diPlayActivity.getString(R.string.reset_carplay_wi_fi), new DiPlayClickHandler(7, diPlayActivity)).show();
                break;
            case 27:
                diPlayActivity.settingsPage = SettingsPage.ABOUT;
                diPlayActivity.returnTo = "backup";
                diPlayActivity.refreshUi();
                break;
            case 28:
                diPlayActivity.navigateBack();
                break;
            default:
                PrefsDefaults defaults5 = DiPlayPrefs.defaults;
                // Any id outside 0 to 28, negative ones included, lands here and returns the
                // loaded preferences instead of Unit, so callers must accept either type.
                return DiPlayPrefs.load(diPlayActivity);
        }
        return unit;
    }
}
