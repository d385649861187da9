/*
 * TimerTask that runs one of two timeout checks, chosen by kind. Kind 0 handles a connection
 * timeout for a HomeScreen, and any other kind checks a TouchEventQueue for a stalled write.
 * target is cast to the type that its kind expects, so kind and target must match.
 */
package unnamed;

import java.util.TimerTask;

public final class TimerTaskHandler extends TimerTask {
    public final int kind;
    public final Object target;

    public TimerTaskHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppLog.error("MainFragment", "Carlife Connect Timeout 1");
                HomeScreen homeScreen = (HomeScreen) this.target;
                // A null connectTimer makes the task do nothing, so it disconnects only while the
                // screen still holds its timer.
                if (homeScreen.connectTimer != null) {
                    AppLog.error("MainFragment", "Carlife Connect Timeout 2");
                    ErrorReporter.report(1011);
                    ConnectManager.getInstance();
                    ConnectManager.disconnect();
                    homeScreen.onConnectTimeout();
                }
                return;
            default:
                TouchEventQueue touchEventQueue = (TouchEventQueue) this.target;
                // Aborts only when a write is in progress and started more than 500000000 ns (500
                // ms) ago by System.nanoTime; for example, busy for 600 ms trips it.
                if (touchEventQueue.busy && System.nanoTime() - touchEventQueue.lastStartNanos > 500000000L) {
                    AppLog.error("TouchListenerManager", "touch write blocked > 500ms, abort touch socket");
                    ConnectManager wg = ConnectManager.getInstance();
                    try {
                        // touchSocket is set to null only after stopCommunication returns. If that
                        // call throws, the field keeps the socket and the error is logged.
                        ConnectSocket connectSocket = wg.touchSocket;
                        if (connectSocket != null) {
                            connectSocket.stopCommunication();
                            wg.touchSocket = null;
                        }
                    } catch (Exception exc) {
                        AppLog.error("ConnectManager", "abort touch socket fail");
                        exc.printStackTrace();
                    }
                }
                return;
        }
    }
}
