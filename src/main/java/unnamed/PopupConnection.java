package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * The binding to the car's call popup service (BydCallPopupTool): connect() binds [intent], the
 * popup is ready once the service is connected, and retry() binds again while it is not.
 */
public final class PopupConnection implements ServiceConnection {
    private static final String TAG = "DiPlay-CallPopup";

    public final Context context;
    public final Intent intent;
    public IBinder binder;
    public boolean ready;
    private boolean bound;

    public PopupConnection(Context context, Intent intent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.intent = intent;
    }

    public synchronized void connect() {
        if (this.bound) {
            return;
        }
        try {
            this.bound = this.context.bindService(this.intent, this, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            Log.w(TAG, "call popup bind failed", e);
        }
    }

    /** Binds again when the last attempt did not bind or the service went away. */
    public synchronized void retry() {
        if (this.ready) {
            return;
        }
        if (this.bound) {
            try {
                this.context.unbindService(this);
            } catch (RuntimeException ignored) {
            }
            this.bound = false;
        }
        connect();
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        this.binder = service;
        this.ready = true;
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        this.binder = null;
        this.ready = false;
    }
}
