/*
 * Logs an error that includes the delay it was built with, then asks the ConnectManager instance
 * to reconnect. The delay itself is not applied here.
 */
package unnamed;

public final class ReconnectTask implements Runnable {
    public final int delayMs;

    public ReconnectTask(int delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        AppLog.error("CarlifeActivity", "delayed reconnect after disconnect (delay=" + this.delayMs + "ms)");
        ConnectManager.getInstance().reconnect();
    }
}
