package unnamed;

import com.evvelin.xcertplay.CarPlayHostActivity;

/**
 * Runs a host action on the UI thread: kind 0 a ValueProvider3, kind 1 a ValueProvider. Nothing runs
 * once the host is finishing.
 */
public final class DisconnectTask implements Runnable {
    public final CarPlayHostActivity host;
    public final Object provider;
    public final int kind;

    public DisconnectTask(CarPlayHostActivity host, Object provider, int kind) {
        this.host = host;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.host.isFinishing()) {
            return;
        }
        if (this.kind == 0) {
            ((ValueProvider3) this.provider).provide();
        } else {
            ((ValueProvider) this.provider).provide();
        }
    }
}
