package unnamed;

import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.HashSet;

/**
 * The head unit's Wi-Fi Direct connections to phones (peers), made through the framework. A peer
 * is attached while connected. The framework's answers to connect calls are counted under lock, so
 * that a wait can skip the answers that came before it (resetTo(current())).
 */
public final class WifiDirectConnection implements WifiP2pManager.ActionListener {
    public final WifiP2pManager manager;
    public final Object lock = new Object();
    private final HashSet<WifiPeer> attached = new HashSet<>();
    // Answers received, answers already taken, and the failure of the latest one (null: success).
    private long answers;
    private long taken;
    private WifiDirectException lastFailure;

    public WifiDirectConnection(WifiP2pManager manager) {
        this.manager = manager;
    }

    public final void detach(WifiPeer peer) {
        synchronized (this.lock) {
            this.attached.remove(peer);
        }
    }

    /** Waits on lock for at most nanos, or until an answer comes; the caller holds lock. */
    public final void awaitTimeout(long nanos) throws InterruptedException {
        if (nanos > 0) {
            this.lock.wait(nanos / 1000000L, (int) (nanos % 1000000L));
        }
    }

    /** The number of answers received so far. */
    public final long current() {
        synchronized (this.lock) {
            return this.answers;
        }
    }

    /** Counts the first mark answers as taken: a wait after this sees only newer ones. */
    public final void resetTo(long mark) {
        synchronized (this.lock) {
            this.taken = mark;
        }
    }

    /**
     * Asks the framework to connect to peer and waits up to timeoutNanos for its answer. Null once
     * connected (the peer is then attached if attach is set), else the failure.
     */
    public final WifiDirectException connectAndWait(WifiPeer peer, WifiP2pManager.Channel channel, long timeoutNanos, boolean attach) throws InterruptedException {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = peer.address;
        this.manager.connect(channel, config, this);
        long deadline = System.nanoTime() + timeoutNanos;
        synchronized (this.lock) {
            while (this.answers == this.taken) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    return new WifiDirectException(0, "Wi-Fi Direct connect timed out");
                }
                awaitTimeout(left);
            }
            this.taken = this.answers;
            if (this.lastFailure == null && attach) {
                this.attached.add(peer);
            }
            return this.lastFailure;
        }
    }

    @Override
    public final void onSuccess() {
        answer(null);
    }

    @Override
    public final void onFailure(int reason) {
        // reason is the framework's code: 0 ERROR, 1 P2P_UNSUPPORTED, 2 BUSY.
        answer(new WifiDirectException(reason, "Wi-Fi Direct connect failed reason=" + reason));
    }

    private void answer(WifiDirectException failure) {
        synchronized (this.lock) {
            this.answers++;
            this.lastFailure = failure;
            this.lock.notifyAll();
        }
    }
}
