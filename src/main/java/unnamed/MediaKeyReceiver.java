/*
 * Turns MCU key broadcasts into media actions. On a press-down it first asks SpatializerController
 * for a mapped command and runs it. Without a mapping, it turns NEXT, PLAY, PAUSE and PREV into
 * key codes sent through TouchEventQueue. It then stops further delivery of ordered broadcasts.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class MediaKeyReceiver extends BroadcastReceiver {
   public static final String TAG = "Audio-".concat(MediaKeyReceiver.class.getSimpleName());

   @Override //android.content.BroadcastReceiver
   public final void onReceive(Context context, Intent intent) {
      // Only this one action is handled, and only when the EngineEvents check for "android"
      // passes; any other intent is ignored.
      if (EngineEvents.isSupported(context, "android") && "com.okl.android.MCU_KEY_IND_ACTION".equals(intent.getAction())) {
         String valueString = intent.getStringExtra("key_value");
         if ("PRESS_DOWN".equals(intent.getStringExtra("key_state"))) {
            String bluetoothKeyMapping = SpatializerController.getInstance().findGroup(valueString);
            if (bluetoothKeyMapping == null) {
               int keycode;
               if ("NEXT".equals(valueString)) {
                  keycode = 16;
               } else if ("PLAY".equals(valueString)) {
                  keycode = 31;
               } else if ("PAUSE".equals(valueString)) {
                  keycode = 32;
               } else keycode = "PREV".equals(valueString) ? 15 : -1;
               AppLog.debug(TAG, "key_value=" + valueString + " -> code=" + keycode);
               // For example, "PLAY" gives 31 and is sent, while an unlisted value gives -1 and is
               // only logged.
               if (keycode > 0) {
                  TouchEventQueue.getInstance();
                  TouchEventQueue.sendKeyCode(keycode);
               }
            } else {
               SpatializerController.getInstance();
               SpatializerController.handleKeyCommand(bluetoothKeyMapping);
            }
            // abortBroadcast applies only to ordered broadcasts, and key-up events are never
            // aborted.
            if (isOrderedBroadcast()) {
               abortBroadcast();
            }
         }
      }
   }
}
