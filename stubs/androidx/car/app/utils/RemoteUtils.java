// Stands in for the car-app library's helper that runs calls coming from the car host.
package androidx.car.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.car.app.IOnDoneCallback;

import unnamed.Action2;
import unnamed.DispatchTask2;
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

    /** Reports the failure to the host's done-callback (DispatchTask2: any kind but 3 is a failure). */
    public static void sendFailureResponseToHost(IOnDoneCallback callback, String callName, Throwable error) {
        Log.e("CarApp.Dispatch", "Failure in " + callName, error);
        dispatchCallToHost(callName + " onFailure", new DispatchTask2(callback, error, callName, 0));
    }

    /** Makes a call to the car host; a host that no longer answers is only logged. */
    public static void dispatchCallToHost(String callName, Action2 call) {
        try {
            call.call();
        } catch (RemoteException e) {
            Log.e("CarApp.Dispatch", "Host unresponsive when dispatching call " + callName, e);
        }
    }
}
