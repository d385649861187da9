package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The driver message output of OutputManager.showMessage: the slot, the token of the newest
 * message, and the executor that shows and hides messages in order. A message goes to the HUD;
 * while the HUD is not connected it is shown as a toast instead.
 */
public final class MessageBus {
    public static volatile Context context;
    public static final MessageSlot slot = new MessageSlot();
    public static Object token;
    public static ToastMessage current;
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MessageBus() {
    }

    /** Brings the HUD and the toast in line with the slot. Called with the slot's monitor held. */
    public static void refresh(Context ctx) {
        ToastMessage message = (ToastMessage) slot.message;
        boolean show = slot.visible && message != null && message.enabled;
        if (show) {
            if (slot.primary != message) {
                if (SomeIpCluster.showMessage(message.displayText(), message.icon)) {
                    slot.primary = message;
                } else if (slot.secondary != message) {
                    slot.secondary = message;
                    mainHandler.post(() -> Toast.makeText(ctx, message.displayText(), Toast.LENGTH_SHORT).show());
                }
            }
            return;
        }
        if (slot.primary != null) {
            SomeIpCluster.showMessage(null, null);
            slot.primary = null;
        }
        slot.secondary = null;
    }
}
