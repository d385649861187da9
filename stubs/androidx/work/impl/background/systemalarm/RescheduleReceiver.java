// Stands in for WorkManager's androidx.work.impl.background.systemalarm.RescheduleReceiver (the code only names its class to enable or disable it).
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RescheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This tree holds no reschedule step of the work library, so the broadcast is only logged.
        Log.d("RescheduleReceiver", "Received intent " + intent);
    }
}
