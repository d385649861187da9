/*
 * Routes system broadcasts to one of seven handlers chosen by the kind passed at construction,
 * casting target to the object that handler expects. Kind 1 turns power, battery and storage
 * actions into Boolean reports on a tracker. Kind 2 forwards Bluetooth pairing, bond and headset
 * connection changes as Messages to a session's state handler, while kinds 3 and 6 update
 * fragments for USB confirmation and Bluetooth scanning. Kind 4 hands the intent to a function and
 * kind 5 defers work to an executor. Any other kind resolves a vehicle day or night mode and
 * triggers a theme refresh when that mode changes. Since target and kind are fixed together, a
 * mismatched pair fails with a ClassCastException on the first broadcast.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import java.util.AbstractMap;
import java.util.List;
import java.util.Objects;

// One receiver class shared by several registrations; kind selects which handler runs.
public final class MultiEventReceiver extends BroadcastReceiver {

    /**
     * Selects the handler branch in onReceive; values other than 1 to 6 fall through to the
     * day/night handler.
     */
    public final int kind;

    /**
     * Receiver of the decoded event; its runtime type must match kind, because each branch casts
     * it without checking.
     */
    public final Object target;

    public MultiEventReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        // Scratch locals shared by the branches; current is assigned only by the Bluetooth and
        // scan branches, so elsewhere it is still null.
        Message message = null;
        Object current = null;
        switch (kind) {
            case 1:
                {
                    jo tracker = (jo) this.target;
                    // The tracker's own g field picks the family of actions it reacts to: 0 for
                    // charging state, 1 for battery level, anything else for storage level; each
                    // family maps its actions to TRUE or FALSE for tracker.b.
                    switch (tracker.g) {
                        case 0:
                            {
                                String action = intent.getAction();
                                // A broadcast without an action is ignored before anything is
                                // logged.
                                if (action == null) {
                                    break;
                                }
                                Logger2.debug(ko.a, "Received ".concat(action));
                                // Both the power connect/disconnect actions and the
                                // charging/discharging actions are accepted, so either
                                // registration style yields the same Boolean.
                                switch (action) {
                                    case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                        tracker.b(Boolean.FALSE);
                                        break;
                                    case "android.os.action.DISCHARGING":
                                        tracker.b(Boolean.FALSE);
                                        break;
                                    case "android.os.action.CHARGING":
                                        tracker.b(Boolean.TRUE);
                                        break;
                                    case "android.intent.action.ACTION_POWER_CONNECTED":
                                        tracker.b(Boolean.TRUE);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                        case 1:
                            {
                                if (intent.getAction() == null) {
                                    break;
                                }
                                Logger2.debug(lo.a, "Received " + intent.getAction());
                                String action = intent.getAction();
                                if (action != null) {
                                    // The hash comparison only narrows the candidate and equals
                                    // confirms the exact string, so a colliding action is
                                    // rejected; BATTERY_LOW reports FALSE, BATTERY_OKAY reports
                                    // TRUE, and any other action is dropped.
                                    int hashCode = action.hashCode();
                                    if (hashCode != -1980154005) {
                                        if (hashCode != 490310653 || !action.equals("android.intent.action.BATTERY_LOW")) {
                                            break;
                                        }
                                        tracker.b(Boolean.FALSE);
                                        break;
                                    }
                                    if (!action.equals("android.intent.action.BATTERY_OKAY")) {
                                        break;
                                    }
                                    tracker.b(Boolean.TRUE);
                                }
                                break;
                            }
                        default:
                            {
                                if (intent.getAction() == null) {
                                    break;
                                }
                                Logger2.debug(an3.a, "Received " + intent.getAction());
                                String action = intent.getAction();
                                if (action != null) {
                                    // The same hash-then-equals check: DEVICE_STORAGE_OK reports
                                    // TRUE, DEVICE_STORAGE_LOW reports FALSE, and anything else is
                                    // ignored.
                                    int hashCode = action.hashCode();
                                    if (hashCode != -1181163412) {
                                        if (hashCode != -730838620
                                                || !action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                            break;
                                        }
                                        tracker.b(Boolean.TRUE);
                                        break;
                                    }
                                    if (!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                        break;
                                    }
                                    tracker.b(Boolean.FALSE);
                                }
                                break;
                            }
                    }
                    return;
                }
            case 2:
                {
                    BluetoothHeadsetManager pairHandler = (BluetoothHeadsetManager) this.target;
                    // Bluetooth events are handled only when EngineEvents.isSupported returns true
                    // for this context; otherwise the broadcast is dropped.
                    if (EngineEvents.isSupported(context, "android")) {
                        String action = intent.getAction();
                        AppLog.debug("s4", "Bluetooth Broadcase receiver: action = " + action);
                        if ("android.bluetooth.device.action.PAIRING_REQUEST".equals(action)) {
                            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            // The pairing variant defaults to Integer.MIN_VALUE when the extra is
                            // absent, so a handler can tell a missing value from a real variant.
                            int pairingVariant = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_VARIANT",
                                    Integer.MIN_VALUE);
                            device.getAddress();
                            // Without a session the event is dropped; otherwise it is posted as
                            // message 20, with the variant in arg1 and the device in obj, to the
                            // handler held by the session's state.
                            BluetoothSession session = (BluetoothSession) pairHandler.session;
                            if (session != null) {
                                StateMachineBase state = (BluetoothState) session.state;
                                EventHandlerHolder stateHandler = (EventHandlerHolder) state.target;
                                if (stateHandler != null) {
                                    // Message.obtain returns a pooled Message already targeting
                                    // stateHandler; the same field is read again below to send it.
                                    message = Message.obtain(stateHandler, 20, pairingVariant, 0, device);
                                    current = message;
                                }
                                Handler sender = (EventHandlerHolder) state.target;
                                if (sender != null) {
                                    sender.sendMessage(message);
                                }
                            }
                        } else if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
                            // A missing bond state defaults to 10, which is
                            // BluetoothDevice.BOND_NONE; the event becomes message 18 with the
                            // bond state in arg1 and the device in obj.
                            int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
                            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            device.getAddress();
                            BluetoothSession session = (BluetoothSession) pairHandler.session;
                            if (session != null) {
                                StateMachineBase state = (BluetoothState) session.state;
                                EventHandlerHolder stateHandler = (EventHandlerHolder) state.target;
                                if (stateHandler != null) {
                                    message = Message.obtain(stateHandler, 18, bondState, 0, device);
                                    current = message;
                                }
                                Handler sender = (EventHandlerHolder) state.target;
                                if (sender != null) {
                                    sender.sendMessage(message);
                                }
                            }
                        } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            // A missing state defaults to 0, which is
                            // BluetoothProfile.STATE_DISCONNECTED; the event becomes message 19
                            // with the state in arg1 and the device in obj.
                            int connectionState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                            AppLog.debug("s4",
                                    "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED: remote addr = "
                                    + device.getAddress() + "state = " + connectionState);
                            BluetoothSession session = (BluetoothSession) pairHandler.session;
                            if (session != null) {
                                StateMachineBase state = (BluetoothState) session.state;
                                EventHandlerHolder stateHandler = (EventHandlerHolder) state.target;
                                if (stateHandler != null) {
                                    message = Message.obtain(stateHandler, 19, connectionState, 0, device);
                                    current = message;
                                }
                                Handler sender = (EventHandlerHolder) state.target;
                                if (sender != null) {
                                    sender.sendMessage(message);
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                if (EngineEvents.isSupported(context, "android")) {
                    // Errors from the fragment are caught as Throwable and logged under the
                    // fragment's tag instead of escaping onReceive.
                    try {
                        // With a null intent the compared value falls back to current, which is
                        // null here, so equals returns false and nothing is marked.
                        if ("com.baidu.carlifevehicle.accessibility.USB_AUTO_CONFIRMED"
                                .equals(intent != null ? intent.getAction() : current)) {
                            ((HardKeyTestFragment) this.target).markVerifyPassed(true);
                        }
                    } catch (Throwable e) {
                        Logger.logError(e, new StringBuilder("onUsbAutoConfirm err: "), "HardKeyTestFragment");
                    }
                }
                return;
            // Kind 4 passes the whole intent to the function without inspecting it.
            case 4:
                {
                    ((UnaryFunction) this.target).invoke(intent);
                    return;
                }
            // Kind 5 does no work on the receiving thread; it queues a BootRepairTask built from
            // this receiver and the context on the wrapped executor and returns at once.
            case 5:
                ((ExecutorWrapper) this.target).executor.execute(new BootRepairTask(this, 27, context));
                return;
            case 6:
                {
                    SettingMainFragment fragment = (SettingMainFragment) this.target;
                    if (EngineEvents.isSupported(context, "android")) {
                        // Any failure while handling scan results is caught and logged under the
                        // fragment's tag rather than thrown.
                        try {
                            if (intent != null) {
                                // current takes the action, so with no intent both checks below
                                // compare against null and neither matches.
                                current = intent.getAction();
                            }
                            if ("android.bluetooth.device.action.FOUND".equals(current)) {
                                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                if (device != null) {
                                    // Each FOUND event writes into scannedDevices under one key,
                                    // so a device reported twice replaces its earlier entry
                                    // instead of adding a duplicate.
                                    AbstractMap map = fragment.scannedDevices;
                                    String address = device.getAddress();
                                    // Devices without an address are keyed by their display name.
                                    map.put(address == null || address.length() == 0 ? SettingMainFragment.deviceName(device) : address,
                                            device);
                                }
                            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(current)) {
                                // When discovery ends, the devices collected so far are offered
                                // through the scan picker.
                                fragment.showBtScanPicker();
                            }
                        } catch (Throwable e) {
                            Logger.logError(e, new StringBuilder("\u84dd\u7259\u626b\u63cf\u5e7f\u64ad\u5904\u7406\u5f02\u5e38: "),
                                    "SettingMainFragment");
                        }
                    }
                    return;
                }
            default:
                if (EngineEvents.isSupported(context, "android")) {
                    DayNightController controller = (DayNightController) this.target;
                    // Holding the controller's lock makes the lastMode compare-and-set below one
                    // step with respect to other code synchronized on the controller.
                    synchronized (controller) {
                        if (intent != null) {
                            BaseBundle extras = intent.getExtras();
                            // keyType reads KEY_TYPE first, then keyType, then falls back to
                            // Integer.MIN_VALUE; it is only logged and never picks the mode.
                            int keyType = intent.getIntExtra("KEY_TYPE",
                                    intent.getIntExtra("keyType", Integer.MIN_VALUE));
                            StringBuilder builder = new StringBuilder();
                            builder.append("[VEHICLE] broadcast ");
                            builder.append(intent.getAction());
                            builder.append(" keyType=");
                            builder.append(keyType);
                            if (extras != null && !extras.isEmpty()) {
                                // Every extra is appended as key=value, so a bundle holding mode=1
                                // adds " | mode=1" to the trace line.
                                for (String key : extras.keySet()) {
                                    Object value = extras.get(key);
                                    builder.append(" | ");
                                    builder.append(key);
                                    builder.append("=");
                                    builder.append(value);
                                    Objects.toString(value);
                                }
                            } else {
                                builder.append(" extras=<empty>");
                            }
                            AppLog.traceError("VehicleDayNight", builder.toString());
                            // Resolved mode: 0 = day, 1 = night, -1 = no usable signal.
                            int signal;
                            lookup: {
                                if (extras != null) {
                                    String[] keys = DayNightController.KEYS;
                                    // Only the first ten entries of KEYS are scanned, in order;
                                    // the first present key whose value yields a known code
                                    // decides the mode.
                                    for (int index = 0; index < 10; index++) {
                                        String key = keys[index];
                                        if (extras.containsKey(key)) {
                                            Object value = extras.get(key);
                                            int code;
                                            if (value instanceof Integer) {
                                                // Integers are used directly, Booleans become 1 for
                                                // true and 0 for false, and Strings are trimmed and
                                                // parsed; any other type or unparsable text skips to
                                                // the next key, so " 38 " parses to 38, which means
                                                // night.
                                                code = (Integer) value;
                                            } else if (value instanceof Boolean) {
                                                code = ((Boolean) value).booleanValue() ? 1 : 0;
                                            } else {
                                                if (!(value instanceof String)) {
                                                    continue;
                                                }
                                                try {
                                                    code = Integer.parseInt(((String) value).trim());
                                                } catch (NumberFormatException ignored) {
                                                    continue;
                                                }
                                            }
                                            // Vehicle codes: 0 and 37 mean day; 1, 2 and 38 mean night.
                                            if (code != 0) {
                                                if (code != 1 && code != 2) {
                                                    if (code == 37) {
                                                        signal = 0;
                                                    } else if (code != 38) {
                                                        signal = -1;
                                                    } else {
                                                        signal = 1;
                                                    }
                                                } else {
                                                    signal = 1;
                                                }
                                            } else {
                                                signal = 0;
                                            }
                                            // An unknown code such as 5 gives -1, and the loop
                                            // moves on to the next key instead of stopping.
                                            if (signal != -1) {
                                                AppLog.traceError("VehicleDayNight",
                                                        new StringBuilder().append("[VEHICLE] broadcast hit: ")
                                                        .append(key).append("=").append(code).append(" -> ")
                                                        .append(signal == 1 ? "NIGHT" : "DAY").toString());
                                                break lookup;
                                            }
                                        }
                                    }
                                }
                                // Reached only when no key produced a known code, which includes
                                // the case of no extras at all.
                                signal = -1;
                            }
                            // A refresh runs only when the mode differs from lastMode, so repeated
                            // day broadcasts after the first cause no work; lastMode is updated
                            // before the refresh, so a failed refresh is not repeated for the same
                            // mode.
                            if (signal != -1 && signal != controller.lastMode) {
                                controller.lastMode = signal;
                                AppLog.traceError("VehicleDayNight",
                                        new StringBuilder()
                                        .append("[VEHICLE] \u8f66\u673a\u4fe1\u53f7\u53d8\u5316\uff08\u663c\u591c=")
                                        .append(signal == 1 ? "NIGHT" : "DAY")
                                        .append("\uff09\u21d2 \u7acb\u5373\u91cd\u7b97\u4e0b\u53d1").toString());
                                try {
                                    // Failures from the theme refresh are logged with their
                                    // message and not rethrown.
                                    ThemeModeManager.getInstance().refreshAndSend("vehicle-broadcast", true);
                                } catch (Exception e) {
                                    AppLog.error("VehicleDayNight", "[VEHICLE] refreshAndSend fail: " + e.getMessage());
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
