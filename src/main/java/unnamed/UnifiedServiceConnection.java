/*
 * Links one bound service session to the main activity, tagged by connectionId. Callbacks whose id
 * no longer matches activity.requestCounter return early, so an outdated connection can't change
 * current state. On connect it stores a Messenger and sends message 1 carrying the reply
 * Messenger. On disconnect it advances the counter, resets connection fields, asks a provider for
 * the stop status, unbinds and may start a queued mode.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ralbetia.app.UnifiedMainActivity;

public final class UnifiedServiceConnection implements ServiceConnection {
    public final UnifiedMainActivity activity;
    public final int connectionId;
    public final Messenger replyMessenger;

    public UnifiedServiceConnection(UnifiedMainActivity activity, int connectionId, Messenger replyMessenger) {
        this.activity = activity;
        this.connectionId = connectionId;
        this.replyMessenger = replyMessenger;
    }

    @Override
    public final void onNullBinding(ComponentName componentName) {
        // A null binding is handled like a timeout by running the activity's timeoutAction.
        this.activity.timeoutAction.run();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        UnifiedMainActivity activity = this.activity;
        int i = activity.requestCounter;
        int i2 = this.connectionId;
        // Only the connection for the latest request is honoured.
        if (i2 != i) {
            return;
        }
        activity.remoteMessenger = new Messenger(iBinder);
        // Message 1 carries replyTo, so the service can answer through replyMessenger.
        Message message = Message.obtain(null, 1);
        message.replyTo = this.replyMessenger;
        try {
            activity.remoteMessenger.send(message);
        } catch (RemoteException e) {
            activity.timeoutAction.run();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        final UnifiedMainActivity activity = this.activity;
        int i = activity.requestCounter;
        int i2 = this.connectionId;
        if (i2 != i) {
            return;
        }
        // Incrementing requestCounter makes this connection outdated, so any later callback from
        // it returns early.
        activity.requestCounter = i + 1;
        // The pending timeout is removed because this session has ended.
        activity.handler.removeCallbacks(activity.timeoutAction);
        activity.remoteMessenger = null;
        activity.connecting = false;
        activity.showStartup = false;
        // awaitingDisconnect is captured and cleared before the decision below reads the captured
        // value.
        final boolean wasAwaitingDisconnect = activity.awaitingDisconnect;
        activity.awaitingDisconnect = false;
        final BaseBundle bundle = EngineEvents.callModeProvider(activity, "read", null, null);
        // Switching is allowed only on a clean stop status; when the disconnect was awaited,
        // replyPending and selectPending must both be set too, otherwise the blocking hint is
        // shown.
        if (bundle != null && "clean".equals(bundle.getString("stop_status"))) {
            if (!wasAwaitingDisconnect || (activity.replyPending && activity.selectPending)) {
                // The mode is cleared in the provider and locally, the failure flags are reset,
                // and the idle hint shows the end-of-connection text.
                EngineEvents.callModeProvider(activity, "clear", activity.mode, null);
                activity.mode = "";
                activity.bindFailed = false;
                activity.releasing = false;
                activity.idleHint.setText("连接已结束，请选择您的手机。");
            } else {
                // bindFailed blocks the queued restart below; the hint text matches the branch for
                // a stop status that isn't clean.
                activity.bindFailed = true;
                activity.idleHint.setText("连接释放未确认，已阻止切换。请重试释放。");
            }
        } else {
            activity.bindFailed = true;
            activity.idleHint.setText("连接释放未确认，已阻止切换。请重试释放。");
        }
        // The field is cleared before unbinding so this connection isn't unbound twice; an
        // IllegalArgumentException from an already-unbound service is ignored.
        UnifiedServiceConnection unifiedServiceConnection = activity.serviceConnection;
        activity.serviceConnection = null;
        if (unifiedServiceConnection != null) {
            try {
                activity.unbindService(unifiedServiceConnection);
            } catch (IllegalArgumentException e) {
                // Already unbound
            }
        }
        activity.updateControls();
        // A queued restartMode is consumed and selected only after a clean release.
        if (!activity.bindFailed && !activity.restartMode.isEmpty()) {
            final String pendingMode = activity.restartMode;
            activity.restartMode = "";
            activity.selectMode(pendingMode);
        }
    }
}
