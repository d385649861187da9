package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * One callback on a context whose work is chosen by kind: 0 reads Android's battery status, 8 gives
 * the current time in milliseconds, 10 tells whether an auto-grant permission is granted to the app.
 */
public final class ContextCallback implements ValueProvider3, ValueFunction {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                return readSystemBattery(this.context);
            default:
                // Kind 8.
                return System.currentTimeMillis();
        }
    }

    @Override
    public final Object apply(Object value) {
        // Kind 10.
        return ((GrantCheck) value).isGranted(this.context);
    }

    /** The sticky battery broadcast as a reading; null when the system gives none. */
    private static BatteryReading readSystemBattery(Context context) {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return null;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return null;
        }
        int plugged = status.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = plugged == BatteryManager.BATTERY_STATUS_CHARGING || plugged == BatteryManager.BATTERY_STATUS_FULL;
        return new BatteryReading(BatteryProtocol.SYSTEM, level * 100.0 / scale, null, null, charging);
    }
}
