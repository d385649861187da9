/*
 * Packs one of several jobs into a Runnable: kind picks the branch in run, and the untyped slots
 * first to fourth carry that branch's inputs, cast back in the order the branch expects. Some
 * branches chain: kind 5 writes a diagnostic report and posts a kind 6 task to the UI thread with
 * the outcome, and kind 2 hands its grant result to the UI thread through a ConnectionTask. Throws
 * in the restore, grant, report and traced-block branches are caught into a Failure or failure
 * state and turned into a false or error result instead of escaping run.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Messenger;
import android.os.Trace;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.utils.RemoteUtils;
import androidx.work.impl.WorkDatabase;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.hud.BydAmbientLightTool;
import com.ralbetia.app.R;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class UiTaskRunnable implements Runnable {
    /**
     * Any value other than 0 to 9 runs the default work-rescheduling branch.
     */
    public final int kind;
    /**
     * Each branch casts these slots to its own types, so a task built with arguments in the wrong
     * order fails with ClassCastException when it runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind 8 task. The tracer is not stored (case 8 traces through Tracing), and only the four remaining
     * arguments reach the slots.
     */
    public UiTaskRunnable(Tracing tracer, String str, ValueProvider3 block, LiveValue evalLiveData, FutureCompleter callback) {
        this.kind = 8;
        this.first = str;
        this.second = block;
        this.third = evalLiveData;
        this.fourth = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AtomicLong lastHeartbeat = (AtomicLong) this.first;
                Object lock = this.second;
                AtomicReference snapshotRef = (AtomicReference) this.third;
                AmbientLightSession session = (AmbientLightSession) this.fourth;
                // Act only once the heartbeat has been silent for more than 15 seconds
                if (System.nanoTime() - lastHeartbeat.get() > 15000000000L) {
                    synchronized (lock) {
                        if (System.nanoTime() - lastHeartbeat.get() > 15000000000L) {
                            AmbientSnapshot snapshot = (AmbientSnapshot) snapshotRef.get();
                            // With no snapshot to restore, the process exits at once.
                            if (snapshot == null) {
                                System.exit(0);
                            }
                            if (snapshot != null && session != null) {
                                Object restored;
                                // A throw from the restore becomes a Failure, so it counts
                                // as a failed restore instead of escaping the timer.
                                try {
                                    BydAmbientLightTool.restoreSnapshot(session, snapshot);
                                    restored = Boolean.TRUE;
                                } catch (Throwable error) {
                                    restored = new Failure(error);
                                }
                                if ((Boolean) (restored instanceof Failure ? Boolean.FALSE : restored)) {
                                    // The compare-and-set clears the reference only while it still
                                    // holds this snapshot; if another thread already replaced it
                                    // the loop stops without clearing, and the process exits
                                    // either way.
                                    while (!snapshotRef.compareAndSet(snapshot, null) && snapshotRef.get() == snapshot) {}
                                    System.exit(0);
                                } else {
                                    // The snapshot stays in snapshotRef, so a later run that still
                                    // finds the heartbeat stale tries the restore again.
                                    System.err.println("ambient lease restore failed; retaining snapshot and retrying");
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                EnumValues permissions = AutoGrantPermission.entries;
                DiPlayActivity activity = (DiPlayActivity) this.first;
                PeriodQueue request = (PeriodQueue) this.second;
                Dialog progressDialog = (AlertDialog) this.third;
                AccessResult result = (AccessResult) this.fourth;
                // Acts only if this request is still the activity's current handshake, its flag is
                // unset and the activity is alive; clearing both references next makes a repeat
                // result for the same request fail this check.
                if (activity.authenticatedViaHandshake == request && !((AtomicBoolean) request.readingPeriod).get()
                        && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.authenticatedViaHandshake = null;
                    activity.autoGrantRequestDialog = null;
                    progressDialog.dismiss();
                    activity.refreshPermissionViews();
                    Map grantResults = result.verified;
                    PairingStatus connectionState = result.access;
                    // Every permission granted without failed commands: show the short success dialog
                    if (connectionState == PairingStatus.READY && result.commandsFailed.isEmpty()
                            && grantResults.size() == permissions.size()) {
                        Iterable grantedValues = (Iterable) grantResults.values();
                        if (grantedValues instanceof Collection && ((Collection) grantedValues).isEmpty()) {
                            DialogFactory.newBuilder(activity).setTitle(R.string.auto_grant_success_title)
                                    .setMessage(R.string.auto_grant_success_msg)
                                    .setPositiveButton(R.string.close, null).show();
                            return;
                        }
                        // Success needs every value to be true: the do-while stops at the first
                        // false and falls through to the help dialog, and an empty map counts as
                        // success. For results true, false, true, the second value ends the loop
                        // and the help dialog is built.
                        Iterator iterator = grantedValues.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                DialogFactory.newBuilder(activity).setTitle(R.string.auto_grant_success_title)
                                        .setMessage(R.string.auto_grant_success_msg)
                                        .setPositiveButton(R.string.close, null).show();
                                return;
                            }
                        } while ((Boolean) iterator.next());
                    }
                    // Ordinal 1 gives the confirm message, ordinal 3 the pairing-only message, and
                    // any other ordinal the incomplete message.
                    int ordinal = connectionState.ordinal();
                    String message;
                    if (ordinal != 1) {
                        if (ordinal != 3) {
                            message = activity.getString(R.string.auto_grant_incomplete);
                        } else {
                            message = activity.getString(R.string.adb_pairing_only);
                        }
                    } else {
                        message = activity.getString(R.string.auto_grant_confirm_msg);
                    }
                    LinearLayout layout = activity.createVerticalLayout();
                    layout.setPadding(activity.dp(20), activity.dp(10), activity.dp(20), activity.dp(10));
                    TextView messageView = DiPlayActivity.createText(activity, message, 15, activity.palette.primaryText, 24);
                    messageView.setPadding(0, 0, 0, activity.dp(12));
                    layout.addView(messageView);
                    String accessibilityLabel = activity.getString(AutoGrantPermission.ACCESSIBILITY.isGranted(activity)
                            ? R.string.usb_auto_confirm_status_on
                            : R.string.btn_open_accessibility_setting);
                    layout.addView(activity.createActionRow(new ActivityClickAction(4, activity), accessibilityLabel, false),
                            activity.rowParams(0, 56));
                    Handler mainHandler = MainThread.handler;
                    String overlayLabel;
                    if (Settings.canDrawOverlays(activity)) {
                        overlayLabel = activity.getString(R.string.center_map_overlay_allowed);
                    } else {
                        overlayLabel = activity.getString(R.string.btn_open_overlay_setting);
                    }
                    layout.addView(activity.createActionRow(new ActivityClickAction(5, activity), overlayLabel, false),
                            activity.rowParams(10, 56));
                    int capacity;
                    // Sized from the entry count with a floor of 16 and keeping insertion order,
                    // so status lines follow the order of AutoGrantPermission.entries.
                    LinkedHashMap states = new LinkedHashMap<>(
                            (capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(permissions))) < 16 ? 16 : capacity);
                    Iterator permissionIterator = permissions.iterator();
                    while (permissionIterator.hasNext()) {
                        Object permission;
                        states.put(permission = permissionIterator.next(), ((AutoGrantPermission) permission).isGranted(activity));
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) states.entrySet()) {
                        AutoGrantPermission permission = (AutoGrantPermission) entry.getKey();
                        boolean granted = (Boolean) entry.getValue();
                        int permissionOrdinal = permission.ordinal();
                        int labelId;
                        // Only ordinals 0 to 2 have labels; any other calls BranchGuard.noMatch
                        // and returns before the dialog is shown.
                        if (permissionOrdinal != 0) {
                            if (permissionOrdinal != 1) {
                                if (permissionOrdinal != 2) {
                                    BranchGuard.noMatch();
                                    return;
                                }
                                labelId = R.string.btn_open_overlay_setting;
                            } else {
                                labelId = R.string.center_map_auto_hide;
                            }
                        } else {
                            labelId = R.string.usb_auto_confirm_title;
                        }
                        String label = activity.getString(labelId);
                        String line = TextJoin.concat(label, ": ",
                                activity.getString(granted ? R.string.permission_enabled_ready
                                : R.string.permission_not_enabled));
                        DiPlayPalette palette = activity.palette;
                        // Granted lines use the primary text color and missing ones the palette's
                        // danger color.
                        layout.addView(DiPlayActivity.createText(activity, line, 14, granted ? palette.primaryText : palette.danger, 24));
                    }
                    String packageName = activity.getPackageName();
                    // One piece per permission entry, built by a lambda bound to the package name,
                    // joined with " && "; the text appears in a selectable monospace view and is
                    // passed to the copy row's click action.
                    String command = Joining.joinToString(AutoGrantPermission.entries, " && ", null, null, new BoundLambda(packageName, 8), 30);
                    String hint = activity.getString(R.string.manual_grant_cmd_hint);
                    TextView hintView = DiPlayActivity.createText(activity, hint, 14, activity.palette.primaryText, 24);
                    hintView.setPadding(0, activity.dp(12), 0, activity.dp(6));
                    layout.addView(hintView);
                    TextView commandView = DiPlayActivity.createText(activity, command, 13, activity.palette.primaryText, 24);
                    commandView.setTypeface(Typeface.MONOSPACE);
                    commandView.setTextIsSelectable(true);
                    commandView.setPadding(activity.dp(8), activity.dp(8), activity.dp(8), activity.dp(8));
                    commandView.setBackgroundColor(activity.palette.button);
                    String copyLabel = HashUtil.addAndGetString(layout, commandView, activity, R.string.copy_command);
                    layout.addView(activity.createActionRow(new ActivityTextClickAction(1, activity, command), copyLabel, false),
                            activity.rowParams(8, 50));
                    AlertDialog.Builder builder = DialogFactory.newBuilder(activity)
                            .setTitle(activity.getString(R.string.permissions_and_connection_help));
                    ScrollView scrollView = new ScrollView(DialogFactory.themedContext(activity));
                    scrollView.addView(layout);
                    builder.setView(scrollView).setPositiveButton(activity.getString(R.string.close), new ActivityDialogAction(9, activity)).show();
                }
                return;
            }
            case 2: {
                DiPlayActivity activity = (DiPlayActivity) this.first;
                Context context = (Context) this.second;
                List checks = (List) this.third;
                CancelListener completion = (CancelListener) this.fourth;
                ValueHolder state = new ValueHolder();
                // Set before connect so that, if connect throws, ConnectionTask sees UNREACHABLE
                // alongside a false result.
                state.value = PairingStatus.UNREACHABLE;
                Object outcome;
                try {
                    boolean granted = false;
                    if ((state.value = AdbGranter.connect(context, checks)) == PairingStatus.READY) {
                        granted = true;
                        // allGranted is true only when connect returns READY and each check
                        // reports granted; READY with an empty list gives true, and any throw
                        // gives false.
                        Iterator iterator = checks.iterator();
                        while (iterator.hasNext()) {
                            if (!((GrantCheck) iterator.next()).isGranted(context)) {
                                granted = false;
                                break;
                            }
                        }
                    }
                    outcome = granted;
                } catch (Throwable error) {
                    outcome = new Failure(error);
                }
                boolean allGranted = (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
                // The ConnectionTask receives the result, the checks, the state holder and
                // completion on the UI thread.
                activity.runOnUiThread(new ConnectionTask(activity, allGranted, checks, state, completion));
                return;
            }
            case 3: {
                ValueHolder buttonRef = (ValueHolder) this.first;
                String option = (String) this.second;
                DiPlayActivity activity = (DiPlayActivity) this.third;
                String label = (String) this.fourth;
                // The holder is filled in after the task is built; an empty holder leads to the
                // uninitialized error for "assign", and the following throw null ends run with an
                // exception either way.
                Object button = buttonRef.value;
                if (button == null) {
                    LateinitChecks.throwUninitialized("assign");
                    throw null;
                }
                ((Button) button).setText(DiPlayActivity.formatChoiceLabel(activity, label, option));
                activity.refreshUi();
                return;
            }
            case 4: {
                ValueHolder buttonRef = (ValueHolder) this.first;
                DiPlayActivity activity = (DiPlayActivity) this.second;
                String option = (String) this.third;
                String label = (String) this.fourth;
                Object button = buttonRef.value;
                if (button == null) {
                    LateinitChecks.throwUninitialized("assign");
                    throw null;
                }
                ((Button) button).setText(DiPlayActivity.formatOptionLabel(activity, option, label));
                activity.refreshUi();
                return;
            }
            case 5: {
                DiPlayActivity activity = (DiPlayActivity) this.first;
                Context context = (Context) this.second;
                Uri uri = (Uri) this.third;
                String fileName = (String) this.fourth;
                Object outcome;
                try {
                    // Built once: the same text goes to the file and into the ValuePair that case
                    // 6 shows and shares.
                    String report = activity.buildDiagnosticReport(context);
                    SavedReport saved;
                    // With no uri the report goes to Downloads through ReportStorage; with a uri
                    // it is written through the content resolver in "wt" mode, which truncates
                    // existing content, and a null stream becomes an IOException caught below.
                    if (uri == null) {
                        saved = ReportStorage.saveToDownloads(context, fileName, report);
                    } else {
                        ContentResolver contentResolver = context.getContentResolver();
                        OutputStream stream = contentResolver.openOutputStream(uri, "wt");
                        if (stream == null) {
                            throw new IOException("Report destination is unavailable");
                        }
                        OutputStreamWriter streamWriter = new OutputStreamWriter(stream, Charsets.UTF_8);
                        BufferedWriter writer = new BufferedWriter(streamWriter, 8192);
                        // A write error closes the writer through closeFinally and is rethrown
                        // into the outer catch; on success close flushes the 8192-character buffer
                        // before the result is recorded.
                        try {
                            writer.write(report);
                        } catch (Throwable writeError) {
                            SharedHelpers.closeFinally(writer, writeError);
                            throw writeError;
                        }
                        writer.close();
                        saved = new SavedReport(uri, null, false);
                    }
                    outcome = new ValuePair(saved, report);
                } catch (Throwable error) {
                    outcome = new Failure(error);
                }
                // The ValuePair or Failure returns to the UI thread as a kind 6 task with the same
                // activity, uri and fileName.
                activity.runOnUiThread(new UiTaskRunnable(activity, outcome, uri, fileName, 6));
                return;
            }
            case 6: {
                DiPlayActivity activity = (DiPlayActivity) this.first;
                Serializable outcome = (Serializable) this.second;
                Uri uri = (Uri) this.third;
                String fileName = (String) this.fourth;
                // Reset before the lifecycle check, so the flag clears even when the activity is
                // finishing and no dialog is shown.
                activity.cachedAudioManager = false;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ColorSetter button = activity.exitEditModeButton;
                    if (button != null) {
                        // The button is re-enabled and gets its save label back whatever the
                        // outcome.
                        button.setEnabled(true);
                        button.setText(activity.getString(R.string.save_diagnostic_report));
                    }
                    if (!(outcome instanceof Failure)) {
                        ResultChecks.throwOnFailure(outcome);
                        ValuePair pair = (ValuePair) outcome;
                        SavedReport saved = (SavedReport) pair.first;
                        String report = (String) pair.second;
                        AlertDialog.Builder builder = DialogFactory.newBuilder(activity)
                                .setTitle(activity.getString(R.string.diagnostic_report_saved));
                        String message;
                        // The message is picked in order: the in-app message when savedInApp is
                        // set, the path when saved.path is non-null, the fixed downloads folder
                        // plus fileName when there was no uri, and otherwise the selected-location
                        // message.
                        if (saved.savedInApp) {
                            message = activity.getString(R.string.diagnostic_report_saved_in_app);
                        } else {
                            String path = saved.path;
                            message = path != null ? activity.getString(R.string.diagnostic_report_saved_to_path, path)
                                    : uri == null ? "Downloads/DiPlay/".concat(fileName)
                                    : activity.getString(R.string.your_report_was_saved_to_the_selected_location);
                        }
                        builder.setMessage(message)
                                .setPositiveButton(activity.getString(R.string.view_diagnostic_report), new ReportDialogAction(activity, 1, report))
                                .setNegativeButton(activity.getString(R.string.done), null)
                                .setNeutralButton(activity.getString(R.string.share), new ShareReportAction(activity, saved, report)).show();
                    } else {
                        // Any failure, a missing stream or a write error included, shows the
                        // storage error dialog with a choose-location button.
                        DialogFactory.newBuilder(activity).setTitle(activity.getString(R.string.could_not_save_the_report))
                                .setMessage(activity.getString(R.string.check_that_storage_is_available_or_choose_another_save_loc))
                                .setPositiveButton(activity.getString(R.string.choose_location), new ActivityDialogAction(2, activity))
                                .setNegativeButton(activity.getString(R.string.close), null).show();
                    }
                }
                return;
            }
            case 7: {
                EngineService client = (EngineService) this.first;
                BootRepairTask timeout = (BootRepairTask) this.second;
                Messenger service = (Messenger) this.third;
                Boolean accepted = (Boolean) this.fourth;
                // Removing the posted timeout from the main handler first keeps it from running
                // after markStopped records the stop with the service and the accepted flag.
                client.mainHandler.removeCallbacks(timeout);
                client.markStopped(service, accepted);
                return;
            }
            case 8: {
                String label = (String) this.first;
                ValueProvider3 block = (ValueProvider3) this.second;
                LiveValue state = (LiveValue) this.third;
                FutureCompleter completer = (FutureCompleter) this.fourth;
                // Read once, so endSection runs in finally only when beginSection ran, keeping
                // trace sections balanced even if the block throws.
                boolean tracing = Tracing.isEnabled();
                try {
                    if (tracing) {
                        Trace.beginSection(Tracing.truncateLabel(label));
                    }
                    try {
                        // On success SUCCESS goes to both the live value, by postValue, and the
                        // future; a throw becomes a FailureState and the future's exception, and
                        // is not rethrown.
                        block.provide();
                        SuccessState success = OperationStates.SUCCESS;
                        state.postValue(success);
                        completer.set(success);
                    } catch (Throwable error) {
                        state.postValue(new FailureState(error));
                        completer.setException(error);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 9: {
                HostLifecycle lifecycle = (HostLifecycle) this.first;
                IOnDoneCallback callback = (IOnDoneCallback) this.second;
                String callName = (String) this.third;
                HostCall call = (HostCall) this.fourth;
                // Dispatches only when the lifecycle state is CREATED or declared after it; a null
                // lifecycle or an earlier state sends the host a failure response naming the call
                // instead.
                if (lifecycle != null && ((LifecycleTracker) lifecycle).state.compareTo(LifecycleState.CREATED) >= 0) {
                    RemoteUtils.dispatchCallFromHost(callback, callName, call);
                } else {
                    RemoteUtils.sendFailureResponseToHost(callback, callName,
                            new IllegalStateException("Lifecycle is not at least created when dispatching " + call));
                }
                return;
            }
            default: {
                WorkDatabase database = (WorkDatabase) this.first;
                GenerationalWorkId workId = (GenerationalWorkId) this.second;
                List schedulers = (List) this.third;
                PeriodQueue configuration = (PeriodQueue) this.fourth;
                WorkSpecStore queries = database.w();
                String workSpecId = workId.workSpecId;
                // Reschedule only when the work is no longer pending in the database
                if (!(Boolean) DbOps.runQuery(queries.database, true, false, new BoundLambda(workSpecId, 17))) {
                    for (WorkScheduler scheduler : (List<WorkScheduler>) schedulers) {
                        scheduler.cancel(workId.workSpecId);
                    }
                    SchedulerUtils.scheduleWork(configuration, database, schedulers);
                }
                return;
            }
        }
    }

    /**
     * Builds a kind 3 task: resolveField becomes the button holder, progressFormat the option and
     * forHost the label, while service is not stored.
     */
    public UiTaskRunnable(ValueHolder resolveField, String progressFormat, DiPlayActivity activity, String service, String forHost) {
        this.kind = 3;
        this.first = resolveField;
        this.second = progressFormat;
        this.third = activity;
        this.fourth = forHost;
    }

    /**
     * Used for the other kinds; kind comes last, and the four slots must be given in the order the
     * chosen branch in run casts them.
     */
    public UiTaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
