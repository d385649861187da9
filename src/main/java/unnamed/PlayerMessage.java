/*
 * Message posted once to a player's playback handler with code 14 and itself as the payload. If
 * the player is already released or its playback thread is dead, it logs a warning and calls
 * markProcessed, which wakes any thread waiting on this object.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final PlayerImpl2 playerImpl;
    public final MessageHandler handler;
    public final Looper looper;
    public int counter;
    public boolean released;
    public Object payload;

    public PlayerMessage(PlayerImpl2 playerImpl2, MessageHandler messageHandler, Timeline2 timeline, int i, Looper looper) {
        this.playerImpl = playerImpl2;
        this.handler = messageHandler;
        this.looper = looper;
    }

    /**
     * Synchronized because notifyAll requires holding this object's monitor.
     */
    public final synchronized void markProcessed(boolean z) {
        notifyAll();
    }

    public final void send() {
        // send may be called only once. The flag is set before dispatch, so a second call fails
        // this state check even if the first one was ignored.
        AppUtils.checkStateNoArgs(!this.released);
        this.released = true;
        PlayerImpl2 playerImpl2 = this.playerImpl;
        if (!playerImpl2.released && playerImpl2.playbackLooper.getThread().isAlive()) {
            playerImpl2.handler.obtainMessage(14, this).sendToTarget();
        } else {
            AppUtils.logWarning("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            markProcessed(false);
        }
    }
}
