/*
 * Packs several unrelated one-argument callbacks into one class: the constructor stores four
 * untyped captured values and a case number, and a(event) switches on that number, casts the
 * captures and the event to the types that case expects, and runs that branch. Passing captures of
 * the wrong types shows up only as a ClassCastException when a(event) runs. Cases 2 to 5 act on a
 * DiPlayActivity through preferences, views, a background thread and dialogs, while the others
 * register input or apply animation deltas. Every case except 0 returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.List;

public final class DispatchFunction implements OneArgFunction {
    public final int caseId;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchFunction(Object arg0, Object arg1, Object arg2, Object arg3, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object a(Object event) {
        // Any caseId outside 0 to 5 falls through to the default branch, so that branch doubles as
        // the catch-all.
        switch (caseId) {
            case 0: {
                // Registers a new scope holder while the state holder is visible.
                PlayerStateHolder stateHolder = (PlayerStateHolder) arg0;
                ScopeRegistry holder = (ScopeRegistry) arg1;
                Timeline timeline = (Timeline) arg2;
                ImeOptions source = (ImeOptions) arg3;
                ViewEvent viewEvent = (ViewEvent) event;
                // When the state holder is not visible nothing is registered, yet the same
                // StatusResult(1) is still returned.
                if (stateHolder.isVisible()) {
                    StateBundle config = stateHolder.config;
                    ActionDispatcher startListener = stateHolder.startListener;
                    ActionDispatcher stopListener = stateHolder.stopListener;
                    // scopeRef is handed to the dispatcher empty and is filled only after
                    // startInput returns and the scope holder exists.
                    ValueHolder scopeRef = new ValueHolder();
                    CommandDispatcher commandDispatcher =
                            new CommandDispatcher(config, startListener, scopeRef, 12);
                    PlatformTextInput actionQueue = holder.actionQueue;
                    // The two method references are bound now to this commandDispatcher and the
                    // stopListener captured above.
                    actionQueue.startInput(timeline, source, commandDispatcher::invoke, stopListener::dispatch);
                    CoroutineScopeHolder scopeHolder = new CoroutineScopeHolder(holder, actionQueue);
                    // The same scope holder is recorded in the registry, in scopeRef and in the
                    // state holder, so all three refer to one object.
                    holder.currentScope.set(scopeHolder);
                    scopeRef.value = scopeHolder;
                    stateHolder.scope = scopeHolder;
                }
                return new StatusResult(1);
            }
            case 1: {
                // Applies the animation delta and cancels when too little of it was consumed.
                DragState dragState = (DragState) arg0;
                nb3 fling = (nb3) arg1;
                DragState previousDrag = (DragState) arg2;
                StateHolder hr = (StateHolder) arg3;
                ue animationScope = (ue) event;
                float newValue = ((Number) animationScope.e.getValue()).floatValue();
                // diff is the change since the last call; for example a stored 10 and a new value
                // of 14 give a diff of 4.
                float diff = newValue - dragState.value;
                float remaining = fling.a(diff);
                // The stored value moves to the latest value whether or not the run stops, so the
                // next call measures from here.
                dragState.value = ((Number) animationScope.e.getValue()).floatValue();
                previousDrag.value = ((Number) animationScope.a.fromVector(animationScope.f)).floatValue();
                // With a diff of 4, a result of 3 from fling.a differs by 1 and ends the run,
                // while 3.8 differs by 0.2 and lets it continue.
                if (Math.abs(diff - remaining) > 0.5f) {
                    animationScope.i.setValue(Boolean.FALSE);
                    animationScope.d.provide();
                }
                // getClass() here has no effect except throwing NullPointerException when hr is
                // null.
                hr.getClass();
                return Unit.INSTANCE;
            }
            case 2: {
                // Stores the selected night mode and shows the matching option rows.
                DiPlayActivity activity = (DiPlayActivity) arg0;
                EnumValues options = (EnumValues) arg1;
                View view = (LinearLayout) arg2;
                View view2 = (LinearLayout) arg3;
                // Unboxing makes a null event throw NullPointerException before any preference is
                // written.
                int index = (Integer) event;
                ClosedIntRange settings = AppPrefs.settings;
                ScheduleType value = (ScheduleType) options.get(index);
                // Throws NullPointerException for a null option before its key is stored.
                value.getClass();
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                        .edit().putString("carplay_night_mode", value.key).apply();
                // AMBIENT shows only the first row, SCHEDULE only the second, and any other type
                // hides both.
                view.setVisibility(options.get(index) == ScheduleType.AMBIENT ? View.VISIBLE : View.GONE);
                view2.setVisibility(options.get(index) == ScheduleType.SCHEDULE ? View.VISIBLE : View.GONE);
                // The posted task runs on the handler's thread after this call has returned.
                activity.handler.post(new ActivityActionTask(9, activity));
                return Unit.INSTANCE;
            }
            case 3: {
                // Starts the ADB switch on a background thread when it is enabled.
                DiPlayActivity activity = (DiPlayActivity) arg0;
                ValueProvider3 enabled = (ValueProvider3) arg1;
                ValueProvider3 lists = (ValueProvider3) arg2;
                OneArgFunction fallback = (OneArgFunction) arg3;
                Boolean enabledValue = (Boolean) event;
                boolean enabledFlag = enabledValue;
                // While a switch is locked or already running, the request is dropped without
                // calling fallback.
                if (activity.adbSwitchLocked || activity.adbSwitchRunning) {
                    return Unit.INSTANCE;
                }
                // A request to disable, or an enabled provider that reports false, goes straight
                // to fallback with the original value.
                if (!enabledFlag || !((Boolean) enabled.provide())) {
                    fallback.a(enabledValue);
                    return Unit.INSTANCE;
                }
                List mountedAdbLists = (List) lists.provide();
                CancelListener onResult = new CancelListener(fallback, 21);
                // A busy ADB state only refreshes the displayed state; no thread is started.
                if (activity.adbSwitchRunning || activity.isAdbBusy()) {
                    activity.updateAdbState();
                    return Unit.INSTANCE;
                }
                boolean locked = activity.reconnectPending || activity.restartPending;
                activity.setConnectionLocked(locked);
                Context appContext = activity.getApplicationContext();
                // The running flag is set before the thread starts, so a repeated call returns
                // early at the first check.
                activity.adbSwitchRunning = true;
                activity.updateAdbState();
                TextView statusText = activity.adbStatusView;
                if (statusText != null) {
                    statusText.setText(R.string.adb_checking_may_ask);
                }
                if (ObjectEquality.isEqual(activity.currentScreen, "settings") && activity.screenActive) {
                    activity.closeSettings();
                }
                // The switch runs on a thread named "diplay-adb-switch" with onResult built from
                // fallback, so this method returns at once.
                new Thread(new UiTaskRunnable(activity, appContext, mountedAdbLists, onResult, 2), "diplay-adb-switch").start();
                return Unit.INSTANCE;
            }
            case 4: {
                // Asks for confirmation while a session is active.
                OneArgFunction sf = (OneArgFunction) arg0;
                DiPlayActivity activity = (DiPlayActivity) arg1;
                String title = (String) arg2;
                String message = (String) arg3;
                Boolean enabled = (Boolean) event;
                boolean enabledFlag = enabled;
                // Without an active session the value is applied at once through sf and no dialog
                // is shown.
                if (!CarPlaySession.INSTANCE.hasSession()) {
                    sf.a(enabled);
                    return Unit.INSTANCE;
                }
                // With a session, sf is not called here; the positive button carries sf, the flag
                // and the activity, and the negative button and cancel each get their own handler.
                AppUtilsKt.createAlertDialogBuilder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.apply_and_reconnect, new ReconnectClickListener(sf, enabledFlag, activity))
                        .setNegativeButton(R.string.cancel, new DiPlayClickHandler(8, activity))
                        .setOnCancelListener(new DialogCancelListener(2, activity))
                        .show();
                return Unit.INSTANCE;
            }
            case 5: {
                // Hands the queued value over to the UI thread.
                DiPlayActivity activity = (DiPlayActivity) arg0;
                ValueHolder b = (ValueHolder) arg1;
                ButtonSource n = (ButtonSource) arg2;
                String text = (String) arg3;
                ButtonSource queuedValue = (ButtonSource) event;
                // A null queued value throws NullPointerException here rather than later on the UI
                // thread.
                queuedValue.getClass();
                // The runnable captures b, the activity, the queued value, n and text, and runs
                // later on the UI thread.
                activity.runOnUiThread(new MultiTaskRunnable(b, activity, queuedValue, n, text));
                return Unit.INSTANCE;
            }
            default: {
                // Consumes the animation delta and stops once nothing is consumed or the condition holds.
                DragState y = (DragState) arg0;
                gg1 consumer = (gg1) arg1;
                nb3 target = (nb3) arg2;
                StopCondition stopCondition = (StopCondition) arg3;
                ue ue1 = (ue) event;
                float newValue = ((Number) ue1.e.getValue()).floatValue();
                float diff = newValue - y.value;
                // A diff that NullChecks.isZero treats as zero skips consumption, but the stop
                // condition is still checked.
                if (!NullChecks.isZero(diff)) {
                    // If diff is 5 and the consumer returns 5, remaining is 0 and the value
                    // advances by 5; if it returns 3, remaining is 2 and the run stops without
                    // advancing.
                    float remaining = diff - ((Number) consumer.f(target, diff)).floatValue();
                    if (!NullChecks.isZero(remaining)) {
                        ue1.i.setValue(Boolean.FALSE);
                        ue1.d.provide();
                        return Unit.INSTANCE;
                    }
                    // The stored value advances only when the whole diff was consumed.
                    y.value += diff;
                }
                // The stop condition sees the value after any advance made in this call.
                if (stopCondition.evaluate(y.value).booleanValue()) {
                    ue1.i.setValue(Boolean.FALSE);
                    ue1.d.provide();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
