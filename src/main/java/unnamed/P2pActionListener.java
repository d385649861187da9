package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

/**
 * The framework's answer to a Wi-Fi Direct call of a session (kind 1: creating the group). The
 * answer is put in result under the controller's session lock, and the waiters are woken.
 */
public final class P2pActionListener implements WifiP2pManager.ActionListener {
    public final MediaClockAggregator session;
    public final WifiDirectController controller;
    public final TimeBase result;
    public final int kind;

    public P2pActionListener(MediaClockAggregator session, WifiDirectController controller, TimeBase result, int kind) {
        this.session = session;
        this.controller = controller;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        complete(Unit.INSTANCE);
    }

    @Override
    public final void onFailure(int reason) {
        // reason is the framework's code: 0 ERROR, 1 P2P_UNSUPPORTED, 2 BUSY.
        complete(new WifiDirectException(reason, "Wi-Fi Direct " + (this.kind == 1 ? "createGroup" : "call") + " failed reason=" + reason));
    }

    private void complete(Object outcome) {
        synchronized (this.controller.sessionLock) {
            // Only the first answer counts.
            if (this.result.outcome == null) {
                this.result.outcome = outcome;
            }
            this.controller.sessionLock.notifyAll();
        }
        this.controller.log.write("Wi-Fi P2P " + (this.kind == 1 ? "createGroup" : "call") + " answered " + outcome);
    }
}
