package unnamed;

import java.io.IOException;

/**
 * A Wi-Fi Direct step that failed; reason is the framework's failure code (0 ERROR, 1
 * P2P_UNSUPPORTED, 2 BUSY), or 0 when the step failed on this side.
 */
public final class WifiDirectException extends IOException {
    public final int reason;

    public WifiDirectException(int reason, String message) {
        super(message);
        this.reason = reason;
    }
}
