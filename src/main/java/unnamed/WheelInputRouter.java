package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * The first stop of the wheel keys: it binds the vehicle's input service (whose wheel keys reach
 * the app through GeelyInputBinder), and takes the hang-up keys while a CarPlay call is on.
 */
public final class WheelInputRouter {
    public static final WheelInputRouter INSTANCE = new WheelInputRouter();
    private static final String TAG = "DiPlay-WheelKeys";

    private WheelInputRouter() {
    }

    public final synchronized void initialize(WheelKeyService service) {
        GeelyInputBinder.context = service.getApplicationContext();
        GeelyInputBinder.bindInputService();
    }

    /**
     * True when the key was taken: a hang-up key (ENDCALL, or the vendor codes 314 and 309 the
     * hang-up broadcast uses) during a CarPlay call. The call is ended on release; the press is
     * taken too, so that nothing else acts on it.
     */
    public static boolean route(WheelKeyService service, int keyCode, boolean down, Connection2 controller) {
        if (controller == null || controller.currentCall() == null || CarPlayCallWatcher.currentCall() == null) {
            return false;
        }
        if (keyCode != KeyEvent.KEYCODE_ENDCALL && keyCode != 314 && keyCode != 309) {
            return false;
        }
        if (!down) {
            Log.i(TAG, "hang-up key " + keyCode + ": end CarPlay call sent=" + controller.sendCallControl(3));
        }
        return true;
    }
}
