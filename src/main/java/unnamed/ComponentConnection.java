package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

/**
 * The binding of the standalone output to the head unit's meter navigation service, over a
 * Messenger: MSG_GUIDANCE carries the frame's fields in a Bundle, MSG_CLEAR ends the guidance.
 * Binding starts on construction; messenger is null until the service is connected.
 */
public final class ComponentConnection implements ServiceConnection {
    /** The head unit's service that shows navigation on the meter. */
    public static final ComponentName COMPONENT = new ComponentName("com.byd.automap", "com.byd.automap.meter.MeterNaviService");
    public static final int MSG_GUIDANCE = 1;
    public static final int MSG_CLEAR = 2;
    private static final String TAG = "DiPlay-Standalone";

    public final Context context;
    public volatile Messenger messenger;
    public boolean bound;

    public ComponentConnection(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            this.bound = this.context.bindService(new Intent().setComponent(COMPONENT), this, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            Log.w(TAG, "standalone output bind failed", e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.messenger = new Messenger(binder);
        Log.i(TAG, "standalone output connected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.messenger = null;
    }

    /** Sends the frame, or a clear for null; false when not connected or the service is gone. */
    public boolean send(BydClusterFrame frame) {
        Messenger target = this.messenger;
        if (target == null) {
            return false;
        }
        Message message = Message.obtain(null, frame != null ? MSG_GUIDANCE : MSG_CLEAR);
        if (frame != null) {
            Bundle data = new Bundle();
            data.putInt("icon", frame.icon);
            data.putInt("roundaboutExit", frame.roundaboutExit);
            data.putInt("distanceMeters", frame.distanceMeters);
            data.putString("road", frame.road);
            data.putInt("routeRemainingMeters", frame.routeRemainingMeters);
            data.putInt("routeRemainingSeconds", frame.routeRemainingSeconds);
            message.setData(data);
        }
        try {
            target.send(message);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "standalone output send failed: " + e);
            return false;
        }
    }

    public void close() {
        if (this.bound) {
            this.bound = false;
            try {
                this.context.unbindService(this);
            } catch (RuntimeException e) {
                // already unbound
            }
        }
        this.messenger = null;
    }
}
