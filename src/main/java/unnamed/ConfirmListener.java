package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.baidu.carlifevehicle.CarlifeActivity;

/**
 * Merged runnable of the Android side. Kinds 0 and 1 are the settings' confirm buttons: 0 opens
 * the overlay permission page for the float ball, 1 restarts the app now (the voice wakeup setting
 * is read only at start). Kinds 2..11 are the engine's stop steps, run through
 * BigIntHelper.runStep: 2 and 4 always (on the caller's thread), 5 and 6 while CarlifeActivity
 * exists, then 7..11 and 3 on the stop thread; each undoes one part of the start.
 */
public final class ConfirmListener implements Runnable {
    public final int kind;

    public ConfirmListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FloatWindowManager.requestOverlayPermission(BaseFragment.activity);
                return;
            case 1: {
                Activity activity = BaseFragment.activity;
                if (activity == null) {
                    return;
                }
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launch);
                }
                activity.finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            case 2:
                // The float ball's window goes first.
                FloatWindowManager.getInstance().dismiss();
                return;
            case 3:
                BluetoothHfpManager.getInstance().stop();
                return;
            case 4: {
                // The capture loop checks capturing between lines.
                LogExporter exporter = LogExporter.getInstance();
                synchronized (exporter) {
                    exporter.capturing = false;
                    Thread thread = exporter.captureThread;
                    exporter.captureThread = null;
                    if (thread != null) {
                        thread.interrupt();
                    }
                }
                return;
            }
            case 5: {
                CarlifeActivity activity = CarlifeActivity.instance;
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 6: {
                // No quiet reconnect or overlay refresh may start while the session is closed.
                CarlifeActivity.quietReconnectPending = false;
                CarlifeActivity activity = CarlifeActivity.instance;
                if (activity != null) {
                    activity.handler.removeCallbacksAndMessages(null);
                }
                return;
            }
            case 7:
                ConnectClient.getInstance().disconnect();
                return;
            case 8:
                AoaConnectManager.getInstance().stopThreads();
                return;
            case 9:
                AoaConnectManager.getInstance().stopSession();
                return;
            case 10:
                ConnectSocket.getInstance().stopWifiConnectThread();
                return;
            case 11:
                AoaController.getInstance().uninitUsbDevice();
                return;
            default:
                throw new IllegalStateException("ConfirmListener kind " + this.kind);
        }
    }

    @Override
    public final String toString() {
        return "ConfirmListener(" + this.kind + ")";
    }
}
