/*
 * Dialog button listener that sends a click to a DiPlayActivity action chosen by the actionId
 * fixed at construction. Several ids share an action: 6, 8 and 9 all request missing permissions,
 * and 12 to 14 all open Bluetooth settings. Id 11 opens this app's own details settings page. Id
 * 10 hands its work to CarPlaySession.INSTANCE.whenReady. Any id outside 0 to 14 only clears
 * activity.dialogShowing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.UsbAutoConfirmService;
import com.ralbetia.app.R;

import java.util.Set;

public final class DiPlayClickHandler implements DialogInterface.OnClickListener {
    public final DiPlayActivity activity;
    public final int actionId;

    public DiPlayClickHandler(int actionId, DiPlayActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DiPlayActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                activity.onExitConfirmed();
                break;
            }
            case 1: {
                activity.reconnect(true);
                break;
            }
            case 2: {
                activity.tryConnect();
                break;
            }
            case 3: {
                activity.disconnectSession();
                break;
            }
            case 4: {
                activity.continueConnection();
                break;
            }
            case 5: {
                Set set = UsbAutoConfirmService.watchedPackages;
                // If WheelKeySettings.open returns false, the user sees the wheel_keys_no_settings
                // string as a message instead.
                if (!WheelKeySettings.open(activity)) {
                    String message = activity.getString(R.string.wheel_keys_no_settings);
                    message.getClass();
                    activity.showMessage(message);
                }
                break;
            }
            case 6: {
                activity.requestMissingPermissions();
                break;
            }
            case 7: {
                activity.onResetConfirmed();
                break;
            }
            case 8: {
                activity.requestMissingPermissions();
                break;
            }
            case 9: {
                activity.requestMissingPermissions();
                break;
            }
            case 10: {
                // Handed to CarPlaySession.INSTANCE.whenReady instead of running inside the
                // click callback.
                CarPlaySession.INSTANCE.whenReady(new DiPlayActionTask2(21, activity));
                break;
            }
            case 11: {
                // The "package:" URI built from the app's own package name points the details
                // screen at this app.
                activity.openIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
                break;
            }
            case 12: {
                activity.openIntent(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
            }
            case 13: {
                activity.openIntent(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
            }
            case 14: {
                activity.openIntent(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
            }
            // Unknown ids do nothing beyond marking that no dialog is showing.
            default:
                activity.dialogShowing = false;
                break;
        }
    }
}
