/*
 * Handles one specific hardware key broadcast action. It acts only when the action extra is 0 and
 * EngineEvents.isSupported passes. If SpatializerController.findGroup maps the keycode, the group
 * goes to handleKeyCommand. Otherwise a few fixed keycodes become codes for TouchEventQueue. Once
 * handled, an ordered broadcast is aborted so that receivers with lower priority do not get it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HardKeyReceiver extends BroadcastReceiver {
    public static final String TAG = "Audio-" + HardKeyReceiver.class.getSimpleName();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!EngineEvents.isSupported(context, "android")) {
            return;
        }
        if (!"android.intent.action.C3_HARDKEY".equals(intent.getAction())) {
            return;
        }
        int keycode = intent.getIntExtra("android.intent.extra.c3_hardkey_keycode", -1);
        int action = intent.getIntExtra("android.intent.extra.c3_hardkey_action", -1);
        if (action != 0) {
            return;
        }
        // The keycode is looked up as its decimal string, and a non-null group takes priority over
        // the fixed table below.
        String resolved = SpatializerController.getInstance().findGroup(String.valueOf(keycode));
        if (resolved == null) {
            int code = -1;
            // For example, keycode 239 while the session is inactive sends 32. An unlisted keycode
            // such as 100 keeps -1, is only logged, and sends nothing.
            if (keycode == 243 || keycode == 245) {
                code = 16;
            } else if (keycode == 244 || keycode == 246) {
                code = 15;
            } else if (keycode == 239) {
                code = SessionState.getInstance().isActive() ? 31 : 32;
            }
            AppLog.debug(TAG, "keycode=" + keycode + " -> code=" + code);
            if (code > 0) {
                TouchEventQueue.getInstance();
                TouchEventQueue.sendKeyCode(code);
            }
        } else {
            SpatializerController.getInstance();
            SpatializerController.handleKeyCommand(resolved);
        }
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
