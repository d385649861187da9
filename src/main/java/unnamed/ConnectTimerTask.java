/*
 * Timer body for a ConnectManager that picks one of two jobs by the action code given at
 * construction. Action 0 resets the ConnectClient when the client is not stopped and between one
 * and five of six sockets are connected, then cancels and clears the manager's allocTimer. Any
 * other action compares the manager's heartbeat counter with the value saved on the previous run.
 * An unchanged counter increments idleSeconds and may disconnect, while a changed one zeroes it. A
 * run that does not disconnect ends by saving the current counter, so the next run can tell
 * whether a heartbeat arrived in between.
 */
package unnamed;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public final class ConnectTimerTask extends TimerTask {
    public final int action;
    public final ConnectManager manager;

    public ConnectTimerTask(ConnectManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Socket allocation timeout: reset if only part of the sockets connected
                try {
                    if (!ConnectClient.getInstance().stopped && this.manager.connectedCount > 0 && this.manager.connectedCount < 6) {
                        AppLog.warn("ConnectManager", "socket alloc timeout (10000ms), reset to reconnect: connected=" + this.manager.connectedCount + "/6");
                        ConnectClient.getInstance().reset();
                    }
                } finally {
                    // Done in finally so the timer is cancelled and nulled even if the reset
                    // throws.
                    ConnectManager connectManager = this.manager;
                    Timer timer = connectManager.allocTimer;
                    if (timer != null) {
                        timer.cancel();
                        connectManager.allocTimer = null;
                    }
                }
                return;
            default:
                // Heart beat check: counts idle ticks while no new heart beat arrives
                AppLog.info("ConnectManager", "start heart beat timer: numOfHeartBeat = " + this.manager.numOfHeartBeat + ", oldNumOfHeartBeat = " + this.manager.oldNumOfHeartBeat);
                if (this.manager.oldNumOfHeartBeat == this.manager.numOfHeartBeat) {
                    // On link type 5, idleness disconnects only at 60. Before that, every third
                    // idle tick from 3 on (3, 6, 9, ...) sends message 98313 through the client.
                    if (5 == ConnectManager.linkType) {
                        if (this.manager.idleSeconds >= 3 && this.manager.idleSeconds % 3 == 0) {
                            AppLog.info("ConnectManager", "wifi video idle " + this.manager.idleSeconds + "s, request keyframe to wake video");
                            ProtocolMessage request = new ProtocolMessage(true);
                            request.setMessageId(98313);
                            Message msg = Message.obtain(null, request.messageId, 1001, 0, request);
                            ConnectClient.getInstance().sendMessage(msg);
                        }
                        if (this.manager.idleSeconds >= 60) {
                            AppLog.warn("ConnectManager", "wifi link idle 60s, phone wifi closed, disconnect to home");
                            ConnectClient.getInstance().disconnect(false);
                            ConnectManager.resetState();
                            ConnectManager.releaseResources();
                            this.manager.disconnectToHome();
                            // Returning skips the increment and the counter save once the manager
                            // has been torn down.
                            return;
                        }
                    } else if (this.manager.idleSeconds >= 5 && this.manager.channel != null) {
                        AppLog.warn("ConnectManager", "start heart beat timer 2");
                        ConnectClient.getInstance().disconnect(false);
                        ConnectManager.resetState();
                        ConnectManager.releaseResources();
                        this.manager.disconnectToHome();
                        return;
                    }
                    this.manager.idleSeconds++;
                } else {
                    // A new heartbeat arrived since the last run, so the idle count starts over.
                    this.manager.idleSeconds = 0;
                }
                this.manager.oldNumOfHeartBeat = this.manager.numOfHeartBeat;
                return;
        }
    }
}
