/*
 * Binds to and unbinds from an external input service, keeping all connection state in static
 * fields that both methods share. context must be assigned before bindInputService does anything,
 * and bound records whether bindService returned true. unbindInputService first tries to send the
 * current callback and package name to inputManager over a raw binder call. It then clears
 * callback, inputManager and pending HANDLER messages, and unbinds only if bound is set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

public final class GeelyInputBinder {
   public static Context context;
   public static boolean bound;
   public static InputManagerInterface inputManager;
   public static InputListenerStub callback;
   public static final GeelyInputBinder INSTANCE = new GeelyInputBinder();
   public static final Handler HANDLER = new Handler(Looper.getMainLooper());
   public static final WheelKeyServiceConnection connection = new WheelKeyServiceConnection();

   public static void bindInputService() {
      Context ctx = GeelyInputBinder.context;
      if (ctx == null) {
         return;
      }
      Intent intent = new Intent()
            .setComponent(new ComponentName("com.geely.inputservice", "com.geely.inputservice.InputService"));
      Object result;
      try {
         // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
         // running.
         result = ctx.bindService(intent, GeelyInputBinder.connection, 1);
      } catch (Throwable e) {
         result = new Failure(e);
      }
      // a failed bind attempt counts as not bound
      Boolean fallback = Boolean.FALSE;
      GeelyInputBinder.bound = ((Boolean) (result instanceof Failure ? fallback : result)).booleanValue();
      Log.i("DiPlay-GeelyWheel", "bind geely input service requested=" + GeelyInputBinder.bound);
   }

   public final synchronized void unbindInputService() {
      // Nothing is sent when callback, context or package name is null; the cleanup below still
      // runs.
      InputListenerStub listener = GeelyInputBinder.callback;
      if (listener != null) {
         Context ctx = GeelyInputBinder.context;
         if (ctx != null) {
            String packageName = ctx.getPackageName();
            if (packageName != null) {
               try {
                  InputManagerInterface manager = GeelyInputBinder.inputManager;
                  if (manager != null) {
                     // A manager of any other type throws ClassCastException here, which the outer
                     // catch swallows.
                     InputManagerProxy proxy = (InputManagerProxy) manager;
                     Parcel data = Parcel.obtain();
                     Parcel reply = Parcel.obtain();
                     try {
                        data.writeInterfaceToken("com.geely.lib.oneosapi.input.IInputManager");
                        data.writeStrongInterface(listener);
                        data.writeString(packageName);
                        // Transaction code 4 carries the interface token, the listener binder and
                        // the package name; readException rethrows any error the remote side
                        // reported.
                        proxy.remote.transact(4, data, reply, 0);
                        reply.readException();
                     } finally {
                        reply.recycle();
                        data.recycle();
                     }
                  }
               } catch (Throwable e) {
                  // best effort; failures are ignored
               }
            }
         }
      }

      GeelyInputBinder.callback = null;
      GeelyInputBinder.inputManager = null;
      GeelyInputBinder.HANDLER.removeCallbacksAndMessages(null);
      Context ctx = GeelyInputBinder.context;
      // This step is skipped when the last bind returned false or threw.
      if (GeelyInputBinder.bound && ctx != null) {
         try {
            ctx.unbindService(GeelyInputBinder.connection);
         } catch (Throwable e) {
            // best effort; failures are ignored
         }
      }

      GeelyInputBinder.bound = false;
   }
}
