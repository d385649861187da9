/*
 * Accessibility service that takes hardware key events and turns configured ones into navigation
 * wheel steps, zoom/volume mode changes, Siri requests and zoom requests on the current car
 * connection. onKeyEvent tries several paths in turn: keys the state machine already tracks, then
 * held volume-style presses, then the input router, then CarPlay voice keys, and last a binding
 * lookup by device key and name. Key state, held presses, joystick state and the pending-mode
 * fields live on the instance and are shared by the event path and by tasks posted to a
 * main-looper Handler. refreshState syncs that state from preferences before keys are handled.
 * Lifecycle callbacks cancel the delayed release, reset and joystick timers.
 */
package com.evvelin.xcertplay;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import com.ralbetia.app.R;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AirPlayConnection;
import unnamed.ButtonSource;
import unnamed.Connection2;
import unnamed.CarPlayDetector;
import unnamed.CarPlaySession;
import unnamed.Snapshot3;
import unnamed.CaughtError;
import unnamed.CollectionIterator;
import unnamed.DeviceKey;
import unnamed.DispatchFunction;
import unnamed.EngineEvents;
import unnamed.EnumValues;
import unnamed.ErrorReporter;
import unnamed.HeldKey;
import unnamed.HeldKeySet;
import unnamed.HostTask;
import unnamed.WheelKeyState;
import unnamed.InputSuppression;
import unnamed.JoystickAnnounceTask;
import unnamed.KeyDispatcher;
import unnamed.KeyOutcome;
import unnamed.KeyStateMachine;
import unnamed.LoaderFactory;
import unnamed.Logger;
import unnamed.LongHolder;
import unnamed.NavigationSource;
import unnamed.ObjectEquality;
import unnamed.OutputManager;
import unnamed.PendingSession;
import unnamed.PendingTask;
import unnamed.ScanKey;
import unnamed.ServiceTask;
import unnamed.KeyContext;
import unnamed.JoystickState;
import unnamed.ValueMapper;
import unnamed.VoipCallWatcher;
import unnamed.WheelInputRouter;
import unnamed.WheelKeyHandler;
import unnamed.WheelKeyTask;
import unnamed.WheelSettings;
import unnamed.ZoomBehaviour;
import unnamed.ZoomModeTask;
import unnamed.ConnectionKey;

/** Accessibility service that reads hardware key events from steering-wheel controls
 * and maps them to wheel navigation, zoom and joystick actions. */
public final class WheelKeyService extends AccessibilityService {
    public static final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Set when the service connects and cleared on unbind or destroy only while it still points at
     * this instance, so a newer instance is never cleared; getNavigationKeyCode returns null for
     * any other instance.
     */
    public static volatile WheelKeyService activeService;
    private static final String TAG = "DiPlay-WheelKeys";
    public final WheelKeyState keyState = new WheelKeyState();
    /**
     * onKeyEvent sends any event whose press is already in this set straight to handleHeldKey,
     * before it tries the other paths.
     */
    public final HeldKeySet heldKeys = new HeldKeySet(28);
    public final JoystickState joystickState = new JoystickState();
    public final LongHolder stepper = new LongHolder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Removed by every resetPending call.
     */
    public final WheelKeyTask resetTask = new WheelKeyTask(this, 1);
    /**
     * Posted 5000 ms ahead by scheduleTimedRelease only in TIMED zoom behaviour; removed on
     * interrupt, on unbind and when refreshState sees the navigation state change.
     */
    public final WheelKeyTask timedReleaseTask = new WheelKeyTask(this, 2);
    public final LoaderFactory navSource = new LoaderFactory(12);
    public final LoaderFactory zoomSource = new LoaderFactory(13);
    public final LoaderFactory voiceSource = new LoaderFactory(14);
    public final ValueMapper idleTimer = new ValueMapper(23);
    public final LoaderFactory joystickSource = new LoaderFactory(15);
    public final LoaderFactory dispatchSource = new LoaderFactory(16);
    /**
     * armJoystickAutoOff posts this 15000 ms ahead and joystickTickTask 1000 ms ahead;
     * cancelJoystickTasks removes both.
     */
    public final WheelKeyTask joystickOffTask = new WheelKeyTask(this, 0);
    public final ServiceTask joystickTickTask = new ServiceTask(this, 1);
    /**
     * The four pending fields are always cleared together by resetPending.
     */
    public boolean autoOffArmed;
    public ButtonSource pendingMode;
    public PendingSession pendingSession;
    public PendingTask pendingTask;
    public DispatchFunction pendingSource;
    // Name of the input device that last sent a key here; null until one does.
    public volatile String connectedDevice;

    /**
     * Posted 250 ms after connection.
     */
    public final ServiceTask startupTask = new ServiceTask(this, 0);

    @Override
    public void onServiceConnected() {
        activeService = this;
        // The same preference file holds the "enabled" flag that getNavigationKeyCode checks.
        getSharedPreferences("diplay_navigation_wheel", Context.MODE_PRIVATE).edit().putBoolean("authorized", true).apply();
        WheelInputRouter.INSTANCE.initialize(this);
        VoipCallWatcher.INSTANCE.initialize(this);
        refreshState();
        // Removing before posting keeps a repeated connect from queuing two startup runs.
        handler.removeCallbacks(startupTask);
        handler.postDelayed(startupTask, 250);
        Log.i(TAG, "wheel key service connected");
    }

    @Override
    public void onInterrupt() { resetPending(true); keyState.update(); handler.removeCallbacks(timedReleaseTask); refreshState(); armJoystickAutoOff(); }

    @Override
    public void onDestroy() {
        if (activeService == this) activeService = null;
        resetPending(true);
        keyState.update();
        joystickState.update();
        // A null token removes every callback and message this handler posted, covering startup,
        // reset, release and joystick timers at once.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (activeService == this) activeService = null;
        resetPending(true);
        // Update runs only when a behaviour was set, so unbinding with none leaves the key state
        // untouched.
        if (!ObjectEquality.equal(keyState.behaviour, null)) {
            keyState.behaviour = null;
            keyState.update();
        }
        joystickState.update();
        cancelJoystickTasks();
        handler.removeCallbacks(startupTask);
        handler.removeCallbacks(timedReleaseTask);
        return super.onUnbind(intent);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returning false passes the event on unchanged.
        if (!EngineEvents.isSupported(this, "apple")) return false;
        // Only down and up are handled; any other action passes through.
        if (event.getAction() != KeyEvent.ACTION_DOWN && event.getAction() != KeyEvent.ACTION_UP) return false;

        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        ScanKey key = new ScanKey(event.getDeviceId(), event.getKeyCode(), event.getScanCode());
        // A key the machine already marks true is handled here with no WheelKeyHandler or button
        // source and is always consumed.
        if (ObjectEquality.equal(keyState.machine.states.get(key), true)) {
            refreshState();
            // While input is suppressed, pending mode is dropped with cancellation and the flag
            // goes into the context.
            boolean navigating = InputSuppression.isSuppressed(this);
            if (navigating) resetPending(true);
            WheelKeyState state = keyState;
            boolean first = event.getRepeatCount() == 0;
            // Joystick counts as on when the zoom map is enabled and zoomSource loads non-null;
            // the state is updated only when it is off.
            boolean joystick = readZoomSource() != null;
            if (!joystick) state.update();
            KeyStateMachine machine = state.machine;
            machine.handle(key, down, first, new KeyContext(null, state, null, joystick, navigating));
            // Each handled event restarts the release timer, so in TIMED mode the release comes 5
            // s after the last key.
            scheduleTimedRelease();
            return true;
        }

        HeldKeySet held = heldKeys;
        HeldKey heldKey = new HeldKey(event.getDeviceId(), event.getKeyCode(), event.getDownTime());
        if (held.keys.contains(heldKey)) return handleHeldKey(event);
        int keyCode = event.getKeyCode();
        CarPlaySession carSession = CarPlaySession.INSTANCE;
        Snapshot3 snapshot = carSession.snapshot();
        Connection2 playerController = snapshot == null ? null : snapshot.controller;
        // The controller is null when there is no session snapshot; the router still gets the key.
        if (WheelInputRouter.route(this, keyCode, down, playerController)) {
            // Keys taken by the router are consumed.
            return true;
        }
        // Both down and up of these two codes are consumed, but only the up calls requestSiri, so
        // one press sends at most one request.
        if (CarPlayDetector.isConnected(this) && (event.getKeyCode() == 327 || event.getKeyCode() == 328) && voiceSource.load() != null) {
            if (!down) {
                int code = event.getKeyCode();
                Snapshot3 voiceSnapshot = carSession.snapshot();
                Connection2 player = voiceSnapshot == null ? null : voiceSnapshot.controller;
                boolean sent = player != null && player.requestSiri();
                Log.i(TAG, "CarPlay voice key " + code + ": Siri sent=" + sent);
            }
            return true;
        }

        int keyCode2 = event.getKeyCode();
        int scanCode = event.getScanCode();
        Object obj;
        // A lookup that throws is wrapped and then treated as an unknown name.
        try {
            InputDevice device = InputDevice.getDevice(event.getDeviceId());
            obj = device == null ? null : device.getName();
        } catch (Throwable error) {
            obj = new CaughtError(error);
        }
        if (obj instanceof CaughtError) obj = null;
        String deviceName = (String) obj;
        // Recorded even when null, so a device with no readable name clears the previous one.
        connectedDevice = deviceName;
        // With no name, "?" stands in so the key can still be built and compared to stored
        // bindings.
        DeviceKey deviceKey = new DeviceKey(keyCode2, scanCode, deviceName != null ? deviceName : "?");
        refreshState();
        boolean deviceDispatch = InputSuppression.isSuppressed(this);
        if (deviceDispatch) resetPending(true);
        boolean usesSource = WheelSettings.usesSource(this);
        ButtonSource source = null;
        // A Siri binding wins when one is set; otherwise, only with the wheel enabled, the first
        // non-Siri source in ALL whose binding equals this device key is used, and no match leaves
        // source null.
        if (WheelSettings.hasSiriBinding(this) && ObjectEquality.equal(WheelSettings.getBinding(this, ButtonSource.SIRI), deviceKey)) {
            source = ButtonSource.SIRI;
        } else {
            Object sourceFound = null;
            if (WheelSettings.isWheelEnabled(this)) {
                for (Object element : ButtonSource.ALL) {
                    ButtonSource candidate = (ButtonSource) element;
                    if (candidate != ButtonSource.SIRI && ObjectEquality.equal(WheelSettings.getBinding(this, candidate), deviceKey)) {
                        sourceFound = element;
                        break;
                    }
                }
            }
            Object obj2 = sourceFound;
            source = (ButtonSource) obj2;
        }

        Snapshot3 carSnapshot = carSession.snapshot();
        Connection2 controller = carSnapshot == null ? null : carSnapshot.controller;
        WheelKeyState session = keyState;
        // The context gets the source only when settings use it, while the handler below always
        // receives it.
        ButtonSource sw = usesSource ? source : null;
        boolean first = event.getRepeatCount() == 0;
        boolean joystick = readZoomSource() != null;
        // This local WheelKeyHandler hides the Handler field for the rest of the method.
        WheelKeyHandler handler = new WheelKeyHandler(this, source, deviceDispatch, event, deviceKey);
        if (!joystick) session.update();
        KeyStateMachine machine = session.machine;
        KeyOutcome outcome = machine.handle(key, down, first, new KeyContext(handler, session, sw, joystick, deviceDispatch));
        // Outcome ordinals: 0 falls back to held-key stepping, 1 needs nothing more, 2 and 3 turn
        // zoom mode on and off, 4 and 5 zoom the car view, and anything else is reported and
        // passed through.
        switch (outcome.ordinal()) {
            case 0:
                return handleHeldKey(event);
            case 1:
                break;
            case 2:
                announceZoomMode(true);
                break;
            case 3:
                announceZoomMode(false);
                break;
            case 4:
            case 5:
                if (controller != null) {
                    // Only ZOOM_IN zooms in; the other outcome in this case zooms out.
                    boolean zoomIn = outcome == KeyOutcome.ZOOM_IN;
                    ConnectionKey triple = controller.currentKey();
                    if (triple != null) {
                        AirPlayConnection airPlay = controller.activeConnection;
                        if (airPlay != null) {
                            try {
                                // Runs only with a current connection key and an active AirPlay
                                // connection, on the controller's executor rather than this
                                // thread.
                                controller.executor.execute(new HostTask(controller, airPlay, triple, zoomIn));
                            } catch (Exception exception) {
                                // The zoom request is best-effort.
                            }
                        }
                    }
                }
                break;
            default:
                ErrorReporter.report();
                return false;
        }
        scheduleTimedRelease();
        return true;
    }

    // Volume-style keys step the navigation wheel; each press is tracked by device,
    // key code and down time until its ACTION_UP arrives.
    public final boolean handleHeldKey(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        int deviceId = event.getDeviceId();
        long downTime = event.getDownTime();
        int repeatCount = event.getRepeatCount();
        // Stepping happens only while getNavigationKeyCode gives a key code.
        boolean navigating = getNavigationKeyCode() != null;
        KeyDispatcher dispatcher = new KeyDispatcher(this, 17);
        Set keys = heldKeys.keys;
        int direction;
        // Volume up and codes 291 and 307 step forward, volume down and 292 and 308 step back; any
        // other key returns false.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == 291 || keyCode == 307) {
            direction = 1;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == 292 || keyCode == 308) {
            direction = -1;
        } else {
            return false;
        }

        HeldKey key = new HeldKey(deviceId, keyCode, downTime);
        if (action == KeyEvent.ACTION_UP) {
            // An up is consumed only if its press was tracked, and removing it ends the press.
            return keys.remove(key);
        }
        if (action == KeyEvent.ACTION_DOWN) {
            if (keys.contains(key)) {
                // Repeats of a tracked press step again while navigating and stay consumed even
                // when not.
                if (navigating) dispatcher.invoke(direction);
                return true;
            }
            // A new press is tracked only on its first event, while navigating, and when the
            // dispatcher reports a step. For example, volume up with repeat count 0 runs
            // invoke(1); a true result adds the key, later repeats step again, and its up removes
            // it.
            if (repeatCount == 0 && navigating && (Boolean) dispatcher.invoke(direction)) {
                keys.add(key);
                return true;
            }
        }
        return false;
    }

    public final void announceZoomMode(boolean enabled) {
        Log.i(TAG, "zoom mode " + (enabled ? "on" : "off"));
        // The ZoomModeTask is posted to the main handler while the note is shown right away.
        handler.post(new ZoomModeTask(3, this, enabled));
        if (enabled) {
            OutputManager.showMessage(6, Logger.join("🔍 ", getString(R.string.wheel_zoom_note_zoom)));
        } else {
            OutputManager.showMessage(null, "🔊 " + getString(R.string.wheel_zoom_note_volume));
        }
    }

    public final Integer getNavigationKeyCode() {
        // Null unless the wheel preference is enabled, this is the active instance, input is not
        // suppressed and voiceSource loads non-null.
        if (!getSharedPreferences("diplay_navigation_wheel", Context.MODE_PRIVATE).getBoolean("enabled", false) || activeService != this || InputSuppression.isSuppressed(this) || voiceSource.load() == null) return null;
        NavigationSource source = (NavigationSource) navSource.load();
        if (source.active && !source.suppressed) {
            Integer keyCode = source.keyCode;
            if (keyCode != null) {
                int value = keyCode.intValue();
                // Accepts codes 1 to 20 except 3; for example 20 is returned, while 3 and 21 give
                // null.
                if (1 <= value && value < 21 && value != 3) return keyCode;
            }
        }
        return null;
    }

    public final void scheduleTimedRelease() {
        // Removing first keeps at most one release pending, and none after the key state goes
        // inactive.
        handler.removeCallbacks(timedReleaseTask);
        if (!keyState.active) return;

        EnumValues enumValues = ZoomBehaviour.entries;
        Object selected = null;
        CollectionIterator iterator = Logger.iterate(enumValues, enumValues);
        while (true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                // The first ZoomBehaviour whose name equals the saved "behaviour" string is
                // chosen.
                if (!ObjectEquality.equal(((ZoomBehaviour) candidate).name(), getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getString("behaviour", null))) continue;
                selected = candidate;
            }
            break;
        }
        ZoomBehaviour behavior = (ZoomBehaviour) selected;
        // A missing or unknown name counts as TOGGLE; only TIMED posts the release.
        if (behavior == null) behavior = ZoomBehaviour.TOGGLE;
        if (behavior == ZoomBehaviour.TIMED) handler.postDelayed(timedReleaseTask, 5000L);
    }

    public final void refreshState() {
        boolean connected = WheelSettings.isConnectedMode(this);
        boolean wheelEnabled = WheelSettings.isWheelEnabled(this);
        // Disabling the wheel drops pending mode with cancellation.
        if (!wheelEnabled) resetPending(true);
        Object source = readZoomSource();
        WheelKeyState state = keyState;
        boolean navigationChanged;
        // The behaviour is replaced and the state updated only when the zoom source changed; a
        // true update result cancels the pending release.
        if (ObjectEquality.equal(state.behaviour, source)) {
            navigationChanged = false;
        } else {
            state.behaviour = source;
            navigationChanged = state.update();
        }
        if (navigationChanged) handler.removeCallbacks(timedReleaseTask);
        Object navigationEnabled = voiceSource.load();
        JoystickState state2 = joystickState;
        boolean voiceChanged;
        // Joystick state compares by reference, unlike the equality check used for behaviour.
        if (state2.lastValue == navigationEnabled) {
            voiceChanged = false;
        } else {
            state2.lastValue = navigationEnabled;
            voiceChanged = state2.update();
        }
        // The second update runs only when not in connected mode; a change from either source
        // cancels the joystick timers.
        boolean joystickDisable = voiceChanged | (!connected && state2.update());
        if (joystickDisable) cancelJoystickTasks();
    }

    public final void resetPending(boolean cancel) {
        PendingTask cancellation = pendingTask;
        // The task is kept for cancelling only when a mode was pending and cancel is true, and it
        // is cancelled after all fields are cleared.
        if (pendingMode == null || !cancel) cancellation = null;
        pendingMode = null;
        pendingSession = null;
        pendingTask = null;
        pendingSource = null;
        handler.removeCallbacks(resetTask);
        if (cancellation != null) cancellation.cancel();
    }

    public final Object readZoomSource() {
        // Null whenever the zoom map preference is off, whatever zoomSource holds.
        return getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("enabled", false) ? zoomSource.load() : null;
    }

    // Arms the joystick auto-off timer while joystick mode is on and auto-off is enabled.
    public final void armJoystickAutoOff() {
        // Cancelling first makes each call restart both timers instead of adding to them.
        cancelJoystickTasks();
        // Auto-off defaults to on when the preference is unset.
        if (!joystickState.enabled || !getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("joystick_auto_off", true)) return;
        handler.removeCallbacks(joystickOffTask);
        handler.postDelayed(joystickOffTask, 15000L);
        // The flag is read at arming time, before the timer fires.
        autoOffArmed = (Boolean) joystickSource.load();
        handler.postDelayed(joystickTickTask, 1000L);
    }

    public final void cancelJoystickTasks() {
        handler.removeCallbacks(joystickOffTask);
        handler.removeCallbacks(joystickTickTask);
    }

    public final void announceJoystick(boolean on) {
        Log.i(TAG, "joystick " + (on ? "on" : "off"));
        String message = getString(on ? R.string.wheel_joystick_on : R.string.wheel_joystick_off);
        // The same text is passed to the posted task and shown at once.
        handler.post(new JoystickAnnounceTask(on, this, message));
        OutputManager.showMessage(null, message);
    }

    /**
     * Accessibility events are ignored; the service acts only on key events.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }
}
