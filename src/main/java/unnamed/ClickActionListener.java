/*
 * One click listener class for several buttons: the action code fixed at construction picks what a
 * click does, and target and payload are cast to the types that action expects. The actions
 * confirm in the video activity, dismiss a dialog with an optional follow-up, enable touch focus
 * on an edit text and show the keyboard, select an item, check every row of a multi-choice dialog,
 * or open the settings About page with new update data.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.evvelin.xcertplay.CarPlayVideoActivity;
import com.evvelin.xcertplay.DiPlayActivity;

import java.util.Arrays;

public final class ClickActionListener implements View.OnClickListener {
   public final int action;
   public final Object target;
   public final Object payload;

   /**
    * Argument order differs from field order: the first argument is the target, the second the
    * action code and the third the payload.
    */
   public ClickActionListener(Object obj, int i, Object obj2) {
      this.action = i;
      this.target = obj;
      this.payload = obj2;
   }

   @Override
   public final void onClick(View view) {
      // If target or payload does not match the types this action expects, a ClassCastException is
      // thrown at click time. Any action code above 4 falls to the settings case.
      switch (this.action) {
         case 0: {
            ValueProvider3 provider = (ValueProvider3) this.target;
            CarPlayVideoActivity videoActivity = (CarPlayVideoActivity) this.payload;
            provider.provide();
            videoActivity.handleConfirm();
            return;
         }
         case 1: {
            Dialog dialog = (Dialog) this.target;
            Runnable callback = (Runnable) this.payload;
            // The dialog is dismissed first, so the callback runs with it already closed; a null
            // callback is skipped.
            dialog.dismiss();
            if (callback != null) {
               callback.run();
            }

            return;
         }
         case 2: {
            BaselineHintEditText editText = (BaselineHintEditText) this.target;
            DiPlayActivity activity = (DiPlayActivity) this.payload;
            // Only the first click enables touch focus and shows the keyboard; later clicks just
            // refresh the controls.
            if (!editText.isFocusableInTouchMode()) {
               editText.setFocusableInTouchMode(true);
               editText.requestFocus();
               activity.setKeyboardVisible(editText, true);
            }

            activity.updateControls();
            return;
         }
         case 3: {
            DiPlayActivity activity = (DiPlayActivity) this.target;
            SelectableItem item = (SelectableItem) this.payload;
            activity.selectItem(item);
            return;
         }
         case 4: {
            boolean[] checked = (boolean[]) this.target;
            AlertDialog dialog = (AlertDialog) this.payload;
            int length = checked.length;
            // Both the array and the list rows are set so they agree; for three items, all three
            // entries and all three rows end up checked.
            Arrays.fill(checked, 0, length, true);
            for(int i = 0; i < checked.length; ++i) {
               dialog.getListView().setItemChecked(i, true);
            }

            return;
         }
         default: {
            DiPlayActivity activity = (DiPlayActivity) this.target;
            SettingsData settingsData = (SettingsData) this.payload;
            // All fields are set before refreshUi, so the redraw shows the new settings on the
            // About page, with any draft discarded.
            activity.availableUpdate = settingsData;
            activity.settingsDraft = null;
            activity.updateState = ConnectionStatus.AVAILABLE;
            activity.currentScreen = "settings";
            activity.settingsPage = SettingsPage.ABOUT;
            activity.refreshUi();
         }
      }
   }
}
