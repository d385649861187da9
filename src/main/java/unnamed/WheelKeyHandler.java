/*
 * Decides what one steering-wheel key press does inside WheelKeyService, returning CONSUME or
 * null. If the service is waiting to bind a key, the press's DeviceKey is bound to the pending key
 * unless another key already has it, and the pending state is reset either way. Otherwise, a fresh
 * SIRI press is consumed while voiceSource has a value. When the joystick preference is on,
 * presses toggle or drive a joystick mode whose steps go to idleTimer as KeyEventData. Null means
 * the press was not handled.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.evvelin.xcertplay.WheelKeyService;

public final class WheelKeyHandler implements ValueProvider3 {
   public final WheelKeyService service;
   public final ButtonSource key;
   public final boolean repeated;
   public final KeyEvent keyEvent;
   public final DeviceKey action;

   public WheelKeyHandler(WheelKeyService wheelKeyService, ButtonSource key, boolean repeated, KeyEvent keyEvent, DeviceKey action) {
      this.service = wheelKeyService;
      this.key = key;
      this.repeated = repeated;
      this.keyEvent = keyEvent;
      this.action = action;
   }

   @Override
   public final Object provide() {
      WheelKeyService service = this.service;
      Handler handler = service.handler;
      ButtonSource pendingKey = service.pendingMode;
      LoaderFactory voiceSource = service.voiceSource;
      KeyResult consumed = KeyResult.CONSUME;
      if (pendingKey != null) {
         // a key is waiting to be assigned a new function
         PendingSession session = service.pendingSession;
         DispatchFunction commander = service.pendingSource;
         service.resetPending(false);
         DeviceKey action = this.action;
         ButtonSource sameAction = WheelSettings.findConflict(service, pendingKey, action);
         // A conflict leaves the bindings unchanged and reports the conflicting key to commander.
         // Otherwise the binding is saved and any session is told. The press is consumed in both
         // cases.
         if (sameAction != null) {
            Log.i("DiPlay-WheelKeys", pendingKey + " key " + action + " refused: it is the " + sameAction + " key");
            if (commander != null) {
               commander.invoke(sameAction);
            }
         } else {
            WheelSettings.setBinding(service, pendingKey, action);
            Log.i("DiPlay-WheelKeys", pendingKey + " key is now " + action);
            if (session != null) {
               session.onKeyAssigned(pendingKey, action);
            }
         }
         return consumed;
      }
      long eventTime = this.keyEvent.getEventTime();
      ButtonSource key = this.key;
      boolean repeated = this.repeated;
      KeyResult consumedOrNull;
      // Only a non-repeated SIRI press counts, and only while voiceSource.load returns a value.
      if (key == ButtonSource.SIRI && !repeated && voiceSource.load() != null) {
         LongHolder stepper = service.stepper;
         Long last = stepper.value;
         stepper.value = Long.valueOf(eventTime);
         // Presses less than 400 ms apart only update stepper and write no log line. For example,
         // presses at 1000 and 1300 log once, while presses at 1000 and 1500 log twice.
         if (last == null || eventTime - last >= 400L) {
            Log.i("DiPlay-WheelKeys", "Siri key sent=" + service.dispatchSource.get());
         }
         consumedOrNull = consumed;
      } else {
         consumedOrNull = null;
      }
      if (consumedOrNull == null) {
         // When the joystick preference is off, any press that is not a SIRI press ends up
         // returning null.
         if (service.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("joystick", false)) {
            JoystickState joystickMode = service.joystickState;
            boolean videoActive = voiceSource.load() != null;
            JoystickAction action2 = JoystickAction.PASS;
            if (key != null && !repeated) {
               // While voiceSource.load returns null, any fresh key switches joystick mode off and
               // the action stays PASS.
               if (!videoActive) {
                  joystickMode.enabled = false;
               } else {
                  boolean wasEnabled = joystickMode.enabled;
                  // The JOYSTICK key flips the mode. Other keys act only if the mode was already
                  // on, mapped by their ordinal.
                  if (key == ButtonSource.JOYSTICK) {
                     joystickMode.enabled = !wasEnabled;
                     if (!wasEnabled) {
                        action2 = JoystickAction.ON;
                     } else {
                        action2 = JoystickAction.OFF;
                     }
                  } else if (wasEnabled) {
                     switch (key.ordinal()) {
                        case 0:
                           action2 = JoystickAction.BACK;
                           break;
                        case 1:
                        case 4:
                           action2 = JoystickAction.PREVIOUS;
                           break;
                        case 2:
                        case 5:
                           action2 = JoystickAction.NEXT;
                           break;
                        case 3:
                        // Ordinals 3 and 7 keep PASS, so those keys go unhandled.
                        case 7:
                           break;
                        case 6:
                           action2 = JoystickAction.SELECT;
                           break;
                        default:
                           ErrorReporter.unreachable();
                           return null;
                     }
                  }
               }
            }
            // Ordinal 0 falls through to null. Ordinal 1 announces the mode on and arms auto-off,
            // ordinal 2 cancels the joystick tasks and announces it off, and the rest send a step.
            int ordinal = action2.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     ValueMapper idleTimer = service.idleTimer;
                     int stepOrdinal = action2.ordinal();
                     // Ordinals 3 and 4 send (-1, 31) and (1, 31), ordinal 5 sends (0, 62), and
                     // anything higher sends (0, 59).
                     idleTimer.invoke(stepOrdinal != 3
                             ? stepOrdinal != 4 ? stepOrdinal != 5 ? new KeyEventData(0, 59) : new KeyEventData(0, 62) : new KeyEventData(1, 31)
                             : new KeyEventData(-1, 31));
                     // With joystick_auto_off on (the default), each step restarts a 15 second
                     // timer for joystickOffTask. Removing the task before posting keeps only one
                     // pending.
                     if (service.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).getBoolean("joystick_auto_off", true)) {
                        WheelKeyTask offTask = service.joystickOffTask;
                        handler.removeCallbacks(offTask);
                        handler.postDelayed(offTask, 15000L);
                     }
                  } else {
                     service.cancelJoystickTasks();
                     service.announceJoystick(false);
                  }
               } else {
                  // If a key is currently held, its timed release is cancelled before the mode is
                  // announced.
                  if (service.keyState.isHeld()) {
                     handler.removeCallbacks(service.timedReleaseTask);
                  }
                  service.announceJoystick(true);
                  service.armJoystickAutoOff();
               }
               return consumed;
            }
         }
         return null;
      }
      return consumedOrNull;
   }
}
