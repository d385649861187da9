// Stands in for the car-app library's notification action receiver (its field names are obfuscated here).
package androidx.car.app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CarAppNotificationBroadcastReceiver extends BroadcastReceiver {
    // Marker read by callers only.
    public static int a = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
