/*
 * Broadcast handler that first runs a support check on the context, then reads the key code extra.
 * It sends an end-call control on the session's controller only when both that controller and the
 * call watcher report a current call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Ends the active CarPlay call when a hang-up key is reported while a call is in progress.
 */
public final class HangUpKeyReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        final DispatchResult end = DispatchResult.END;
        if (EngineEvents.isSupported(context, "apple")) {
            // A missing extra gives -1, which matches neither accepted code, so nothing is sent.
            int keyCode = intent.getIntExtra("keycode", -1);
            final CallKeyHandler handler = CallKeyHandler.INSTANCE;
            final Snapshot3 snapshot = CarPlaySession.INSTANCE.snapshot();
            final Connection2 connection = snapshot != null ? snapshot.controller : null;
            boolean initialized = OutputManager.initialized;
            final CarPlayCallCard call = CarPlayCallWatcher.currentCall();
            // If any of the three conditions fails, the result is PASS and the broadcast is
            // ignored.
            final DispatchResult action = (connection != null ? connection.currentCall() : null) != null
                    && call != null
                    && (keyCode == 314 || keyCode == 309)
                    ? end
                    : DispatchResult.PASS;
            if (action == end) {
                // The end-call command is sent while building the log line.
                String msg = "hang-up key " + keyCode + ": end CarPlay call sent="
                        + (connection != null && connection.sendCallControl(3));
                Log.i("DiPlay-CallKeys", msg);
            }
        }
    }
}
