/*
 * Dialog key listener that reports each key release to a SettingMainFragment probe: the back key
 * resets the probe, and any other key is appended as a probe line.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
   public final SettingMainFragment controller;

   public DialogKeyListener(SettingMainFragment controller) {
      this.controller = controller;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Handle each key once, on release; every key event is consumed
      if (event != null && !ProtocolUtils.isDuplicateTimestamp(keyCode, event.getEventTime(), event.getAction() == 0) && event.getAction() == 1) {
         SettingMainFragment controller = this.controller;
         // 4 is KeyEvent.KEYCODE_BACK.
         if (keyCode == 4) {
            controller.resetProbe();
         } else {
            controller.appendProbeLine(keyCode, event, "按键");
         }
      }

      return true;
   }
}
