/*
 * IOException with a fixed message, for when an existing Wi-Fi Direct connection needs a reset.
 */
package unnamed;

import java.io.IOException;

/*
Wi-Fi Direct 已有连接需要重置异常。
 */
public final class WifiDirectResetException extends IOException {
    public WifiDirectResetException() {
        super("An existing Wi-Fi Direct connection needs a reset");
    }
}
