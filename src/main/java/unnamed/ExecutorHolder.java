package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the connectivity broadcasts and keeps the current network type (0 unknown, 1 offline,
 * 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 other cellular, 7 Ethernet, 8 other, 9 5G). Each change is passed
 * to the registered records on their executors; ready is set once the first type is known.
 */
public final class ExecutorHolder {
    private static ExecutorHolder instance;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public int networkType;
    public boolean ready;

    private ExecutorHolder(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                update(typeOf(receiverContext));
            }
        }, filter);
    }

    public static synchronized ExecutorHolder of(Context context) {
        if (instance == null) {
            instance = new ExecutorHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public final int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    private void update(int type) {
        synchronized (lock) {
            if (ready && networkType == type) {
                return;
            }
            networkType = type;
            ready = true;
        }
        for (Object item : listeners) {
            ListenerRecord record = (ListenerRecord) item;
            if (record.listenerRef.get() == null) {
                listeners.remove(record);
            } else {
                record.executor.execute(new TaskRunner(record, 15));
            }
        }
    }

    private static int typeOf(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        try {
            info = manager != null ? manager.getActiveNetworkInfo() : null;
        } catch (SecurityException e) {
            // Without the network state permission the type stays unknown.
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return mobileTypeOf(info.getSubtype());
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }

    /** TelephonyManager network subtypes grouped into 2G, 3G, 4G and 5G. */
    private static int mobileTypeOf(int subtype) {
        switch (subtype) {
            case 1: case 2: case 4: case 7: case 11: case 16:
                return 3;
            case 3: case 5: case 6: case 8: case 9: case 10: case 12: case 14: case 15: case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 20:
                return Build.VERSION.SDK_INT >= 29 ? 9 : 0;
            default:
                return 6;
        }
    }
}
