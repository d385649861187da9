// Stands in for the car-app library's helper that runs calls coming from the car host.
package androidx.car.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.car.app.IOnDoneCallback;

import unnamed.HostCall;

public final class RemoteUtils {
    private RemoteUtils() {
    }

    /** Runs the call on the main thread; a failure is reported back as the library does. */
    public static void dispatchCallFromHost(IOnDoneCallback callback, String callName, HostCall call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                call.dispatch();
            } catch (Exception e) {
                sendFailureResponseToHost(callback, callName, e);
            }
        });
    }

    public static void sendFailureResponseToHost(IOnDoneCallback callback, String callName, Throwable error) {
        Log.e("CarApp.Dispatch", "Failure in " + callName, error);
    }
}
