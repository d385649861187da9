/*
 * Connects to an input service binder and registers for steering-wheel key codes. When the service
 * connects and GeelyInputBinder.context is set, the binder is turned into an input manager and a
 * listener stub is created. Both are stored in GeelyInputBinder under its monitor, and sendInputs
 * registers a code list picked from a shared preference. The outcome is held as either the code
 * array or a Failure and then logged. When the service disconnects, the stored manager and
 * callback are cleared and, if the context is still set, a task is posted 3 seconds later.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

public final class WheelKeyServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            Context context = GeelyInputBinder.context;
            if (context != null) {
                int transactionCode = InputManagerStub.TRANSACTION_CODE;
                InputManagerInterface inputManager;
                // A binder in the same process returns its local interface directly; otherwise a
                // proxy forwards calls to the remote binder. A null binder leaves inputManager
                // null, so sendInputs below throws and the catch records the exception as a
                // failure.
                if (service == null) {
                    inputManager = null;
                } else {
                    IInterface local = service.queryLocalInterface("com.geely.lib.oneosapi.input.IInputManager");
                    if (local != null && local instanceof InputManagerInterface) {
                        inputManager = (InputManagerInterface) local;
                    } else {
                        InputManagerProxy proxy = new InputManagerProxy();
                        inputManager = proxy;
                        proxy.remote = service;
                    }
                }
                InputListenerStub callback = new InputListenerStub();
                // Attaching the descriptor lets queryLocalInterface on this stub return the stub
                // itself when called in the same process.
                callback.attachInterface(callback, "com.geely.lib.oneosapi.input.IInputListener");
                int index;
                // Manager and callback are published together under the GeelyInputBinder monitor,
                // the same lock onServiceDisconnected uses to clear them.
                synchronized (GeelyInputBinder.INSTANCE) {
                    GeelyInputBinder.inputManager = inputManager;
                    GeelyInputBinder.callback = callback;
                    index = 0;
                }
                Object codeList;
                try {
                    PrefsHolder prefs = AppPrefs.instance;
                    // With car Bluetooth audio on, the Bluetooth code set is used. The flag
                    // defaults to false, which selects the default set.
                    boolean carBt = context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                            .getBoolean("car_bluetooth_audio", false);
                    int[] codes;
                    if (carBt) {
                        codes = WheelKeyCodes.BLUETOOTH_AUDIO_CODES;
                        codeList = codes;
                    } else {
                        codes = WheelKeyCodes.DEFAULT_CODES;
                        codeList = codes;
                    }
                    if (carBt) {
                        Log.i("DiPlay-GeelyWheel",
                                "car Bluetooth audio on: media keys pass to the head unit, only the Siri key is wired");
                    }
                    String packageName = context.getPackageName();
                    inputManager.sendInputs(callback, packageName, codes);
                } catch (Throwable th) {
                    codeList = new Failure(th);
                }
                if (!(codeList instanceof Failure)) {
                    int[] registered = (int[]) codeList;
                    StringBuilder builder = new StringBuilder();
                    Appendable appendable = builder;
                    appendable.append("");
                    int length = registered.length;
                    int count = 0;
                    // Joins the codes with commas, for example 1, 2, 3, starting from the index 0
                    // set earlier.
                    for (; index < length; index++) {
                        int code = registered[index];
                        if (++count > 1) {
                            appendable.append(", ");
                        }
                        appendable.append(String.valueOf(code));
                    }
                    appendable.append("");
                    Log.i("DiPlay-GeelyWheel", "registered for wheel key codes=".concat(builder.toString()));
                }

                Throwable error = Results.exceptionOrNull(codeList);
                if (error != null) {
                    Log.w("DiPlay-GeelyWheel", "registerListener failed", error);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int shouldScheduleRebind;
        // Reads context under the same monitor that guards the fields being cleared.
        synchronized (GeelyInputBinder.INSTANCE) {
            GeelyInputBinder.inputManager = null;
            GeelyInputBinder.callback = null;
            shouldScheduleRebind = GeelyInputBinder.context != null ? 1 : 0;
        }

        // The delayed task is posted only when context is non-null, 3000 ms later.
        if (shouldScheduleRebind != 0) {
            GeelyInputBinder.HANDLER.postDelayed(new DeadlineTask(21), 3000L);
        }

    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
